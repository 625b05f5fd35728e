/*
 * Contract for showing a fragment, optionally recorded on the back stack.
 */
package com.cytaren.vx.view.fragment;

import android.app.Fragment;

public interface FragmentSwitcher {

    void showFragment(Fragment fragment, boolean addToBackStack);

}
