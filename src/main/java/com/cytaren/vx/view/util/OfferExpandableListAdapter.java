package com.cytaren.vx.view.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.model.read.Offer;
import com.cytaren.vx.view.holder.OfferResult;
import com.openmobileww.earnback.R;

import org.joda.money.Money;

/**
 * Offer list with one child row per offer: the group row shows the offer, the child row its total
 * reward and a start button. Only one offer is expanded at a time.
 */
public abstract class OfferExpandableListAdapter extends BaseExpandableListAdapter {

  protected final Context context;
  protected final EventPublisher eventBus;
  private final ExpandableListView listView;
  /**
   * -1 means no group is expanded. The two listeners below keep this field matching the list view.
   */
  private int expandedGroup = -1;

  protected OfferExpandableListAdapter(final Context context, final ExpandableListView listView,
                                       final EventPublisher eventBus) {
    this.context = context;
    this.listView = listView;
    this.eventBus = eventBus;
    listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
      @Override
      public void onGroupExpand(final int groupPosition) {
        // Collapsing the previous group fires the collapse listener, which resets the field to -1.
        // The field is then set to the new group, so at most one offer stays open.
        if (expandedGroup != -1 && expandedGroup != groupPosition) {
          listView.collapseGroup(expandedGroup);
        }
        expandedGroup = groupPosition;
      }
    });
    listView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
      @Override
      public void onGroupCollapse(final int groupPosition) {
        // A collapse of any group other than the tracked one leaves the field unchanged.
        if (expandedGroup == groupPosition) {
          expandedGroup = -1;
        }
      }
    });
  }

  /**
   * Finishes the child row of the given group for the subclass.
   */
  protected abstract View bindChildView(View convertView, int groupPosition);

  /**
   * Collapses the open offer, if there is one. Also redraws the list even when no offer was open.
   */
  protected void collapseExpandedGroup() {
    if (expandedGroup != -1) {
      listView.collapseGroup(expandedGroup);
      expandedGroup = -1;
    }
    notifyDataSetChanged();
  }

  @Override
  public int getChildrenCount(final int groupPosition) {
    // Every offer has exactly one child, the reward row. getChild returns the offer itself.
    return 1;
  }

  @Override
  public Object getChild(final int groupPosition, final int childPosition) {
    return getGroup(groupPosition);
  }

  @Override
  public long getGroupId(final int groupPosition) {
    return groupPosition;
  }

  @Override
  public long getChildId(final int groupPosition, final int childPosition) {
    return childPosition;
  }

  /**
   * Ids are positions, and positions shift when the data changes, so the ids are not stable.
   */
  @Override
  public boolean hasStableIds() {
    return false;
  }

  @Override
  public boolean isChildSelectable(final int groupPosition, final int childPosition) {
    // The child row reacts only through its start button, not through row selection.
    return false;
  }

  @Override
  public View getGroupView(final int groupPosition, final boolean isExpanded, final View convertView,
                           final ViewGroup parent) {
    View view = convertView;
    if (view == null) {
      view = LayoutInflater.from(context).inflate(R.layout.group_item, parent, false);
    }
    final Offer offer = (Offer) getGroup(groupPosition);
    ((TextView) view.findViewById(R.id.offer_name)).setText(offer.getName());
    ((TextView) view.findViewById(R.id.offer_description)).setText(offer.getDescription());
    ((TextView) view.findViewById(R.id.offer_incentive))
        .setText(MoneyFormatter.formatAmount(offer.getIncentiveAmount(), context, false));
    final ImageView logo = (ImageView) view.findViewById(R.id.offer_logo);
    // A recycled row may still hold a load for another offer. Clearing it first stops that logo
    // from showing on an offer without a logo url.
    Glide.clear(logo);
    if (!TextUtils.isEmpty(offer.getLogoUrl())) {
      Glide.with(context).load(Uri.parse(offer.getLogoUrl())).into(logo);
    }
    return view;
  }

  @Override
  public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild,
                           final View convertView, final ViewGroup parent) {
    View view = convertView;
    if (view == null) {
      view = LayoutInflater.from(context).inflate(R.layout.child_item, parent, false);
    }
    final Offer offer = (Offer) getGroup(groupPosition);
    // The total counts a bonus the offer pays on top.
    final Money bonus = offer.getBonusIncentiveAmount();
    // A 100 incentive with a 20 bonus shows 120. Money.plus throws if the bonus is in another
    // currency.
    final Money total = bonus != null ? offer.getIncentiveAmount().plus(bonus) : offer.getIncentiveAmount();
    ((TextView) view.findViewById(R.id.incentive_total_drop_down))
        .setText(MoneyFormatter.formatAmount(total, context, false));
    // Not known to be eligible yet: starting it asks the server first.
    view.findViewById(R.id.start_reward_button).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        eventBus.post(new OfferResult(offer, false));
      }
    });
    // The click listener is already set when the subclass gets the view.
    return bindChildView(view, groupPosition);
  }
}
