/*
 * Shows one tab of orders for the type given to the constructor (0, 1 or 2), grouped under
 * floating date headers. initWidget sets up the list, decoration, adapter and pull-to-refresh,
 * then asks the presenter to load. The presenter answers through showOrders, showError,
 * showHttpError or showEmpty. Item clicks go to the presenter, which answers with
 * showExpressNumber, showRejectReason or showOrderResult. Screens opened for a result come back
 * through onActivityResult, which reloads this list and the parent OrderMainFragment's tab badges;
 * the parent's submit button is also hidden or shown while scrolling.
 */
package com.dalmelia.ajid.wafc.ui.inbox.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.base.RootFragment;
import com.dalmelia.ajid.wafc.model.bean.Order;
import com.dalmelia.ajid.wafc.model.bean.ResultMessage;
import com.dalmelia.ajid.wafc.ui.inbox.activity.OrderNumberActivity;
import com.dalmelia.ajid.wafc.ui.inbox.activity.ResponseActivity;
import com.dalmelia.ajid.wafc.ui.inbox.adapter.OrderAdapter;
import com.dalmelia.ajid.wafc.widget.FloatingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.OrderComponent;
import unnamed.OrderPresenter;
import unnamed.RefreshLayout;
import unnamed.RefreshListener;

/** 订单的列表
 */
@SuppressLint("ValidFragment")
public class OrderFragment extends RootFragment<OrderPresenter> implements OrderComponent.OrderView, OrderAdapter.OnOrderClickListener {
  @BindView(R.id.recycleView)
  public RecyclerView recyclerView;
  @BindView(R.id.refreshLayout)
  public SmartRefreshLayout refreshLayout;
  /**
   * Built in initWidget over orderBeans; showOrders refills that same list in place and then
   * notifies this adapter.
   */
  OrderAdapter adapter;
  private View emptyView;
  private View footerView;
  private LinearLayoutManager layoutManager;
  /**
   * Passed to every loadOrders call; the empty-list texts in showError read 0 as under review, 1
   * as approved and 2 as not approved.
   */
  private int orderType;
  /**
   * Cleared only by showOrders after a non-empty list, so visibility-triggered reloads wait for
   * the first successful load.
   */
  private boolean firstLoad = true;
  List<Order.OrderBean> orderBeans = new ArrayList<>();
  List<Order> orders = new ArrayList<>();

  private FloatingItemDecoration decoration;
  /**
   * Keys are flat adapter positions of the first order in each date group; for groups of 3, 2 and
   * 4 orders the keys are 0, 3 and 5.
   */
  private Map<Integer, String> dateHeaders = new HashMap<>();

  private OrderMainFragment orderMainFragment;
  @SuppressLint("ValidFragment")
  public OrderFragment(int type){
    orderType  = type ;
  }

