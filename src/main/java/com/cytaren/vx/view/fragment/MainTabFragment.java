/*
 * Hosts a three-tab pager. onCreateView binds the tab layout and pager, gives the pager a
 * TabPagerAdapter backed by the child fragment manager, and links the tabs to it so that their
 * titles come from getPageTitle. selectTab may be called before or after the view exists. It
 * stores the requested position in pendingPosition, and each later onCreateView applies it, so the
 * last requested tab comes back when the view is rebuilt.
 */
package com.cytaren.vx.view.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.openmobileww.earnback.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class MainTabFragment extends Fragment {
  private static final Logger log =
      LoggerFactory.getLogger(MainTabFragment.class);
  @BindView(R.id.tab_layout) TabLayout tabLayout;
  @BindView(R.id.view_pager) ViewPager viewPager;

  private Unbinder unbinder;
  /**
   * -1 means no tab has been requested, so the pager opens at its first page.
   */
  private int pendingPosition = -1;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.tabs, container, false);
    unbinder = ButterKnife.bind(this, view);

    final TabPagerAdapter tabPagerAdapter =
        new TabPagerAdapter(getChildFragmentManager());
    viewPager.setAdapter(tabPagerAdapter);
    // Runs after setAdapter so that the tabs are created from this adapter's titles.
    tabLayout.setupWithViewPager(viewPager);
    if (pendingPosition >= 0) {
      viewPager.setCurrentItem(pendingPosition);
    }
    return view;
  }

  @Override
  public void onDestroyView() {
    unbinder.unbind();
    super.onDestroyView();
  }

  public void selectTab(final int tabPosition) {
    // viewPager is null before onCreateView and after unbind, so in those cases only the position
    // is stored.
    if (viewPager != null) {
      viewPager.setCurrentItem(tabPosition);
    }
    // Stored even when it is applied at once, so a rebuilt view returns to this tab.
    pendingPosition = tabPosition;
  }

  /**
   * An inner, non-static class, so getResources() resolves to the enclosing fragment.
   */
  public final class TabPagerAdapter extends android.support.v13.app.FragmentPagerAdapter {

    TabPagerAdapter(final FragmentManager fragmentManager) {
      super(fragmentManager);
    }

    @Override
    public int getCount() {
      // Must match the cases in getPageTitle and getItem. Any other position throws
      // IllegalArgumentException.
      return 3;
    }

    @Override
    public CharSequence getPageTitle(final int position) {
      final CharSequence tabTitle;
      switch (position) {
        case 0:
          tabTitle = getResources().getString(R.string.rewards);
          break;
        case 1:
          tabTitle = getResources().getString(R.string.in_progress);
          break;
        case 2:
          tabTitle = getResources().getString(R.string.earned);
          break;
        default:
          log.error("Unknown position {}", position);
          throw new IllegalArgumentException();
      }

      return tabTitle;
    }

    @Override
    public Fragment getItem(final int position) {
      final Fragment fragment;
      switch (position) {
        case 0:
          // FragmentPagerAdapter calls getItem only when it has no fragment stored for a position,
          // so these fragments are not recreated on every swipe.
          fragment = new AvailableOffersFragment();
          break;
        case 1:
          fragment = new OffersInProgressFragment();
          break;
        case 2:
          fragment = new UserBalanceFragment();
          break;
        default:
          log.error("Unknown position {}", position);
          throw new IllegalArgumentException();
      }

      return fragment;
    }
  } // TabPagerAdapter

}
