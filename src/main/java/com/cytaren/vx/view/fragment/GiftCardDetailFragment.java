/*
 * Shows one gift card's image, title and, when its minimum and maximum values are equal, that
 * fixed value. newInstance stores these under string keys in the argument bundle, and
 * onViewCreated reads them back by the same keys, so the two must stay in step. The ButterKnife
 * binding made in onCreateView is released in onDestroyView.
 */
package com.cytaren.vx.view.fragment;

import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytaren.vx.model.read.GiftCard;
import com.cytaren.vx.model.read.GiftCardItem;
import com.cytaren.vx.view.util.MoneyFormatter;
import com.openmobileww.earnback.R;

import org.joda.money.Money;

public final class GiftCardDetailFragment extends Fragment {

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.redeem_gift_card, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final Bundle bundle = getArguments();
        final String imageUrl = bundle.getString("imageUrl");
        // The image is requested only for a non-empty URL; Glide loads it in the background and
        // fills the ImageView when it arrives.
        if (!TextUtils.isEmpty(imageUrl)) {
            final ImageView image = (ImageView)view.findViewById(R.id.redeem_gift_card_image);
            com.bumptech.glide.Glide.with(getActivity())
                    .load(Uri.parse(imageUrl))
                    .into(image);
        }

        final TextView title = (TextView)view.findViewById(R.id.redeem_gift_card_title);
        title.setText(bundle.getString("title"));

        final Money minValue = (Money) bundle.getSerializable("minValue");
        final Money maxValue = (Money) bundle.getSerializable("maxValue");
        // A single fixed value is shown only when both bounds are present and equal. With a null
        // minimum, or a range, the fixed-value view keeps its layout visibility.
        if (minValue != null && minValue.equals(maxValue)) {
            final TextView fixedValue = (TextView)view.findViewById(R.id.redeem_gift_card_fixed_value);
            fixedValue.setText(MoneyFormatter.formatAmount(minValue, getActivity(), false));
            fixedValue.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // Unbind before the superclass tears the view down so that bound references to the old
        // view are dropped.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Copies the image URL and the item's name and value bounds, so the fragment needs no live
     * reference to either model object.
     */
    public static Fragment newInstance(GiftCard giftCard, GiftCardItem giftCardItem) {
        final Bundle args = new Bundle();
        args.putString("imageUrl", giftCard.getLargeImageUrl());
        args.putString("title", giftCardItem.getName());
        args.putSerializable("minValue", giftCardItem.getMinValue());
        args.putSerializable("maxValue", giftCardItem.getMaxValue());

        final Fragment fragment = new GiftCardDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
