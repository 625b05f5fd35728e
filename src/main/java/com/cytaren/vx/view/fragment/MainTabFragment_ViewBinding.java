/*
 * Assigns MainTabFragment's tab layout and view pager from the source view, checking that each is
 * present and of the expected type. unbind() nulls both fields and throws if it is called a second
 * time.
 */
package com.cytaren.vx.view.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.openmobileww.earnback.R;

public final class MainTabFragment_ViewBinding implements Unbinder {
  private MainTabFragment target;

  public MainTabFragment_ViewBinding(MainTabFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MainTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target here is what makes a second unbind() fail.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
