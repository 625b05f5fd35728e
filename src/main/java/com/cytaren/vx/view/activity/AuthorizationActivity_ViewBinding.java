/*
 * Binds the activity's toolbar and fragment holder by view id and sets both back to null on
 * unbind. The one-argument constructor searches the window's decor view. findRequiredViewAsType
 * fails if a view is missing or has another type.
 */
package com.cytaren.vx.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import com.openmobileww.earnback.R;
import com.cytaren.vx.view.util.FragmentHolder;

public final class AuthorizationActivity_ViewBinding implements Unbinder {

  private AuthorizationActivity target;

  public AuthorizationActivity_ViewBinding(AuthorizationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthorizationActivity_ViewBinding(AuthorizationActivity target, View source) {
    this.target = target;

    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fragmentHolder = butterknife.internal.Utils.findRequiredViewAsType(source, com.openmobileww.earnback.R.id.fragment_holder,
        "field 'fragmentHolder'", FragmentHolder.class);
  }

  @Override
  public void unbind() {
    AuthorizationActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.toolbar = null;
    target.fragmentHolder = null;
  }
}
