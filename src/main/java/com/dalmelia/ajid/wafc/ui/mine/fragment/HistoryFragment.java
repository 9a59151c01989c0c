/*
 * History page: a three-column grid of TestAdapter rows, grouped by date through a GridDecoration.
 * Loading starts at loadUser in initWidget; onLoginSuccess then loads the dates, and showHistory
 * flattens the returned groups into cars, builds a new decoration whose group names are the
 * formatted dates, and replaces the item click listener. The empty, no-login and error views are
 * inflated into parentView at most once and afterwards only shown or hidden. A result of 201 from
 * a started screen refreshes the parent MineMainFragment's tabs and reloads the dates.
 */
package com.dalmelia.ajid.wafc.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.base.RootFragment;
import com.dalmelia.ajid.wafc.model.bean.CarDate;
import com.dalmelia.ajid.wafc.model.bean.vo.CarVo;
import com.dalmelia.ajid.wafc.ui.mine.adapter.TestAdapter;
import com.dalmelia.ajid.wafc.ui.type.activity.CommodityActivity;
import com.dalmelia.ajid.wafc.widget.GridDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.DatePresenter;
import unnamed.HistoryContract;
import unnamed.RefreshLayout;
import unnamed.RefreshListener;

/**
 * 历史记录页面
 */

public class HistoryFragment extends RootFragment<DatePresenter> implements HistoryContract.View {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycleView)
    public RecyclerView recyclerView;

    TestAdapter adapter;//使用的适配器

    private View emptyView;
    private View noLoginView;

    /**
     * Null until the first non-empty history; kept so the next load can remove it before adding
     * its replacement.
     */
    private GridDecoration decoration;

    /**
     * The list TestAdapter reads; showHistory clears and refills it and then notifies the adapter.
     */
    List<CarVo> cars = new ArrayList<>();

    private boolean pendingInit = true;
    private boolean needRefresh = false;

    @Override
    public void initView() {
        createComponent().inject(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_collection, container, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible after a login only refreshes the parent's tabs; the history itself is
        // not reloaded here.
        if (isVisibleToUser && !pendingInit && needRefresh) {
            MineMainFragment mineFragment = (MineMainFragment) getParentFragment();
            mineFragment.refreshTabs();
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();

        //设置RecyclerView管理器
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        // Three columns, matching the span count given to GridDecoration in showHistory.
        recyclerView.setLayoutManager(layoutManager);

        //设置Adapter
        adapter = new TestAdapter(cars, getActivity());
        recyclerView.setAdapter(adapter);
        // loadUser runs first and pendingInit is cleared after it; pull to refresh reloads only
        // the dates.
        presenter.loadUser();
        pendingInit = false;
        refreshLayout.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadDates();
            }
        });
        refreshLayout.setEnableLoadMore(false);

        // Initial click handler over cars; showHistory replaces it with one over its own list of
        // the same entries.
        adapter.setOnItemClickListener(new TestAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                Intent intent = new Intent();
                intent.putExtra("carId", cars.get(index).getId());
                intent.setClass(getActivity(), CommodityActivity.class);
                startActivityForResult(intent, 101);
            }
        });
    }

    @Override
    public void initData() {
        getFragmentManager().beginTransaction();
    }

    @Override
    public void showError() {
        super.showError();
        // empty_history is inflated into parentView only once and reused afterwards.
        if (emptyView == null) {
            View.inflate(context, R.layout.empty_history, parentView);
            emptyView = parentView.findViewById(R.id.view_empty_history);
        }
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHistory(final List<CarDate> carList) {
        refreshLayout.finishRefresh();

        // cars is emptied before the size check, so an empty result leaves the adapter with no
        // items, and it is told so below.
        cars.clear();
        if (carList.size() > 0) {
            // The previous decoration is removed first so groups from an earlier load are not
            // drawn twice.
            recyclerView.removeItemDecoration(decoration);
            if (emptyView != null) {
                for (int i = 0; i < parentView.getChildCount(); i++) {
                    parentView.getChildAt(i).setVisibility(View.GONE);
                }
                recycleView.setVisibility(View.VISIBLE);
            } else {
                if (noLoginView != null) {
                    for (int i = 0; i < parentView.getChildCount(); i++) {
                        parentView.getChildAt(i).setVisibility(View.GONE);
                    }
                    recycleView.setVisibility(View.VISIBLE);
                }
            }
            hideLoading();

            // Groups are flattened in order: two groups holding 2 and 3 entries give 5 rows, and
            // the decoration is told 5 items over 3 columns.
            final List<CarVo> historyList=new ArrayList<>();
            for (int i=0;i<carList.size();i++){
                historyList.addAll(carList.get(i).getHistory());
            }

            decoration = new GridDecoration(historyList.size(), 3) {
                @Override
                public String getGroupName(int position) {
                    // Each row's group name is its entry's history date as text, passed through
                    // formatDate.
                    return formatDate(historyList.get(position).getHistoryDate().toString());
                }
            };
            decoration.setColor(getResources().getColor(R.color.gry_f2));
            recyclerView.addItemDecoration(decoration);

            cars.addAll(historyList);
            adapter.notifyDataSetChanged();
            // Replaces the click handler so taps index historyList, which holds the same entries
            // as cars after the addAll above.
            adapter.setOnItemClickListener(new TestAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int index) {
                    Intent intent = new Intent();
                    intent.putExtra("carId", historyList.get(index).getId());
                    intent.setClass(getActivity(), CommodityActivity.class);
                    startActivityForResult(intent, 101);
                }
            });


        } else {
            if (noLoginView != null) {
                noLoginView.setVisibility(View.GONE);
            }
            // The no-login view is hidden so only the empty-history view remains.
            adapter.notifyDataSetChanged();
            showError();
        }
    }

    public void reload() {
        if (presenter != null && !pendingInit) {
            presenter.loadUser();
        }
    }

    @Override
    public void showHttpError() {
        super.showHttpError();

        //隐藏刷新动画
        refreshLayout.finishRefresh();

        // The empty and no-login views are hidden so only the base error layout shows; its retry
        // button starts again from loadUser.
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (noLoginView != null) {
            noLoginView.setVisibility(View.GONE);
        }
        loadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    presenter.loadUser();
                }
            }
        });
    }

    @Override
    public void onLoginExpired() {
        showEmpty();
    }

    @Override
    public void onLoginSuccess() {
        // Marks that a login has happened, which lets setUserVisibleHint refresh the tabs from now
        // on.
        needRefresh = true;
        presenter.loadDates();
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // empty_no_login is inflated only once; onLoginExpired shows it through this method.
        if (noLoginView == null) {
            View.inflate(context, R.layout.empty_no_login, parentView);
            noLoginView = parentView.findViewById(R.id.view_empty_no_login);
        }
        noLoginView.setVisibility(View.VISIBLE);
    }

    /**
     * Reads text in the pattern EEE MMM dd hh:mm:ss z yyyy, with English day and month names, and
     * returns the same instant as yyyy-MM-dd; text that fails to parse comes back unchanged.
     */
    private String formatDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd hh:mm:ss z yyyy", Locale.ENGLISH);
        Date d = null;
        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // Text the pattern cannot read is used as the group name as it is.
            return date;
        }
        // The output format uses the default locale and time zone, so the day shown is the day in
        // the device's zone.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        System.out.println(sdf.format(d));
        return sdf.format(d);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 201 reloads; the request code is not checked.
        switch (resultCode) {
            case 201:
                MineMainFragment mineFragment = (MineMainFragment) getParentFragment();
                mineFragment.refreshTabs();
                presenter.loadDates();
                break;
        }
    }
}
