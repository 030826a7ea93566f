/*
 * Backs a ViewPager with the fragment list the caller passes in. getItem and getCount read that
 * list by position, and getPageTitle asks each BaseFragment for its tab label.
 */
package lib.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import lib.base.BaseFragment;

/** Pages of fragments under tabs; each tab shows its fragment's getTitle(). */
public class TabPagerAdapter extends FragmentPagerAdapter {
    /**
     * The list is stored as given, not copied, so positions follow whatever list the caller holds.
     */
    private final List<? extends Fragment> fragments;

    /**
     * The FragmentManager-only constructor of FragmentPagerAdapter is deprecated, so its warning
     * is suppressed here.
     */
    @SuppressWarnings("deprecation")
    public TabPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Fragment fragment = fragments.get(position);
        // A fragment that is not a BaseFragment gets a null title.
        return fragment instanceof BaseFragment ? ((BaseFragment<?>) fragment).getTitle() : null;
    }
}
