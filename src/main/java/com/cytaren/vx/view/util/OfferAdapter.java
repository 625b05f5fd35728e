/*
 * Expandable list adapter for a paged offer list, with a load-more row after the last offer.
 * Offers arrive through setOffers or appendOffers. Clicking the load-more button shows a progress
 * indicator and calls LoadMoreListener, and the next setOffers call hides the indicator again. The
 * load-more row has its own group view type, so recycled offer rows and the load-more row never
 * mix.
 */
package com.cytaren.vx.view.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.model.read.Offer;
import com.openmobileww.earnback.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class OfferAdapter extends OfferExpandableListAdapter {
  private final LoadMoreListener listener;
  private final List<Offer> offers;
  /**
   * The load-more row, set when it is inflated; setLoadingState toggles its button and progress
   * views.
   */
  private View loadMoreView;

  public interface LoadMoreListener {
    void onLoadMore();
  }

  public OfferAdapter(final Context context, final ExpandableListView listview,
                      final EventPublisher eventBus, final LoadMoreListener listener) {
    super(context, listview, eventBus);
    this.listener = listener;
    this.offers = new ArrayList<>();
  }

  @Override
  public int getGroupCount() {
    // Adds one group for the load-more row, but only when offers exist: 3 offers give 4 groups,
    // with the row at position 3. An empty list shows nothing.
    return offers.isEmpty() ? 0 : offers.size() + 1;
  }

  @Override
  public Object getGroup(final int position) {
    // Null marks the load-more position.
    return position < offers.size() ? offers.get(position) : null;
  }

  @Override
  public View getGroupView(final int position, final boolean isExpanded, final View convertView, final ViewGroup parent) {
    return position < offers.size()
        ? super.getGroupView(position, isExpanded, convertView, parent)
        : getLoadMoreView(convertView, parent);
  }

  @Override
  protected View bindChildView(final View convertView, final int groupPosition) {
    // Child views get no extra binding here.
    return convertView;
  }

  private View getLoadMoreView(final View convertView, final ViewGroup parent) {
    View newConvertView = convertView;
    if (newConvertView == null) {
      // Inflates only when convertView is null. Because the row has its own view type, a recycled
      // view passed here is already a load-more row.
      loadMoreView = LayoutInflater.from(context).inflate(R.layout.load_more_offers_item, parent, false);
      loadMoreView.findViewById(R.id.load_more_offers).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
          // Swaps the button for the progress view before asking the listener for more offers.
          setLoadingState(true);
          listener.onLoadMore();
        }
      });
      newConvertView = loadMoreView;
    }

    return newConvertView;
  }

  @Override
  public int getGroupType(final int groupPosition) {
    return groupPosition < offers.size() ? 0 : 1;
  }

  @Override
  public int getGroupTypeCount() {
    return 2;
  }

  @Override
  public int getChildrenCount(final int position) {
    // Each offer has one child row; the load-more row has none.
    return position < offers.size() ? 1 : 0;
  }

  public void setOffers(final List<? extends Offer> offers) {
    this.offers.clear();
    this.offers.addAll(offers);
    // New data ends any loading state, and then collapseExpandedGroup runs.
    setLoadingState(false);
    collapseExpandedGroup();
  }

  public void appendOffers(final List<? extends Offer> newOffers) {
    // LinkedHashSet drops offers already present, judged by Offer's equals and hashCode, and keeps
    // the existing order with new offers after.
    final LinkedHashSet<Offer> set = new LinkedHashSet<>(offers);
    set.addAll(newOffers);
    setOffers(new ArrayList<>(set));
  }

  private void setLoadingState(final boolean isLoading) {
    // Does nothing until the load-more row has been inflated.
    if (loadMoreView != null) {
      loadMoreView.findViewById(R.id.load_more_offers).setVisibility(isLoading ? View.GONE : View.VISIBLE);
      loadMoreView.findViewById(R.id.load_more_offers_progress).setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
  }
}
