/*
 * Builds the car filter screen: a sort spinner, a price spinner and nine TypeFragment pages in a
 * ViewPager, tied to a scrolling tab strip. It owns the state the pages share: price bounds,
 * layout mode, the fab, both layout switch buttons and the count bar. Pages read or write these
 * through public or package-private fields. Every page gets the same spinner and button instances,
 * so button clicks reach whichever page last registered its listener. Tab titles and pages match
 * by index, and the pager opens on index 1.
 */
package com.dalmelia.ajid.wafc.ui.type.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.base.SimpleFragment;
import com.dalmelia.ajid.wafc.model.bean.TabEntity;
import com.dalmelia.ajid.wafc.ui.type.adapter.TypeMainAdapter;
import com.dalmelia.ajid.wafc.widget.ColorFlipPagerTitleView;
import com.dalmelia.ajid.wafc.widget.SpinnerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import unnamed.CustomTabEntity;
import unnamed.DensityUtil;
import unnamed.IndicatorHelper;
import unnamed.NavigatorAdapter;
import unnamed.NavigatorIndicator;
import unnamed.NavigatorTitleView;

/**
 * 筛选首页
 */
public class TypeMainFragment extends SimpleFragment {

    /**
     * Scroll-to-top button; pages show it while their list is idle and hide it while it moves.
     */
    @BindView(R.id.fab)
    public ImageView fab;

    /**
     * Switch-to-list button; pages hide it and show ivChangeDo after switching, so only the other
     * layout is offered.
     */
    @BindView(R.id.iv_change)
    public ImageView ivChange;

    @BindView(R.id.iv_change_do)
    public ImageView ivChangeDo;

    //视图变化 默认为 瀑布流
    int layoutMode = 0;

    @BindView(R.id.appbar)
    public AppBarLayout appBarLayout;

    //切换设置
    @BindView(R.id.spinnerid)
    public SpinnerView spinnerView;

    @BindView(R.id.spinneridnext)
    public SpinnerView spinnerViewnext;

    private ArrayList<String> sortItems, priceItems;

    /**
     * 价格切换
     */
    int minPrice = 0;
    /**
     * The default bounds match the "不限" option; 99999999 is above the pages' 10000000 limit, so no
     * price keys are sent until a range is chosen.
     */
    int maxPrice = 99999999;

    /**
     * 标签标题
     */
    String[] tabTitles = {"代理车型", "不限", "两厢轿车", "三厢轿车", "SUV", "MPV", "面包车", "皮卡", "工程车"};
    /**
     * 主体切换
     */
    List<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.vp_main)
    public ViewPager mViewPager;
    @BindView(R.id.tab_main)
    public MagicIndicator magicIndicator;

    /**
     * Title list for the navigator; index i is the tab for fragments.get(i).
     */
    private List<String> tabTitleList = Arrays.asList(tabTitles);

    TypeMainAdapter pagerAdapter;

    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    /**
     * Count bar whose tv_top and tv_bottom labels the pages fill while scrolling.
     */
    @BindView(R.id.ll_top)
    public LinearLayout llTop;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, null);
    }

    @Override
    public void initWidget() {
        /**
         * 获取屏幕宽度
         */
        WindowManager windowManager = getActivity().getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // The screen width in pixels is captured once and passed to both dropdowns along with the
        // app bar.
        int screenWidth = metrics.widthPixels;
        sortItems = new ArrayList<>();
        sortItems.add("智能排序");
        sortItems.add("品牌首字母");
        sortItems.add("价格最低");
        sortItems.add("价格最高");
        spinnerView.setItems(sortItems, 0);
        spinnerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerView.showDropdown(appBarLayout, screenWidth);
            }
        });

        priceItems = new ArrayList<>();
        priceItems.add("不限");
        priceItems.add("5万以下");
        priceItems.add("5-10万");
        priceItems.add("10-15万");
        priceItems.add("15-20万");
        priceItems.add("20-25万");
        priceItems.add("25-30万");
        priceItems.add("30-50万");
        priceItems.add("50万以上");
        spinnerViewnext.setItems(priceItems, 1);
        spinnerViewnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerViewnext.showPriceDropdown(appBarLayout, screenWidth);
            }
        });

        /**
         * 初始化 主要设置切换
         */
        fragments.add(new TypeFragment(8, spinnerView,spinnerViewnext,fab,ivChange,ivChangeDo));
        // The first page uses typeId 8. From here on, tab k gets typeId k-1, so "SUV" at index 4
        // loads typeId 3.
        fragments.add(new TypeFragment(0, spinnerView,spinnerViewnext,fab,ivChange,ivChangeDo));
        fragments.add(new TypeFragment(1, spinnerView,spinnerViewnext,fab,ivChange,ivChangeDo));
        fragments.add(new TypeFragment(2, spinnerView,spinnerViewnext,fab,ivChange,ivChangeDo));
        fragments.add(new TypeFragment(3, spinnerView,spinnerViewnext,fab,ivChange,ivChangeDo));
        fragments.add(new TypeFragment(4, spinnerView,spinnerViewnext,fab,ivChange,ivChangeDo));
        fragments.add(new TypeFragment(5, spinnerView,spinnerViewnext,fab,ivChange,ivChangeDo));
        fragments.add(new TypeFragment(6, spinnerView,spinnerViewnext,fab,ivChange,ivChangeDo));
        fragments.add(new TypeFragment(7, spinnerView,spinnerViewnext,fab,ivChange,ivChangeDo));

        /**
         * 加载适配器
         */
        pagerAdapter = new TypeMainAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        //设置顶部样式
        final CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list gives no tabs instead of throwing.
                return tabTitleList == null ? 0 : tabTitleList.size();
            }

            @Override
            public NavigatorTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(tabTitleList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#000000"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the pager to the page with the same index.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public NavigatorIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Sizes are given in dp and converted to pixels for the current display: a 4dp
                // line, 23dp wide, with 3dp corners. MODE_EXACTLY keeps the line at that fixed
                // width instead of following the title width.
                indicator.setLineHeight(DensityUtil.dp2px(context, 4.0));
                indicator.setLineWidth(DensityUtil.dp2px(context, 23.0));
                indicator.setRoundRadius(DensityUtil.dp2px(context, 3.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        IndicatorHelper.bind(magicIndicator, mViewPager);

        // One TabEntity per title, in tab order.
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i]));
        }
        //设置默认显示哪一个
        mViewPager.setCurrentItem(1);

    }

    @Override
    public void initData() {

    }

    /**
     * 布局切换的时候调用
     *
     * @param layoutMode 0:表示瀑布流；1：为列表
     */
    public void setLayoutMode(int layoutMode) {
        // Each page's fillList reads this value, so the chosen layout carries over to later
        // results on every page.
        this.layoutMode = layoutMode;
    }

}
