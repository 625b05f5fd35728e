/*
 * TextView that runs TextJustifier over its text when the text changes after layout, and on
 * measure passes where the width or a paint property differs from the last justified pass. The
 * view is its own JustifiableView, handing TextJustifier itself and a fixed proportion value.
 * Three static buffers are passed to every call, so all instances share them.
 */
package com.cytaren.vx.view.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class JustifiedTextView extends AppCompatTextView implements TextJustifier.JustifiableView {
  /**
   * Static, so every instance passes the same three 512-slot arrays to TextJustifier.
   */
  private static final int[] glyphWidths = new int[512];
  private static final int[] glyphOffsets = new int[512];
  private static final TextJustifier.GlyphInfo[] glyphInfos = new TextJustifier.GlyphInfo[512];

  private Typeface lastTypeface;
  private float lastTextSize;
  private float lastTextScaleX;
  private boolean lastFakeBold;
  private int lastWidth;

  /**
   * Set while justify runs, so a measure pass nested inside it skips justification instead of
   * starting it again.
   */
  private boolean measuring = false;

  public JustifiedTextView(Context context) {
    super(context);
    // The one-argument constructor always installs a LinkMovementMethod; the others keep one
    // already set from attributes or style.
    super.setMovementMethod(new LinkMovementMethod());
  }

  public JustifiedTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (getMovementMethod() == null) {
      super.setMovementMethod(new LinkMovementMethod());
    }
  }

  public JustifiedTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    if (getMovementMethod() == null) {
      super.setMovementMethod(new LinkMovementMethod());
    }
  }

  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    if (!measuring) {
      Typeface tf = getTypeface();
      float ts = getTextSize();
      float tsx = getTextScaleX();
      boolean fb = getPaint().isFakeBoldText();
      int width = View.MeasureSpec.getSize(widthMeasureSpec);

      // The width must be positive, and either a paint property changed or the width differs from
      // the last justified width.
      if ((lastTypeface != tf || lastTextSize != ts || lastTextScaleX != tsx || lastFakeBold != fb
          || width != lastWidth) && width > 0) {
        lastTypeface = tf;
        lastTextSize = ts;
        lastTextScaleX = tsx;
        lastFakeBold = fb;
        lastWidth = width;

        measuring = true;

        try {
          TextJustifier.justify(this, glyphWidths, glyphOffsets, glyphInfos);
        } finally {
          // Clearing the flag in finally keeps an exception from justify from making every later
          // measure skip justification.
          measuring = false;
        }
      }
    }
  }

  @Override
  protected final void onTextChanged(CharSequence text, int start, int before, int after) {
    super.onTextChanged(text, start, before, after);
    // Before the first layout getLayout returns null, so such text is justified only by a later
    // measure pass whose checks pass; this path does not update the cached width or paint values.
    if (getLayout() != null) {
      TextJustifier.justify(this, glyphWidths, glyphOffsets, glyphInfos);
    }
  }

  @Override
  public final TextView getTextView() {
    return this;
  }

  @Override
  public final float getMaxProportion() {
    return 10;
  }
}
