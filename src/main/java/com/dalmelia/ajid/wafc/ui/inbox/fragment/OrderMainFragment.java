/*
 * Hosts three OrderFragment tabs of types 0, 1 and 2 in a ViewPager with a sliding tab strip. It
 * shows badge counts on the second and third tabs from the presenter's Check result. The child
 * tabs call refreshCheck after refreshes and returned screens. While scrolling they hide or show
 * orderSubmit, whose click loads the agent before SubmitActivity is opened.
 */
package com.dalmelia.ajid.wafc.ui.inbox.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.base.BaseFragment;
import com.dalmelia.ajid.wafc.model.bean.Agent;
import com.dalmelia.ajid.wafc.model.bean.Check;
import com.dalmelia.ajid.wafc.ui.inbox.activity.SubmitActivity;
import com.dalmelia.ajid.wafc.ui.mine.adapter.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AuthStatusPresenter;
import unnamed.CheckComponent;

public class OrderMainFragment extends BaseFragment<AuthStatusPresenter> implements CheckComponent.CheckView {
  //Tab内容
  String[] titles = new String[]{
    "审核中",
    "审核通过",
    "审核未通过"
  };
  List<Fragment> fragments = new ArrayList<>();
  /**
   * Pages come from the fragments list, in the order they were added.
   */
  BaseFragmentPagerAdapter pagerAdapter;
  OrderFragment pendingFragment;
  OrderFragment approvedFragment;
  OrderFragment rejectedFragment;
  @BindView(R.id.vp_order)
  public ViewPager mViewPager;
  @BindView(R.id.tab_order)
  public SlidingTabLayout tabLayout;

  @BindView(R.id.order_submit)
  public ImageView orderSubmit;

  /**
   * Set true by showAgent and false by onLoginExpired after a loadAgent request.
   */
  private boolean agentReady = false;


  @Override
  public void initData() {
  }

  @Override
  public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_order_main, container, false);
  }

  @Override
  public void initView() {
    getFragmentComponent().inject(this);
  }
  @Override
  public void initWidget() {
    presenter.loadCheck();
    pendingFragment = new OrderFragment(0);
    approvedFragment = new OrderFragment(1);
    rejectedFragment = new OrderFragment(2);
    fragments.add(pendingFragment);
    fragments.add(approvedFragment);
    fragments.add(rejectedFragment);
    pagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(),fragments);
    mViewPager.setAdapter(pagerAdapter);
    tabLayout.setViewPager(mViewPager,titles);
  }

  public void refreshOrders(){
    // Acts only after initWidget has created all three tabs; each tab then checks its own
    // readiness.
    if(pendingFragment!=null&&approvedFragment!=null&&rejectedFragment!=null){
      pendingFragment.refreshOrders();
      approvedFragment.refreshOrders();
      rejectedFragment.refreshOrders();
    }
  }

  public void refreshCheck(){
    // The badges need the tabs, which initWidget builds when this page is first shown.
    if(presenter != null && pagerAdapter != null){
      presenter.loadCheck();
    }
  }

  @Override
  public void showCheck(Check check) {
    // getFirst sets the badge on tab 1 and getSecond the badge on tab 2; tab 0 never gets one. A
    // count of zero or less hides that badge.
    if(check.getFirst() > 0){
      tabLayout.showMsg(1,check.getFirst());
      // A stroke width of 0 draws the badge without a border.
      tabLayout.getMsgView(1).setStrokeWidth(0);
    }else{
      tabLayout.hideMsg(1);
    }

    if(check.getSecond() > 0){
      tabLayout.showMsg(2,check.getSecond());
      tabLayout.getMsgView(2).setStrokeWidth(0);
    }else{
      tabLayout.hideMsg(2);
    }
  }

  @OnClick(R.id.order_submit)
  public void OrderSubmitClick(View view){
    // This only loads the agent. showAgent opens SubmitActivity, and onLoginExpired asks the
    // user to log in.
    presenter.loadAgent();
  }

  @Override
  public void onLoginExpired() {
    agentReady = false;
    showShortToast("请先登录！");
  }

  @Override
  public void showAgent(Agent agent) {
    agentReady = true;
     Intent intent = new Intent();
     intent.setClass(getActivity(), SubmitActivity.class);
     startActivity(intent);
  }
}
