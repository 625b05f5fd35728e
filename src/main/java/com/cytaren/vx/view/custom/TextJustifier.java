package com.cytaren.vx.view.custom;

import android.text.Layout;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ScaleXSpan;
import android.widget.TextView;

/**
 * Justifies the text of a view by widening the spaces of every line that is not the last line of
 * its paragraph, so that the line fills the layout width.
 */
final class TextJustifier {

  private TextJustifier() {
  }

  interface JustifiableView {
    TextView getTextView();

    /**
     * How many times its own width a space may be widened to; lines that would need more are left
     * as they are.
     */
    float getMaxProportion();
  }

  /**
   * One widened space: where it is and how much it is scaled.
   */
  static final class GlyphInfo extends ScaleXSpan {
    GlyphInfo(float proportion) {
      super(proportion);
    }
  }

  /**
   * @param widths  scratch buffer for the widths of the spaces of one line
   * @param offsets scratch buffer for the text offsets of those spaces
   * @param infos   the spans set on those spaces; lines with more spaces than the buffers hold are
   *                not justified
   */
  static void justify(JustifiableView view, int[] widths, int[] offsets, GlyphInfo[] infos) {
    final TextView textView = view.getTextView();
    final CharSequence text = textView.getText();
    if (!(text instanceof Spannable)) {
      return;
    }
    final Spannable spannable = (Spannable) text;

    // Measure the text as written: drop the spans of an earlier justification first.
    for (GlyphInfo old : spannable.getSpans(0, spannable.length(), GlyphInfo.class)) {
      spannable.removeSpan(old);
    }
    final Layout layout = textView.getLayout();
    if (layout == null) {
      return;
    }

    final TextPaint paint = textView.getPaint();
    final float[] glyphWidth = new float[1];
    final int lineWidth = layout.getWidth();
    int spanCount = 0;
    for (int line = 0; line < layout.getLineCount() - 1; line++) {
      final int start = layout.getLineStart(line);
      final int end = layout.getLineVisibleEnd(line);
      // The last line of a paragraph keeps its natural width.
      if (layout.getLineEnd(line) > 0 && text.charAt(layout.getLineEnd(line) - 1) == '\n') {
        continue;
      }

      int spaces = 0;
      for (int i = start; i < end && spaces < offsets.length; i++) {
        if (text.charAt(i) == ' ') {
          paint.getTextWidths(text, i, i + 1, glyphWidth);
          widths[spaces] = Math.max(1, Math.round(glyphWidth[0]));
          offsets[spaces] = i;
          spaces++;
        }
      }
      // One pixel is kept free so rounding cannot push a word onto the next line.
      final float gap = lineWidth - layout.getLineWidth(line) - 1;
      if (spaces == 0 || gap <= 0 || spanCount + spaces > infos.length) {
        continue;
      }

      for (int s = 0; s < spaces; s++) {
        final float proportion = (widths[s] + gap / spaces) / widths[s];
        if (proportion > view.getMaxProportion()) {
          break;
        }
        infos[spanCount] = new GlyphInfo(proportion);
        spannable.setSpan(infos[spanCount], offsets[s], offsets[s] + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanCount++;
      }
    }
  }
}
