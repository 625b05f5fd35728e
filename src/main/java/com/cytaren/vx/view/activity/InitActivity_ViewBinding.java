/*
 * Binds InitActivity's toolbar by id, either from a given view or from the window's decor view,
 * and sets it back to null on unbind.
 */
package com.cytaren.vx.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import com.openmobileww.earnback.R;

public final class InitActivity_ViewBinding implements Unbinder {

  private InitActivity target;

  public InitActivity_ViewBinding(InitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InitActivity_ViewBinding(InitActivity target, View source) {
    this.target = target;

    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    InitActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.toolbar = null;
  }
}
