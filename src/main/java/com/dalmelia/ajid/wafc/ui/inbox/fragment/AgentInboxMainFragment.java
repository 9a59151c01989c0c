package com.dalmelia.ajid.wafc.ui.inbox.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.base.BaseFragment;
import com.dalmelia.ajid.wafc.ui.mine.adapter.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AgentInboxMainView;
import unnamed.PlaceholderPresenter;

/**
 * <p>Description : 代理人收件箱主页
 */

public class AgentInboxMainFragment extends BaseFragment<PlaceholderPresenter> implements AgentInboxMainView {

    /**
     * Both views are bound from fragment_inbox_main, so they are null until binding has run on the
     * inflated layout.
     */
    @BindView(R.id.vp_test)
    public ViewPager mViewPager;
    @BindView(R.id.tab_test)
    public SlidingTabLayout tabLayout;
    BaseFragmentPagerAdapter pagerAdapter;
    String[] tabTitles = {"客户信息", "订单信息"};
    List<Fragment> fragments = new ArrayList<>();
    private CustomerMainFragment customerFragment;
    private OrderMainFragment orderFragment;
    private boolean initialized = false;

    @Override
    public void initView() {
        createComponent().inject(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inbox_main, container, false);
    }

    @Override
    public void initWidget() {
        customerFragment = new CustomerMainFragment();
        orderFragment = new OrderMainFragment();
        fragments.add(customerFragment);
        fragments.add(orderFragment);
        // The pages live in this fragment's child manager, as CustomerMainFragment hosts its own.
        pagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Tab titles pair with fragments by index: customers first, orders second.
        tabLayout.setViewPager(mViewPager, tabTitles);
    }


    /**
     * Does nothing until initWidget has created both children; it never refreshes only one of
     * them.
     */
    public void refreshChildren() {
        if (customerFragment != null && orderFragment != null) {
            customerFragment.refreshAll();
            orderFragment.refreshOrders();
            orderFragment.refreshCheck();
        }
    }

    @Override
    public void initData() {

    }
}
