/*
 * A FrameLayout whose own view ID serves as the container for fragment transactions of the hosting
 * Activity's fragment manager. showFragment and showFragmentWithArgs build a fragment from its
 * class and hand it to replaceFragment. Each step skips the switch when the fragment already shown
 * has the same class. The context must be an Activity, since the methods cast it.
 */
package com.cytaren.vx.view.util;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FragmentHolder extends FrameLayout {

    private static final Logger log = LoggerFactory.getLogger(FragmentHolder.class);

    public FragmentHolder(Context context) {
        super(context);
    }

    public FragmentHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FragmentHolder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showFragment(Class<? extends Fragment> fragmentClass, boolean addToHistory) {
        showFragmentWithArgs(fragmentClass, new Bundle(), addToHistory);
    }

    public void showFragmentWithArgs(Class<? extends Fragment> fragmentClass, Bundle fragmentArgs, boolean addToHistory) {
        Fragment currentFragment = getCurrentFragment();
        // Classes are compared, not instances, so asking for the class already shown keeps the
        // current fragment and ignores the new arguments.
        if (currentFragment == null || !fragmentClass.equals(currentFragment.getClass())) {
            try {
                log.info("Changing fragment to {}", fragmentClass.getSimpleName());
                // newInstance needs a public no-argument constructor. A reflection failure is
                // logged, and the current fragment stays.
                Fragment newFragment = fragmentClass.newInstance();
                newFragment.setArguments(fragmentArgs);
                replaceFragment(newFragment, addToHistory);
            } catch (Exception e) {
                log.error("Exception switching fragments", e);
            }
        }
    }

    public void replaceFragment(Fragment newFragment, boolean addToHistory) {
        Fragment currentFragment = getCurrentFragment();
        // The same class check is repeated for callers that pass a ready-made fragment.
        if (currentFragment == null || !newFragment.getClass().equals(currentFragment.getClass())) {
            FragmentTransaction transaction = ((Activity) getContext()).getFragmentManager().beginTransaction();
            transaction.replace(getId(), newFragment);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // With addToHistory, the back button returns to the previous fragment; without it, the
            // replaced fragment is not kept in history.
            if (addToHistory) transaction.addToBackStack(null);
            // commitAllowingStateLoss lets the switch run even after the activity has saved its
            // state, at the cost that the change may be lost when that state is restored.
            transaction.commitAllowingStateLoss();
        }
    }

    public Fragment getCurrentFragment() {
        // Returns null while no fragment sits in this container.
        return ((Activity) getContext()).getFragmentManager().findFragmentById(getId());
    }
}
