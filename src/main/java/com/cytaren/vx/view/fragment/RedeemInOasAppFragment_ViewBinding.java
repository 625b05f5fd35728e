/*
 * Wires a RedeemInOasAppFragment to its inflated layout. Each of the two list views is found, cast
 * to ListView, stored in the fragment and given an item click listener that forwards the tapped
 * position to onAppClicked or onSuggestedAppClicked. The heading and the progress bar are stored
 * as plain fields. The list views are also kept here, so that unbind can remove the listeners
 * after it has cleared the fragment's fields.
 */
package com.cytaren.vx.view.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.openmobileww.earnback.R;

public final class RedeemInOasAppFragment_ViewBinding implements Unbinder {
  private RedeemInOasAppFragment target;

  /**
   * Kept apart from the fragment's field because unbind nulls that field before it removes the
   * listener.
   */
  private View viewYourAppList;

  private View viewSuggestedAppList;

  public RedeemInOasAppFragment_ViewBinding(final RedeemInOasAppFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.your_app_list, "field 'yourAppList' and method 'onAppClicked'");
    target.yourAppList = Utils.castView(view, R.id.your_app_list, "field 'yourAppList'", ListView.class);
    viewYourAppList = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onAppClicked(position);
      }
    });
    view = Utils.findRequiredView(source, R.id.suggested_app_list, "field 'suggestedAppList' and method 'onSuggestedAppClicked'");
    target.suggestedAppList = Utils.castView(view, R.id.suggested_app_list, "field 'suggestedAppList'", ListView.class);
    viewSuggestedAppList = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onSuggestedAppClicked(position);
      }
    });
    target.yourAppsTextView = Utils.findRequiredViewAsType(source, R.id.your_apps_textview, "field 'yourAppsTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.get_oas_app_progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RedeemInOasAppFragment target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yourAppList = null;
    target.suggestedAppList = null;
    target.yourAppsTextView = null;
    target.progressBar = null;

    ((AdapterView<?>) viewYourAppList).setOnItemClickListener(null);
    viewYourAppList = null;
    ((AdapterView<?>) viewSuggestedAppList).setOnItemClickListener(null);
    viewSuggestedAppList = null;
  }
}
