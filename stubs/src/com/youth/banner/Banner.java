// Stand-in for youth Banner (not served): an auto-playing, looping pager of images with an "i/n" counter.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BannerClickListener;
import unnamed.BannerLoader;

/**
 * start() builds one page per item of the list set with setImages, each an ImageView filled by the
 * loader. With more than one item the pages loop and turn every 2 s while the banner is attached
 * and not touched. Tapping a page reports its 0-based index to the click listener.
 */
public class Banner extends FrameLayout {
    /** Indicator style showing "current/total". */
    public static final int NUM_INDICATOR = 2;
    private static final int DELAY_MS = 2000;

    private final ViewPager pager;
    private final TextView counter;
    private final List<Object> images = new ArrayList<>();
    private BannerLoader loader;
    private BannerClickListener listener;
    /**
     * Starts as NUM_INDICATOR here, and no style draws dots. Youth Banner starts with
     * CIRCLE_INDICATOR and draws one dot per image.
     */
    private int style = NUM_INDICATOR;
    private boolean started;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                postDelayed(this, DELAY_MS);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        counter = new TextView(context);
        counter.setTextColor(Color.WHITE);
        counter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        counter.setBackgroundColor(0x66000000);
        int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
        counter.setPadding(padding, padding / 3, padding, padding / 3);
        counter.setVisibility(View.GONE);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = padding;
        addView(counter, params);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateCounter();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The first and last pages are copies of the last and first items: once the pager
                // rests on one, it jumps to the real page.
                int count = images.size();
                if (state == ViewPager.SCROLL_STATE_IDLE && count > 1) {
                    int current = pager.getCurrentItem();
                    if (current == 0) {
                        pager.setCurrentItem(count, false);
                    } else if (current == count + 1) {
                        pager.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    public void setOnBannerListener(BannerClickListener listener) {
        this.listener = listener;
    }

    public void setImageLoader(BannerLoader loader) {
        this.loader = loader;
    }

    /**
     * Sets the items the next start() shows.
     */
    public void setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
    }

    /**
     * Indicator style: NUM_INDICATOR shows "current/total", any other value shows none.
     */
    public void setBannerStyle(int style) {
        this.style = style;
    }

    /**
     * Where the indicator sits along the bottom: 5 left, 6 centre, 7 right.
     */
    public void setIndicatorGravity(int gravity) {
        int horizontal = gravity == 5 ? Gravity.START : gravity == 7 ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) counter.getLayoutParams()).gravity = Gravity.BOTTOM | horizontal;
        counter.requestLayout();
    }

    /**
     * (Re)builds the pages from the current items and starts turning them.
     */
    public void start() {
        removeCallbacks(turn);
        pager.setAdapter(new ImagePagerAdapter());
        pager.setCurrentItem(images.size() > 1 ? 1 : 0, false);
        updateCounter();
        started = true;
        schedule();
    }

    private void schedule() {
        removeCallbacks(turn);
        if (started && images.size() > 1 && getWindowToken() != null) {
            postDelayed(turn, DELAY_MS);
        }
    }

    private int toRealIndex(int page) {
        int count = images.size();
        if (count <= 1) {
            return 0;
        }
        return ((page - 1) % count + count) % count;
    }

    private void updateCounter() {
        if (style != NUM_INDICATOR || images.isEmpty()) {
            counter.setVisibility(View.GONE);
            return;
        }
        counter.setVisibility(View.VISIBLE);
        counter.setText((toRealIndex(pager.getCurrentItem()) + 1) + "/" + images.size());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(turn);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size() > 1 ? images.size() + 2 : images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int index = toRealIndex(position);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (loader != null) {
                loader.displayImage(container.getContext(), images.get(index), imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onBannerClick(index);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
