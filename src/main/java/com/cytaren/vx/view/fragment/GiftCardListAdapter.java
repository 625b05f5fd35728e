/*
 * Feeds an ExpandableListView with gift cards as groups and each card's items as children.
 * setGiftCards replaces the data and refreshes the list. getGroupView and getChildView bind rows
 * through cached view holders, and child rows pass clicks, with their card and item, to the
 * listener. The expand and collapse callbacks track the open group in expandedGroupPosition and
 * use the weakly held list view to close the previously open group when another one expands.
 */
package com.cytaren.vx.view.fragment;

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

import com.cytaren.vx.model.read.GiftCard;
import com.cytaren.vx.model.read.GiftCardItem;
import com.cytaren.vx.view.util.MoneyFormatter;
import com.openmobileww.earnback.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class GiftCardListAdapter extends BaseExpandableListAdapter {

    private final List<GiftCard> groups = new ArrayList<>();
    private final OnGiftCardItemClickListener childClickListener;
    /**
     * Held weakly so the adapter does not keep the list view alive; once it has been collected,
     * collapsing is skipped.
     */
    private final WeakReference<ExpandableListView> listViewRef;
    // -1 means no group is expanded
    private int expandedGroupPosition = -1;

    GiftCardListAdapter(ExpandableListView listView, OnGiftCardItemClickListener listener) {
        this.listViewRef = new WeakReference<>(listView);
        this.childClickListener = listener;
    }

    /**
     * Replaces the old cards with the new ones and tells the list to redraw. An empty list leaves
     * no groups.
     */
    void setGiftCards(List<? extends GiftCard> giftCards) {
        groups.clear();
        groups.addAll(giftCards);
        notifyDataSetChanged();
    }

    @Override public int getGroupCount() {
        return groups.size();
    }

    @Override public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getItems().size();
    }

    @Override public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getItems().get(childPosition);
    }

    /**
     * Every id is 0, which is why hasStableIds reports false: the list view must not use ids to
     * match rows across data changes.
     */
    @Override public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override public boolean hasStableIds() {
        return false;
    }

    @Override public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        // Inflates only when no recycled row is offered. The holder stored in the tag avoids
        // repeated findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gift_card, parent, false);
            convertView.setTag(new GiftCardViewHolder(convertView));
        }

        GiftCard giftCard = groups.get(groupPosition);
        GiftCardViewHolder holder = (GiftCardViewHolder) convertView.getTag();
        holder.titleView.setText(giftCard.getBrandName());
        String valueText = null;
        // A card with one fixed-value item shows that exact amount; for example, a single item
        // with a min and max of 25 shows 25 formatted as money. Any other card falls through to
        // the price format with the card's minimum value.
        if (giftCard.getItems().size() == 1) {
            GiftCardItem item = giftCard.getItems().get(0);
            if (item.getMinValue().equals(item.getMaxValue())) {
                valueText = MoneyFormatter.formatAmount(item.getMinValue(), context, false);
            }
        }

        // Also reached when the single-item amount formats to an empty string.
        if (TextUtils.isEmpty(valueText)) {
            String price = MoneyFormatter.formatAmount(giftCard.getMinValue(), context, false);
            valueText = String.format(Locale.getDefault(), context.getString(R.string.gift_card_price_format), price);
        }

        holder.valueView.setText(valueText);
        // Clearing first stops a recycled row from showing the previous card's image, including
        // when this card has no image URL.
        com.bumptech.glide.Glide.clear(holder.iconView);
        if (!TextUtils.isEmpty(giftCard.getSmallImageUrl())) {
            com.bumptech.glide.Glide.with(context).load(Uri.parse(giftCard.getSmallImageUrl()))
                    .into(holder.iconView);
        }

        return convertView;
    }

    @Override public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gift_card_item, parent, false);
            convertView.setTag(new GiftCardItemViewHolder(convertView));
        }
        final GiftCard card = groups.get(groupPosition);
        final GiftCardItem item = card.getItems().get(childPosition);
        GiftCardItemViewHolder holder = (GiftCardItemViewHolder) convertView.getTag();
        holder.titleView.setText(item.getName());
        String valueText;
        // Fixed items show one money amount. Ranged items fill the value format with min and max,
        // and only max goes through MoneyFormatter.
        if (item.getMinValue().equals(item.getMaxValue())) {
            valueText = MoneyFormatter.formatAmount(item.getMinValue(), context, false);
        } else {
            // the minimum is shown as a plain amount without currency
            String min = item.getMinValue().getAmount().toPlainString();
            String max = MoneyFormatter.formatAmount(item.getMaxValue(), context, false);
            valueText = String.format(Locale.getDefault(), context.getString(R.string.gift_card_item_value_format), min, max);
        }
        holder.valueView.setText(valueText);
        // The listener is rebound on each bind so a recycled row reports its current card and
        // item, which are captured as finals.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                childClickListener.onGiftCardItemClick(card, item);
            }
        });
        return convertView;
    }

    /**
     * Children must be selectable for their clicks to register.
     */
    @Override public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Only the tracked group clears the marker; collapsing any other group leaves it unchanged.
     */
    @Override public void onGroupCollapsed(int groupPosition) {
        if (groupPosition == expandedGroupPosition) {
            expandedGroupPosition = -1;
        }
    }

    /**
     * For example, with group 2 open and group 5 expanded, group 2 is collapsed first and then 5
     * is recorded. The collapse can call back into onGroupCollapsed and reset the marker, which
     * the assignment then overwrites.
     */
    @Override public void onGroupExpanded(int groupPosition) {
        collapseOpenGroup();
        expandedGroupPosition = groupPosition;
    }

    /**
     * Does nothing when no group is open or the list view is gone.
     */
    private void collapseOpenGroup() {
        if (expandedGroupPosition != -1) {
            ExpandableListView listView = listViewRef.get();
            if (listView != null) {
                listView.collapseGroup(expandedGroupPosition);
            }
        }
    }

    /**
     * Looked up once per inflated group row and kept in its tag.
     */
    private static class GiftCardViewHolder {

        private final TextView titleView;
        private final TextView valueView;
        private final ImageView iconView;

        GiftCardViewHolder(View view) {
            titleView = (TextView) view.findViewById(R.id.gift_card_title);
            valueView = (TextView) view.findViewById(R.id.gift_card_value);
            iconView = (ImageView) view.findViewById(R.id.gift_card_icon);
        }
    }

    private static class GiftCardItemViewHolder {

        private final TextView titleView;
        private final TextView valueView;

        GiftCardItemViewHolder(View view) {
            titleView = (TextView) view.findViewById(R.id.gift_card_item_title);
            valueView = (TextView) view.findViewById(R.id.gift_card_item_value);
        }
    }

    /**
     * Receives the card and item of the tapped child row.
     */
    interface OnGiftCardItemClickListener {

        void onGiftCardItemClick(GiftCard giftCard, GiftCardItem item);

    }
}
