/*
 * Pages through a fixed list of fragments, serving each one by index from the list given to the
 * constructor.
 */
package com.dalmelia.ajid.wafc.ui.type.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class TypeMainAdapter extends FragmentPagerAdapter {
    private FragmentManager fragmentManager;
    private List<Fragment> fragments;
    public TypeMainAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        fragmentManager = fm;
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
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as removed on notifyDataSetChanged, so it
        // asks for the items again.
        return POSITION_NONE;
    }

    /**
     * Left empty, so pages that leave the pager are not detached here.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 这里不要移除该Fragment
    }
}
