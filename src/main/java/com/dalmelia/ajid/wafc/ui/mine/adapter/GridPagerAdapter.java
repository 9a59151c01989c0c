/*
 * Pages a prepared list of GridViews in a ViewPager. Each view is added to the container directly,
 * and the view itself serves as the page key.
 */
package com.dalmelia.ajid.wafc.ui.mine.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class GridPagerAdapter extends PagerAdapter {
    private List<GridView> pages = new ArrayList<>();

    public void setPages(List<GridView> views) {
        // The given views are copied into the pager's own list, so later changes to the caller's
        // list do not affect the pager.
        if (pages.size() > 0) pages.clear();
        pages.addAll(views);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Reporting every page as gone makes notifyDataSetChanged destroy and re-create all pages, so
     * the views from setPages are shown.
     */
    @Override
    public int getItemPosition(Object object) {
        // 强制更新
        return POSITION_NONE;
    }

}
