/*
 * Compound button that inflates its own layout and fills an icon, title and description from
 * RedeemDestinationButton attributes given in XML.
 */
package com.cytaren.vx.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.openmobileww.earnback.R;

public final class RedeemDestinationButton extends RelativeLayout {
  public RedeemDestinationButton(final Context context) {
    this(context, null);
  }

  public RedeemDestinationButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RedeemDestinationButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Inflating with this as root adds the layout's children to this view, which the findViewById
    // lookups below depend on.
    inflate(getContext(), R.layout.redeem_destination_button, this);
    final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RedeemDestinationButton, 0, 0);
    try {
      final ImageView icon = (ImageView) findViewById(R.id.redeem_destination_button_icon);
      // An absent icon attribute yields resource id 0, and absent title or description strings
      // yield null text.
      icon.setImageResource(a.getResourceId(R.styleable.RedeemDestinationButton_icon, 0));

      final TextView title = (TextView) findViewById(R.id.redeem_destination_button_title);
      title.setText(a.getString(R.styleable.RedeemDestinationButton_title));

      final TextView description = (TextView) findViewById(R.id.redeem_destination_button_description);
      description.setText(a.getString(R.styleable.RedeemDestinationButton_description));
    } finally {
      // Recycling in finally returns the TypedArray even when a lookup or cast throws.
      a.recycle();
    }
  }
}
