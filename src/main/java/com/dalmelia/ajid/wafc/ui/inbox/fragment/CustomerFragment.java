package com.dalmelia.ajid.wafc.ui.inbox.fragment;

import android.annotation.SuppressLint;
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
import com.dalmelia.ajid.wafc.model.bean.CarAgentApply;
import com.dalmelia.ajid.wafc.model.bean.vo.CarApplyVo;
import com.dalmelia.ajid.wafc.ui.inbox.adapter.CustomerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AgentApplyPresenter;
import unnamed.CustomerContract;
import unnamed.RefreshLayout;
import unnamed.RefreshListener;

/**
 * 客户请求列表
 * type可以区部分状态
 */
@SuppressLint("ValidFragment")
public class CustomerFragment extends RootFragment<AgentApplyPresenter> implements CustomerContract.CustomerView, CustomerAdapter.OnItemClickListener, CustomerAdapter.OnItemDeleteClickListener {
    @BindView(R.id.recycleView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    List<CarApplyVo> cars = new ArrayList<>();
    CustomerAdapter adapter;
    private View emptyView;
    private boolean loading = false;
    /**
     * 0, 1 and 2 match the 全部, 保存 and 删除 tabs of CustomerMainFragment.
     */
    private int type;//对应哪个列表
    private CustomerMainFragment parentMainFragment;//父class
    /**
     * Starts true so that a visibility change before initWidget does not load; initWidget sets it
     * false.
     */
    private boolean firstLoad = true;
    private boolean reloadAllowed = true;//重复加载

    @SuppressLint("ValidFragment")
    public CustomerFragment(int type) {
        this.type = type;
    }

    @Override
    public void initView() {
        createComponent().inject(this);
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_customer, container, false);
    }

    /**
     * 监听是否显示,实现懒加载
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // After initWidget, every time this page becomes visible it loads again; a page whose view
        // the pager destroyed loads from initWidget when it is made again.
        if (isVisibleToUser && !firstLoad && getView() != null) {
            presenter.loadApplies(type);
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        adapter = new CustomerAdapter(getActivity(), cars, this.type);
        recyclerView.setAdapter(adapter);
        // The first load runs here, before the parent reference and the firstLoad flag are set.
        this.presenter.loadApplies(type);
        // The cast needs this fragment to be hosted in CustomerMainFragment's child fragment
        // manager.
        this.parentMainFragment = (CustomerMainFragment) this.getParentFragment();
        this.firstLoad = false;
        refreshLayout.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadApplies(CustomerFragment.this.type);
            }
        });
        refreshLayout.setEnableLoadMore(false);
        adapter.setOnItemClickListener(this);
        adapter.setmOnItemDeleteClickListener(this);
    }


    @Override
    public void showHttpError() {
        super.showHttpError();
        refreshLayout.finishRefresh();
        // Blocks reload() until a load succeeds; the retry button below still loads directly.
        reloadAllowed = false;
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        loadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presenter != null) {
                    presenter.loadApplies(type);
                }
            }
        });
    }

    @Override
    public void showError() {
        super.showError();
        //加载空页面
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (parentView.findViewById(R.id.view_empty_customer) == null) {
            View.inflate(context, R.layout.empty_customer, parentView);
        }
        emptyView = parentView.findViewById(R.id.view_empty_customer);
        TextView textView = (TextView) emptyView.findViewById(R.id.tv_content);
        // Any type other than 0, 1 or 2 keeps the layout's own text.
        if (type == 0) {
            textView.setText("目前还没有最新的客户信息");
        } else if (type == 1) {
            textView.setText("目前还没有保存的客户信息");
        } else if (type == 2) {
            textView.setText("目前还没有删除的客户信息");
        }
        emptyView.setVisibility(View.VISIBLE);

    }

    @Override
    public void showCustomers(List<CarAgentApply> applies) {
        refreshLayout.finishRefresh();
        // The old rows are cleared even when the new result is empty.
        cars.clear();
        if (applies.size() > 0) {
            if (emptyView != null) {
                for (int i = 0; i < parentView.getChildCount(); i++) {
                    parentView.getChildAt(i).setVisibility(View.GONE);
                }
                recycleView.setVisibility(View.VISIBLE);
            }
            hideLoading();
            // Flattens the cars of every apply into one list, for example 2 applies with 2 and 3
            // cars give 5 rows.
            for (CarAgentApply carAgentApply : applies) {
                cars.addAll(carAgentApply.getCars());
            }
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
            showError();
        }
        // A successful load, even an empty one, allows reload() again.
        reloadAllowed = true;
    }

    @Override
    public void showLogin() {
        showEmpty();
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        if (parentView.findViewById(R.id.view_empty_no_login) == null) {
            View.inflate(context, R.layout.empty_no_login, parentView);
        }
        emptyView = parentView.findViewById(R.id.view_empty_no_login);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void reload() {
        // A page not yet shown has no list (initWidget), and one whose view the pager destroyed
        // has none left: both load when shown.
        if (presenter != null && adapter != null && getView() != null && reloadAllowed) {
            presenter.loadApplies(type);
        }
        if (parentMainFragment != null && reloadAllowed) {
            parentMainFragment.refreshCounts();
        }

    }


    @Override
    public void initData() {

    }

    @Override
    public void onDeleteClick(int position) {
        if (this.cars.size() > 0) {
            // Delete sends 2 from lists 0 and 1, and 0 from list 2.
            if (this.type == 0) {
                presenter.changeApplyStatus(this.cars.get(position).getId(), 2);
            } else if (this.type == 2) {
                presenter.changeApplyStatus(this.cars.get(position).getId(), 0);
            } else if (this.type == 1) {
                presenter.changeApplyStatus(this.cars.get(position).getId(), 2);
            }
        }
    }


    @Override
    public void onItemClick(int position) {
        // A click sends 1 from lists 0 and 2, and 0 from list 1.
        if (this.cars.size() > 0) {
            if (this.type == 0) {
                presenter.changeApplyStatus(this.cars.get(position).getId(), 1);
            } else if (this.type == 1) {
                presenter.changeApplyStatus(this.cars.get(position).getId(), 0);
            } else if (this.type == 2) {
                presenter.changeApplyStatus(this.cars.get(position).getId(), 1);
            }
        }
    }
}
