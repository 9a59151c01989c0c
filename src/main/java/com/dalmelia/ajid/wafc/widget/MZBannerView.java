/*
 * setPages builds one holder and one view per item up front. The inner adapter only binds and
 * attaches those prebuilt views when the ViewPager asks for a page. pages, holders and pageViews
 * stay index-aligned, so page i uses entry i of each list. Binding runs on every instantiateItem,
 * so a page that comes back into range is bound again with its item. Clicks reach whichever
 * listener is set at the time of the click.
 */
package com.dalmelia.ajid.wafc.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BannerHolderCreator;
import unnamed.BannerViewHolder;

/**
 * A banner of swipeable pages, each made by its own holder from one item of the list.
 */
public class MZBannerView<T> extends FrameLayout {
    private final ViewPager viewPager;
    private final List<T> pages = new ArrayList<>();
    private final List<BannerViewHolder<T>> holders = new ArrayList<>();
    private final List<View> pageViews = new ArrayList<>();
    private BannerPageClickListener pageClickListener;

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setAdapter(new BannerAdapter());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        this.pageClickListener = listener;
    }

    /**
     * Replaces the pages, showing the first; creator makes a new holder for each page.
     */
    @SuppressWarnings("unchecked")
    public void setPages(List<T> data, BannerHolderCreator creator) {
        pages.clear();
        holders.clear();
        pageViews.clear();
        // The items are copied into pages, so later changes to the caller's list do not show until
        // setPages runs again.
        pages.addAll(data);
        for (int i = 0; i < pages.size(); i++) {
            // Each click handler captures its own index, and that index is what onPageClick
            // receives.
            final int position = i;
            BannerViewHolder<T> holder = creator.createHolder();
            View view = holder.createView(getContext());
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pageClickListener != null) {
                        pageClickListener.onPageClick(v, position);
                    }
                }
            });
            holders.add(holder);
            pageViews.add(view);
        }
        // Because getItemPosition returns POSITION_NONE, the pager drops every shown page and
        // instantiates it again from the new lists.
        viewPager.getAdapter().notifyDataSetChanged();
        // Jumps to the first page without a scroll animation.
        viewPager.setCurrentItem(0, false);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = pageViews.get(position);
            holders.get(position).bind(getContext(), position, pages.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is only detached. It stays in pageViews and is added again when its page
            // returns.
            container.removeView((View) object);
        }

        /**
         * Every page is made again after setPages.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
