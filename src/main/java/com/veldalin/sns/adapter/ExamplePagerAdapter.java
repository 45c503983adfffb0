/*
 * Supplies prebuilt fragments to a ViewPager. The page count comes from the title list, not the
 * fragment list, so if the title list is longer, getItem goes out of bounds.
 */
package com.veldalin.sns.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ExamplePagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmenlist;
    private List<String> list;
    public ExamplePagerAdapter(List<String> list, List<Fragment> mFragmenlist, FragmentManager fm) {
        super(fm);
        this.mFragmenlist = mFragmenlist;
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmenlist.get(position);
    }


    @Override
    public int getCount() {
        return list.size();
    }
}