  /*判断 Fragment 是否可见*/
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // The first load runs from initWidget. Reloading on visibility starts only after showOrders
    // has received a non-empty list, because only that clears firstLoad.
    // A page whose view the pager destroyed loads from initWidget when it is made again.
    if (isVisibleToUser&&!firstLoad&&getView() != null){
      presenter.loadOrders(orderType);
    }
  }

  @Override
  public void initData() {
  }

  @Override
  public void initView() {
    getFragmentComponent().inject(this);
  }

  @Override
  public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_order, container, false);
  }

  @Override
  public void initWidget() {
    super.initWidget();
    // Floating date titles are drawn in the gry_f0 colour at 50 dp high; their keys arrive later
    // from showOrders.
    decoration = new FloatingItemDecoration(getActivity(), getResources().getColor(R.color.gry_f0),1f,1f);
    float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50F, getResources().getDisplayMetrics());
    decoration.setTitleHeight((int) height);
    recyclerView.addItemDecoration(decoration);
    layoutManager = new LinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(layoutManager);
    adapter = new OrderAdapter(getActivity(),orderBeans,orderType);
    recyclerView.setAdapter(adapter);
    footerView=LayoutInflater.from(getActivity()).inflate(R.layout.foot_view, recyclerView, false);
    // The footer is the 100 px red TextView built by createFooterView.
    adapter.showFooter(createFooterView(Color.RED, "FOOTER"));
    adapter.setOnItemClickListener(this);
    presenter.loadOrders(orderType);
    // Requires this fragment to be hosted by OrderMainFragment; the refresh listener, the scroll
    // listener and onActivityResult all dereference it.
    orderMainFragment = (OrderMainFragment) getParentFragment();
    refreshLayout.setOnRefreshListener(new RefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        presenter.loadOrders(orderType);
        // A pull also reloads the parent's tab badge counts.
        orderMainFragment.refreshCheck();
      }
    });

    // Only pull-down refresh is used; there is no paging with load-more.
    refreshLayout.setEnableLoadMore(false);

    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int firstRowTop = 0;//第一行view的顶部位置
        // With no children firstRowTop stays 0, so refresh stays enabled on an empty list.
        if (null != recyclerView && recyclerView.getChildCount() != 0) {
          View firstChildView = recyclerView.getChildAt(0);
          firstRowTop = firstChildView.getTop();
        }
        // Refresh is allowed only while the first attached child's top is not above the list's top
        // edge, so a pull mid-list scrolls instead of refreshing.
        refreshLayout.setEnableRefresh(firstRowTop >= 0);

        // dy is the change for a single scroll event; a step down of more than 10 px hides the
        // parent's submit button, a step up of more than 10 px shows it, and smaller steps leave
        // it unchanged so slow drags don't flicker it.
        if(dy > hideThreshold)
        {
          orderMainFragment.orderSubmit.setVisibility(View.GONE);
        } else if(dy < showThreshold)
        {
          orderMainFragment.orderSubmit.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  int hideThreshold = 10;
  int showThreshold = -10;


  public View createFooterView(int backgroundColor, String text){
    TextView textView = new TextView(getActivity());
    // The width matches the parent; the height is a fixed 100 px.
    textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
    textView.setBackgroundColor(backgroundColor);
    textView.setText(text);
    textView.setGravity(Gravity.CENTER);
    return textView;
  }

  public void refreshOrders(){
    // This can be called before the presenter is available, for example by OrderMainFragment;
    // a page not yet shown has no list (initWidget), and one whose view the pager destroyed has
    // none left: both load when shown.
    if(presenter != null && adapter != null && getView() != null){
      presenter.loadOrders(orderType);
    }
  }
  /**
   * Stops the refresh spinner, hides any empty view and makes the base class's retry button reload
   * this tab.
   */
  @Override
  public void showHttpError() {
    super.showHttpError();
    refreshLayout.finishRefresh();
    if (emptyView != null) {
      emptyView.setVisibility(View.GONE);
    }
    loadButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (presenter != null) presenter.loadOrders(orderType);
      }
    });
  }

  /**
   * Used both for failures and for an empty result; empty_order is inflated into parentView once,
   * found by id and reused afterwards.
   */
  @Override
  public void showError() {
    super.showError();
    if (emptyView != null) {
      emptyView.setVisibility(View.GONE);
    }
    if (parentView.findViewById(R.id.view_empty_order) == null) {
      View.inflate(context, R.layout.empty_order, parentView);
    }
    emptyView = parentView.findViewById(R.id.view_empty_order);
    TextView tvContent = (TextView) emptyView.findViewById(R.id.tv_content);
    // Types other than 0, 1 and 2 keep the layout's own text.
    if(orderType == 0){
      tvContent.setText("目前还没有审核中的订单信息");
    }else if(orderType == 1){
      tvContent.setText("目前还没有审核通过的订单信息");
    }else if(orderType == 2){
      tvContent.setText("目前还没有审核未通过的订单信息");
    }
    emptyView.setVisibility(View.VISIBLE);
  }

  /**
   * Flattens the day groups into one order list. For days with 3, 2 and 4 orders, orderBeans gets
   * 9 items and dateHeaders gets {0, 3, 5}.
   */
  @Override
  public void showOrders(List<Order> list) {
    refreshLayout.finishRefresh();
    dateHeaders.clear();

    if (list.size() <= 0) {
      showError();
    } else {
      // Once any empty view exists, every child of parentView is hidden and the list is shown
      // again.
      if (emptyView != null){
        for (int i = 0; i < parentView.getChildCount(); i++) {
          View childAt = parentView.getChildAt(i);
          childAt.setVisibility(View.GONE);
        }
        recycleView.setVisibility(View.VISIBLE);
      }
      hideLoading();

      List<Order.OrderBean> tempOrderBeans = new ArrayList<>();
      for(int i = 0; i < list.size(); i++){
        tempOrderBeans.addAll(list.get(i).getOrder());
        if(i == 0){
          dateHeaders.put(0, formatDate(list.get(i).getDate().toString()));
        }else{
          // The key for day i is the number of orders in all earlier days.
          int sum = 0;
          for(int j = 0; j < i; j++){
            sum += list.get(j).getOrder().size();
          }
          dateHeaders.put(sum, formatDate(list.get(i).getDate().toString()));
        }
      }

      // decoration is null until initWidget has run.
      if(decoration!=null){
        decoration.setKeys(dateHeaders);
      }

      this.orders.clear();
      this.orders.addAll(list);

      this.orderBeans.clear();
      this.orderBeans.addAll(tempOrderBeans);

      adapter.notifyDataSetChanged();
      // The footer and the click listener are set again after every successful load.
      adapter.showFooter(createFooterView(Color.RED, "FOOTER"));
      adapter.setOnItemClickListener(this);

      if(firstLoad){
        firstLoad = false;
      }
    }
  }

  @Override
  public void showRejectReason(String responsetext) {
    Intent intent = new Intent();
    intent.putExtra("response",responsetext);
    intent.setClass(getActivity(), ResponseActivity.class);
    startActivityForResult(intent,101);
  }

  @Override
  public void onLoginExpired() {
    // Replaces the list area with the not-logged-in empty view.
    showEmpty();
  }

  @Override
  public void showExpressNumber(String expressNo) {
    Intent intent = new Intent();
    intent.putExtra("expressNo",expressNo);
    intent.setClass(getActivity(), OrderNumberActivity.class);
    startActivityForResult(intent,102);
  }

  @Override
  public void showOrderResult(ResultMessage msg) {
    // Only a successful action reloads the list; the message is toasted in both cases.
    if(msg.isSuccess()){
      refreshOrders();
    }
    showShortToast(msg.getMessage());
  }

  @Override
  public void showEmpty() {
    super.showEmpty();
    if (parentView.findViewById(R.id.view_empty_no_login) == null) {
      View.inflate(context,R.layout.empty_no_login,parentView);
    }
    emptyView = parentView.findViewById(R.id.view_empty_no_login);
    emptyView.setVisibility(View.VISIBLE);
  }


  @Override
  public void onItemClick(int orderId) {
    presenter.loadExpressNumber(orderId);
  }

  @Override
  public void onResponseClick(int orderId) {
    presenter.loadRejectReason(orderId);
  }

  @Override
  public void onConfirmClick(int orderId) {
    presenter.confirmReceipt(orderId);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    orderMainFragment.refreshCheck();
    refreshOrders();
  }

  /**
   * Parses text in the English pattern "EEE MMM dd hh:mm:ss z yyyy", the form Date.toString
   * produces, and returns only its yyyy-MM-dd part for a header.
   */
  private String formatDate(String dateString) {
    SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd hh:mm:ss z yyyy", Locale.ENGLISH);
    Date date = null;
    try {
      date = sdf.parse(dateString);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
    return sdfDate.format(date);
  }

}
