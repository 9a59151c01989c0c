/*
 * Favourites page: a two-column grid of CollectionAdapter rows over the cars list, with pull to
 * refresh. Loading starts at loadUser in initWidget; onLoginSuccess then loads the cars into
 * showCollection, while onLoginExpired shows the no-login view. The empty, no-login and error
 * views are inflated into parentView at most once and afterwards only shown or hidden. Removing an
 * item, and a result of 201 from a started screen, both refresh the parent MineMainFragment's tabs
 * and reload the cars, so this fragment must sit inside a MineMainFragment.
 */
package com.dalmelia.ajid.wafc.ui.mine.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.base.RootFragment;
import com.dalmelia.ajid.wafc.model.bean.ResultMessage;
import com.dalmelia.ajid.wafc.model.bean.vo.CarVo;
import com.dalmelia.ajid.wafc.ui.main.MainActivity;
import com.dalmelia.ajid.wafc.ui.mine.adapter.CollectionAdapter;
import com.dalmelia.ajid.wafc.ui.type.activity.CommodityActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.CarPresenter;
import unnamed.CollectionContract;
import unnamed.RefreshLayout;
import unnamed.RefreshListener;

/**
 * 收藏页面
 */

public class CollectionFragment extends RootFragment<CarPresenter> implements CollectionContract.View, View.OnClickListener, CollectionAdapter.OnDeleteClickListener {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycleView)
    public RecyclerView recyclerView;

    CollectionAdapter adapter;//使用的适配器

    private View emptyView;
    private View noLoginView;
    private TextView findButton;
    private MineMainFragment mineFragment;

    /**
     * Cleared and refilled by showCollection; onDeleteClick and onItemClick index it with adapter
     * positions, so its order must match the rows shown.
     */
    List<CarVo> cars = new ArrayList<>();

    /**
     * True until initWidget has wired up the views and asked for the user; reload and
     * setUserVisibleHint do nothing while it is set.
     */
    private boolean pendingInit = true;
    /**
     * Set after the first successful login and never cleared; from then on, visibility changes
     * refresh the tabs and reload.
     */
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
        // Visibility hints can arrive before initWidget, so both flags must agree before the
        // parent and the presenter are touched.
        if (isVisibleToUser && !pendingInit && needRefresh) {
            mineFragment = (MineMainFragment) getParentFragment();
            mineFragment.refreshTabs();
            presenter.loadUser();
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();

        //设置RecyclerView管理器
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);

        //设置Adapter
        adapter = new CollectionAdapter(getActivity(), cars);
        recyclerView.setAdapter(adapter);
        adapter.setOnDeleteClickListener(this);
        // The first load goes through loadUser, and pendingInit is cleared only after it; pull to
        // refresh later skips the user and reloads only the cars.
        presenter.loadUser();
        pendingInit = false;
        refreshLayout.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadCars();
            }
        });
        // Load more is off; pulling down is the only way to fetch again.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void showError() {
        super.showError();
        if (emptyView == null) {
            View.inflate(context, R.layout.empty_collection, parentView);
            emptyView = parentView.findViewById(R.id.view_empty_collection);
        }

        // The find button is set up on every call, whether the empty view was just inflated or
        // reused; its taps go to onClick.
        findButton = emptyView.findViewById(R.id.tv_find);
        findButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        findButton.getPaint().setAntiAlias(true);
        findButton.setOnClickListener(this);

        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCollection(List<CarVo> carList) {
        refreshLayout.finishRefresh();


        //更新显示的数据
        cars.clear();
        cars.addAll(carList);

        // Views are hidden only once the empty or no-login view exists: then every child of
        // parentView is hidden and the list is shown again; on a first, non-empty load nothing is
        // hidden.
        if (carList.size() > 0) {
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
        } else {
            // An empty result hides the no-login view so only the empty-collection view remains.
            if (noLoginView != null) {
                noLoginView.setVisibility(View.GONE);
            }
            showError();
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            // When no adapter exists yet, a new one is built over carList itself rather than cars.
            adapter = new CollectionAdapter(getActivity(), carList);
            recyclerView.setAdapter(adapter);
            adapter.setOnDeleteClickListener(this);
        }
    }

    /**
     * Does nothing until initWidget has run; the page loads the user then.
     */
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
    public void onCancelResult(ResultMessage resultMessage) {
        // On success the parent's tabs are refreshed and the cars reloaded; the message is shown
        // either way.
        if (resultMessage.isSuccess()) {
            MineMainFragment mineFragment = (MineMainFragment) getParentFragment();
            mineFragment.refreshTabs();
            presenter.loadCars();

        }
        showShortToast(resultMessage.getMessage());
    }

    @Override
    public void onLoginExpired() {
        showEmpty();
    }

    @Override
    public void onLoginSuccess() {
        needRefresh = true;
        presenter.loadCars();
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        if (noLoginView == null) {
            View.inflate(context, R.layout.empty_no_login, parentView);
            noLoginView = parentView.findViewById(R.id.view_empty_no_login);
        }
        noLoginView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDeleteClick(int position) {
        // The position comes from the adapter, so it indexes cars; the car's id is what gets
        // cancelled.
        presenter.cancelCollection(cars.get(position).getId());
    }

    @Override
    public void initData() {
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent();
        intent.putExtra("carId", cars.get(position).getId());
        intent.setClass(getActivity(), CommodityActivity.class);
        startActivityForResult(intent, 101);
    }

    @Override
    public void onClick(View v) {
        MainActivity activity = (MainActivity) getActivity();
        // Switches the host to tab 1 only when it is not already there, and checks the drawer item
        // to match; the host must be a MainActivity for the cast.
        if (activity != null && activity.currentTab != 1) {
            activity.switchFragment(3, 1);
            activity.drawerTypeItem.setChecked(true);
            activity.currentTab = 1;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 201 triggers a reload; any other result is ignored.
        switch (resultCode) {
            case 201:
                MineMainFragment mineFragment = (MineMainFragment) getParentFragment();
                mineFragment.refreshTabs();
                presenter.loadCars();
                break;
        }
    }
}
