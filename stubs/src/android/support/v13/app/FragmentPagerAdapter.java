// Stand-in for support-v13's FragmentPagerAdapter (support-v13 is not served). A PagerAdapter over
// platform fragments: each page is a fragment that is added once, tagged with the pager id and
// position, detached when it leaves the pager and attached again when it comes back. getItem(int)
// makes the fragment for a position.
package android.support.v13.app;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends PagerAdapter {

    private final FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private Fragment primaryItem;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public void startUpdate(ViewGroup container) {
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        // Tagged by position; the library tags by getItemId(position), which defaults to the
        // position but subclasses may override, and this stub has no getItemId.
        String tag = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.attach(fragment);
        } else {
            fragment = getItem(position);
            transaction.add(container.getId(), fragment, tag);
        }
        if (fragment != primaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        transaction.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != primaryItem) {
            if (primaryItem != null) {
                primaryItem.setMenuVisibility(false);
                primaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            primaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            transaction.commitAllowingStateLoss();
            transaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
