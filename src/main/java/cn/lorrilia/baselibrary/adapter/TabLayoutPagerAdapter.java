/*
 * Serves a fixed list of fragments to a pager, with each page title taken from a parallel array at
 * the same position.
 */
package cn.lorrilia.baselibrary.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabLayoutPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> list;

    private String[] mTitles;

    public TabLayoutPagerAdapter(FragmentManager fm, List<Fragment> list, String[] mTitles) {
        super(fm);
        this.list = list;
        this.mTitles = mTitles;

    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // mTitles needs at least as many entries as the fragment list, because the pager asks for
        // a title at each position that getCount reports.
        return mTitles[position];
    }

}
