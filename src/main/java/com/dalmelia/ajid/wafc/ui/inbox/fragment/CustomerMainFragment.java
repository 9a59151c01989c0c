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

import unnamed.CreditsPresenter;
import unnamed.CustomerMainContract;

public class CustomerMainFragment extends BaseFragment<CreditsPresenter> implements CustomerMainContract.CustomerMainView {

    @BindView(R.id.vp_customer)
    public ViewPager mViewPager;
    @BindView(R.id.tab_customer)
    public SlidingTabLayout tabLayout;
    BaseFragmentPagerAdapter pagerAdapter;
    String[] tabTitles = {"全部", "保存", "删除"};
    List<Fragment> fragments = new ArrayList<>();
    CustomerFragment allFragment;
    CustomerFragment keptFragment;
    CustomerFragment deletedFragment;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_customer_main, container, false);
    }

    @Override
    public void initWidget() {
        // Needs the presenter to be injected already, since it calls it directly.
        refreshCounts();
        // Page order must match tabTitles, and each page's type equals its index.
        allFragment = new CustomerFragment(0);
        keptFragment = new CustomerFragment(1);
        deletedFragment = new CustomerFragment(2);
        fragments.add(allFragment);
        fragments.add(keptFragment);
        fragments.add(deletedFragment);
        // The child manager is what lets each CustomerFragment reach this fragment through
        // getParentFragment.
        pagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(mViewPager, tabTitles);
    }


    /**
     * Each child reload also asks this fragment for counts when allowed, so one call can start up
     * to three count loads.
     */
    public void refreshAll() {
        //child fragments are created in initWidget()
        if (deletedFragment != null && keptFragment != null && allFragment != null) {
            allFragment.reload();
            keptFragment.reload();
            deletedFragment.reload();
        }
    }


    public void refreshCounts() {
        this.presenter.loadUnreadCount();
    }

    @Override
    public void initView() {
        createComponent().inject(this);
    }

    @Override
    public void showUnreadCount(Integer unreadCount) {
        if (unreadCount > 0) {
            // The badge goes on tab 0, the 全部 list.
            tabLayout.showMsg(0, unreadCount);
            tabLayout.getMsgView(0).setStrokeWidth(0);
        } else {
            tabLayout.hideMsg(0);
        }
    }

    @Override
    public void clearUnreadCount() {
        tabLayout.hideMsg(0);
    }


    @Override
    public void initData() {

    }
}
