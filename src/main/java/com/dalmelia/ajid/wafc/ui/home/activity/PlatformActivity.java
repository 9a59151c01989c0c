/*
 * Lists the platform's own cars in a two-column grid under a header image and opens a car's detail
 * page when it is tapped. initData asks for the header image through presenter.loadPlatformBack
 * and for the cars through loadCars, and the presenter answers with showCarResult and showCarVos.
 * Only cars whose isUs is 1 are kept, and pull-to-refresh reloads just the car list.
 */
package com.dalmelia.ajid.wafc.ui.home.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.donkingliang.headerviewadapter.view.HeaderRecyclerView;
import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.base.BaseActivity;
import com.dalmelia.ajid.wafc.model.bean.Result;
import com.dalmelia.ajid.wafc.model.bean.vo.CarVo;
import com.dalmelia.ajid.wafc.ui.home.adapter.PlatformAdapter;
import com.dalmelia.ajid.wafc.ui.type.activity.CommodityActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CarListPresenter;
import unnamed.CarVoComponent;
import unnamed.RefreshLayout;
import unnamed.RefreshListener;

/**
 * @Description: 平台车型
 */
public class PlatformActivity extends BaseActivity<CarListPresenter> implements CarVoComponent.CarVoView, PlatformAdapter.OnItemClickListener {

    PlatformAdapter adapter;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    private GridLayoutManager layoutManager;
    List<CarVo> carList = new ArrayList<>();

    @BindView(R.id.recycle_view)
    public HeaderRecyclerView recyclerView;

    private View headView;
    private View footView;

    private String headerImageUrl;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_platform;
    }

    @Override
    public void initView() {
        createComponent().inject(PlatformActivity.this);
    }

    @Override
    public void initData() {
        //toolbar
        setupToolbar(toolbar);

        adapter = new PlatformAdapter(this, carList);
        layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);

        //初始化适配器
        recyclerView.setAdapter(adapter);
        //创建并设置Header和Footer
        headView = LayoutInflater.from(this).inflate(R.layout.activity_platform_head, recyclerView, false);
        footView = LayoutInflater.from(this).inflate(R.layout.foot_view, recyclerView, false);
        // Adds the header and footer only once, so a second initData call does not duplicate them.
        if (recyclerView.getHeadersCount() == 0) {
            recyclerView.addHeaderView(headView);
        }
        if (recyclerView.getFootersCount() == 0) {
            recyclerView.addFooterView(footView);
        }
        adapter.setOnItemClickListener(this);
        // The header image comes back through showCarResult, and the car list comes back
        // separately through showCarVos.
        presenter.loadPlatformBack();

        loadCars();

        refreshLayout.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                PlatformActivity.this.loadCars();
                // The spinner stops after 1000 ms whatever the request does, because showCarVos
                // does not end it.
                refreshLayout.finishRefresh(1000);
            }
        });
        refreshLayout.setEnableLoadMore(false);
    }

    private void loadCars() {
        Map<String, Object> params = new HashMap<>();
        // typeId 0 is the only filter sent; the selection of platform cars happens afterwards in
        // showCarVos.
        params.put("typeId", 0);
        presenter.loadCars(params);
    }

    @Override
    public void showCarVos(List<CarVo> resultVo) {
        carList.clear();
        for (CarVo carVo : resultVo) {
            // Keeps only cars with isUs equal to 1: from five results where two have isUs 1, the
            // grid shows two.
            if (carVo.getIsUs() == 1) {
                carList.add(carVo);
            }
        }
        // A new adapter replaces the old one, so the click listener has to be attached again
        // below.
        adapter = new PlatformAdapter(PlatformActivity.this, carList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void showCarResult(Result<String> model) {
        if (model.isSuccess()) {
            // On success rows holds the header image URL, which is loaded into the header's image
            // view.
            headerImageUrl = model.getRows();
            ImageView imageView = headView.findViewById(R.id.image);
            Glide.with(this).load(model.getRows()).into(imageView);
            adapter.notifyDataSetChanged();
            hideLoading();

        } else {
            // On failure only the server message is shown, and the header image stays as it was.
            showShortToast(model.getMessage());
        }
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent();
        // Uses plain startActivity: unlike FeatureActivity, this screen waits for no result.
        intent.putExtra("carId", carList.get(position).getId());
        intent.setClass(this, CommodityActivity.class);
        startActivity(intent);
    }
}
