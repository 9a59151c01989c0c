/*
 * Shows the user's exchanges in a three-column grid with pull-to-refresh, as one page inside
 * MineMainFragment's pager. initWidget sets up the grid and asks the presenter for the user.
 * onLoginSuccess then requests the exchanges, which arrive in showExchanges, while onLoginExpired
 * shows a no-login view instead. The firstLoad and dataLoaded flags decide when the page reloads
 * on becoming visible again. Results from IntegrationActivity refresh both the list and the
 * parent's tab counts.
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
import com.dalmelia.ajid.wafc.model.bean.PersonGift;
import com.dalmelia.ajid.wafc.model.bean.RealityExchange;
import com.dalmelia.ajid.wafc.ui.mine.activity.IntegrationActivity;
import com.dalmelia.ajid.wafc.ui.mine.adapter.RucksackAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ExchangeInfoPresenter;
import unnamed.OnRefreshListener;
import unnamed.RealityExchangeComponent;
import unnamed.RefreshLayout;

public class RucksackFragment extends RootFragment<ExchangeInfoPresenter>
        implements RealityExchangeComponent.RealityExchangeView, RucksackAdapter.OnItemClickListener {
    @BindView(R.id.recycleView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    private List<PersonGift> gifts = new ArrayList<>();
    /**
     * This exact list object is given to RucksackAdapter in initWidget. It is only ever changed in
     * place, inside showExchanges.
     */
    private List<RealityExchange> exchanges = new ArrayList<>();
    private View emptyView;
    /**
     * Stays true until initWidget runs. A pager page can receive setUserVisibleHint before its
     * views exist, so no reload may happen while this is true.
     */
    private boolean firstLoad = true;

    /**
     * Only onLoginSuccess sets this, and nothing here clears it. After a login expiry, becoming
     * visible still triggers a reload.
     */
    private boolean dataLoaded = false;
    private RucksackAdapter adapter;

    @Override
    public void initView() {
        createComponent().inject(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_rucksack, viewGroup, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads only after initWidget has run and onLoginSuccess has set dataLoaded. The cast
        // requires this fragment to be hosted in a MineMainFragment, otherwise it throws
        // ClassCastException.
        if (isVisibleToUser && !firstLoad && dataLoaded) {
            ((MineMainFragment) getParentFragment()).refreshTabs();
            presenter.loadUser();
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        adapter = new RucksackAdapter(getActivity(), exchanges);
        // The span count of 3 fills each grid row with three items.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
        firstLoad = false;
        recyclerView.setAdapter(adapter);
        // The first request is loadUser, not loadExchanges. Exchanges are requested only from
        // onLoginSuccess, from pull-to-refresh, or after a 201 result.
        presenter.loadUser();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads only the exchanges, not the user. showExchanges and
                // showHttpError both call finishRefresh, which ends the refresh animation.
                presenter.loadExchanges();
            }
        });
        refreshLayout.setEnableLoadMore(false);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Called by MineMainFragment.refreshUser. The null check lets it run before injection without
     * failing.
     */
    public void reload() {
        if (presenter != null)
            presenter.loadUser();
    }

    @Override
    public void initData() {
    }

    @Override
    public void showHttpError() {
        super.showHttpError();
        refreshLayout.finishRefresh();
        if (emptyView != null)
            emptyView.setVisibility(View.GONE);
        // Each error display swaps the listener on the inherited loadButton, so tapping it retries
        // from loadUser rather than loadExchanges.
        loadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presenter != null)
                    presenter.loadUser();
            }
        });
    }

    @Override
    public void onLoginExpired() {
        showEmpty();
    }

    @Override
    public void showExchanges(List<RealityExchange> list) {
        refreshLayout.finishRefresh();
        exchanges.clear();
        // A blank RealityExchange always sits at index 0, ahead of the server items. Server item k
        // therefore sits at position k+1, and an empty result still leaves one item in the grid.
        exchanges.add(new RealityExchange());
        exchanges.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoginSuccess() {
        // Setting this turns on the reload that setUserVisibleHint performs when the page becomes
        // visible.
        dataLoaded = true;
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        hideLoading();
        presenter.loadExchanges();
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // The no-login layout is attached to parentView only once. Later calls reuse emptyView.
        if (emptyView == null) {
            View.inflate(context, R.layout.empty_no_login, parentView);
            emptyView = parentView.findViewById(R.id.view_empty_no_login);
        }
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onAddClick() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), IntegrationActivity.class);
        // This sends request code 101. onActivityResult looks only at the result code and reacts
        // to 201.
        startActivityForResult(intent, 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 201) {
            ((MineMainFragment) getParentFragment()).refreshTabs();
            presenter.loadExchanges();
        }
    }
}
