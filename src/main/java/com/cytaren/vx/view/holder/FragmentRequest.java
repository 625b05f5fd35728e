/*
 * Describes a fragment to show: its class, an arguments bundle and whether to add it to the back
 * stack, all set in the constructor. The other two constructors lead into the three-argument one.
 * One takes class and arguments from an existing fragment instance; the other builds a bundle
 * holding one string.
 */
package com.cytaren.vx.view.holder;

import android.app.Fragment;
import android.os.Bundle;

public final class FragmentRequest {

  private final Class<? extends Fragment> fragmentClass;
  private final Bundle arguments;
  private final boolean addToBackStack;

  public FragmentRequest(Fragment fragment, boolean addToBackStack) {
    // getArguments is null for a fragment that was given no arguments, so getArguments on this
    // request can then return null too.
    this(fragment.getClass(), fragment.getArguments(), addToBackStack);
  }

  public FragmentRequest(Class<? extends Fragment> fragmentClass, String argument, String value, boolean addToBackStack) {
    this(fragmentClass, createBundle(argument, value), addToBackStack);
  }

  public FragmentRequest(Class<? extends Fragment> fragmentClass, Bundle arguments, boolean addToBackStack) {
    this.fragmentClass = fragmentClass;
    this.arguments = arguments;
    this.addToBackStack = addToBackStack;
  }

  public Class<? extends Fragment> getFragmentClass() {
    return fragmentClass;
  }

  public Bundle getArguments() {
    return arguments;
  }

  public boolean getAddToBackStack() {
    return addToBackStack;
  }

  private static Bundle createBundle(String key, String value) {
    final Bundle bundle = new Bundle();
    bundle.putString(key, value);
    return bundle;
  }
}
