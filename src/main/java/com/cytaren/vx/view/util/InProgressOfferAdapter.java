/*
 * Expandable list adapter over a private copy of in-progress offers. Each group is the offer
 * wrapped by an entry, and its child row carries a continue button. A click posts an OfferResult
 * on the inherited event bus.
 */
package com.cytaren.vx.view.util;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.cytaren.vx.common.util.EventPublisher;
import com.cytaren.vx.model.read.Offer;
import com.cytaren.vx.model.read.OfferInProgress;
import com.cytaren.vx.view.holder.OfferResult;
import com.openmobileww.earnback.R;

import java.util.ArrayList;
import java.util.List;

public final class InProgressOfferAdapter extends OfferExpandableListAdapter{
  private final List<OfferInProgress> offers;

  public InProgressOfferAdapter(final Context context, final ExpandableListView listview,
                                final EventPublisher eventBus, final List<? extends OfferInProgress> offers) {
    super(context, listview, eventBus);
    // Copying means later changes to the caller's list do not reach the adapter.
    this.offers = new ArrayList<>(offers);
  }

  @Override
  public int getGroupCount() {
    return offers.size();
  }

  @Override
  public Object getGroup(final int groupPosition) {
    return offers.get(groupPosition).getOffer();
  }

  @Override
  protected View bindChildView(final View convertView, final int groupPosition) {
    final Button button = (Button) convertView.findViewById(R.id.start_reward_button);
    button.setText(R.string.continue_now);
    button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        // groupPosition is captured when the child is bound. Every click from this adapter passes
        // true as the second OfferResult argument.
        eventBus.post(new OfferResult((Offer) getGroup(groupPosition), true));
      }
    });

    return convertView;
  }
}
