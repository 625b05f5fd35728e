package com.cytaren.vx.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import com.google.android.gms.R;

/**
 * Binds only the toolbar. unbind clears it and throws on a second call.
 */
public final class InitActivity_ViewBinding implements Unbinder {

  private InitActivity target;

  public InitActivity_ViewBinding(InitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InitActivity_ViewBinding(InitActivity target, View source) {
    this.target = target;

    target.toolbar = butterknife.a.b_2.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    InitActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.toolbar = null;
  }
}
