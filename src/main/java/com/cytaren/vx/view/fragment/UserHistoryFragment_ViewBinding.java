/*
 * Assigns the list, progress bar and empty-history text of a UserHistoryFragment from its layout
 * by id, each checked against its expected type, and clears those fields on unbind; no listeners
 * are attached, so only the target is kept.
 */
package com.cytaren.vx.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.openmobileww.earnback.R;

public final class UserHistoryFragment_ViewBinding implements Unbinder {
  private UserHistoryFragment target;

  public UserHistoryFragment_ViewBinding(UserHistoryFragment target, View source) {
    this.target = target;

    target.userHistoryList = Utils.findRequiredViewAsType(source, R.id.user_history_list, "field 'userHistoryList'", ListView.class);
    target.historyProgressBar = Utils.findRequiredViewAsType(source, R.id.history_progress_bar, "field 'historyProgressBar'", LinearLayout.class);
    target.noHistoryText = Utils.findRequiredViewAsType(source, R.id.no_history_text, "field 'noHistoryText'", TextView.class);
  }

  @Override
  public void unbind() {
    UserHistoryFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHistoryList = null;
    target.historyProgressBar = null;
    target.noHistoryText = null;
  }
}
