package com.dalmelia.ajid.wafc.ui.inbox.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.base.RootFragment;
import com.dalmelia.ajid.wafc.model.bean.vo.CarApplyVo;
import com.dalmelia.ajid.wafc.ui.inbox.adapter.InboxAdapter;
import com.dalmelia.ajid.wafc.ui.main.MainActivity;
import com.dalmelia.ajid.wafc.ui.main.activity.LoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.CarApplyPresenter;
import unnamed.InboxContract;
import unnamed.RefreshLayout;
import unnamed.RefreshListener;

public class InboxFragment extends RootFragment<CarApplyPresenter> implements InboxContract.InboxView, View.OnClickListener {
    @BindView(R.id.recycleView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    private List<CarApplyVo> cars = new ArrayList<>();
    private InboxAdapter adapter;
    private View emptyView, loginEmptyView;
    private TextView findText, loginText;

    @Override
    public void initView() {
        createComponent().inject(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inbox, container, false);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        adapter = new InboxAdapter(getActivity(), cars);
        recyclerView.setAdapter(adapter);
        // The first load runs as soon as the list and adapter exist.
        this.presenter.loadApplyList();
        refreshLayout.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadApplyList();
            }
        });
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * This only starts a new load; views change when the result arrives.
     */
    public void refreshApplies() {
        if (presenter != null) {
            presenter.loadApplyList();
        }
    }

    @Override
    public void showHttpError() {
        super.showHttpError();
        refreshLayout.finishRefresh();
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (loginEmptyView != null) {
            loginEmptyView.setVisibility(View.GONE);
        }
        // A new listener replaces the old one on each error, so the retry button always reloads
        // once.
        loadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presenter != null) {
                    presenter.loadApplyList();
                }
            }
        });
    }

    @Override
    public void showApplies(List<CarApplyVo> cars) {
        refreshLayout.finishRefresh();
        // The adapter holds this same list, so it is refilled in place instead of replaced.
        this.cars.clear();
        this.cars.addAll(cars);
        if (cars.size() > 0) {
            // Both branches do the same thing: whichever empty view exists, every child of
            // parentView is hidden and the list shown.
            if (emptyView != null) {
                for (int i = 0; i < parentView.getChildCount(); i++) {
                    parentView.getChildAt(i).setVisibility(View.GONE);
                }
                recycleView.setVisibility(View.VISIBLE);
            } else if (loginEmptyView != null) {
                for (int i = 0; i < parentView.getChildCount(); i++) {
                    parentView.getChildAt(i).setVisibility(View.GONE);
                }
                recycleView.setVisibility(View.VISIBLE);
            }
            hideLoading();
            adapter.notifyDataSetChanged();
        } else {
            // Hides the login view before the no-data view is shown, so only one empty state is
            // visible.
            if (loginEmptyView != null) {
                for (int i = 0; i < parentView.getChildCount(); i++) {
                    parentView.getChildAt(i).setVisibility(View.GONE);
                }
            }
            adapter.notifyDataSetChanged();
            showError();
        }
    }

    @Override
    public void showNotLogin() {
        showEmpty();
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // The login layout is inflated once; later calls reuse it and only set it up again.
        if (loginEmptyView == null) {
            View.inflate(context, R.layout.empty_inbox_login, parentView);
            loginEmptyView = parentView.findViewById(R.id.view_empty_inbox_login);
            loginText = (TextView) loginEmptyView.findViewById(R.id.tv_login);
        }
        //文字加下划线
        loginText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        loginText.getPaint().setAntiAlias(true);
        loginText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Request code 101 comes back in onActivityResult, which reloads the list.
                intent.putExtra("back", 1);
                intent.setClass(getActivity(), LoginActivity.class);
                startActivityForResult(intent, 101);
            }
        });
        loginEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        super.showError();
        // The no-data layout is inflated once; later calls reuse it.
        if (emptyView == null) {
            View.inflate(context, R.layout.empty_inbox, parentView);
            emptyView = parentView.findViewById(R.id.view_empty_inbox);
        }
        findText = (TextView) emptyView.findViewById(R.id.tv_find);
        //文字加下划线
        findText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        findText.getPaint().setAntiAlias(true);
        // Clicks on the find text go to this fragment's onClick.
        findText.setOnClickListener(this);
        emptyView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onClick(View view) {
        MainActivity mainActivity = (MainActivity) getActivity();
        // Does nothing if the host is not MainActivity or tab 1 is already current.
        if (mainActivity != null && mainActivity.currentTab != 1) {
            mainActivity.switchFragment(2, 1);
            mainActivity.drawerTypeItem.setChecked(true);
            // currentTab is set here as well as by the switch so a second click does not switch
            // again.
            mainActivity.currentTab = 1;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.loadApplyList();
        }
    }


    @Override
    public void initData() {

    }
}
