/*
 * Lists the user's addresses and lets them pick, add, edit, set as default or delete one. Results
 * of loadAddresses arrive in showAddresses, which rebuilds the adapter. The list is loaded on
 * start, on pull-to-refresh, after a successful save or delete, and on result codes 105 and 106.
 * Add and edit open AddressActivity for a result, and its codes decide whether to reload, dismiss
 * the long-press dialog or toast. Tapping a row returns that address to the caller with code 104;
 * finishWithResult returns 201.
 */
package com.dalmelia.ajid.wafc.ui.mine.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.base.BaseActivity;
import com.dalmelia.ajid.wafc.model.bean.Address;
import com.dalmelia.ajid.wafc.model.bean.ResultMessage;
import com.dalmelia.ajid.wafc.ui.mine.adapter.ChooseAddressAdapter;
import android.support.v7.widget.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AddressPresenter;
import unnamed.ChooseAddressView;
import unnamed.GiftDialog;
import unnamed.RefreshLayout;
import unnamed.RefreshListener;

public class ChooseAddressActivity extends BaseActivity<AddressPresenter> implements ChooseAddressView.Callback, ChooseAddressAdapter.AddressClickListener {
    @BindView(R.id.recycleView)
    public RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Replaced whole by showAddresses; adapter positions index into this list.
     */
    ChooseAddressAdapter adapter;
    List<Address> addresses = new ArrayList<>();
    /**
     * Long-press action dialog, kept so that result and delete callbacks can dismiss it; null
     * until the first long press.
     */
    private GiftDialog dialog;

    @Override
    public void initView() {
        createComponent().inject(this);
    }

    @Override
    public void initData() {
        setupToolbar(toolbar);
        presenter.loadAddresses();
        refreshLayout.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadAddresses();
                // Closes the refresh spinner after a 200 ms delay, not when the load completes.
                refreshLayout.finishRefresh(200);
            }
        });
        refreshLayout.setEnableLoadMore(false);
    }

    @OnClick(R.id.btn_add)
    public void onClick(View v){
        Intent intent=new Intent();
        intent.setClass(this,AddressActivity.class);
        // Request code 103; onActivityResult only checks the result code, so add and edit results
        // are handled alike.
        startActivityForResult(intent,103);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 105 means added and 106 means edited, and both reload; 107 comes from
        // AddressActivity.finishWithResult and only dismisses and toasts.
        if (resultCode==105){
            presenter.loadAddresses();
        }
        else if (resultCode==106){
            if (dialog!=null){
                dialog.dismiss();
            }
            presenter.loadAddresses();
        }
        else if (resultCode==107){
            if (dialog!=null){
                dialog.dismiss();
            }
            showShortToast("取消操作！");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_address;
    }

    @Override
    public void showAddresses(List<Address> addresses) {
        // Runs on every load and creates a new layout manager and adapter each time, so the list
        // shows exactly the latest data.
        this.addresses = addresses;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置recyclerView布局
        recyclerView.setLayoutManager(layoutManager);
        //设置recyclerView分割线
        // Only once: each reload would otherwise add another divider's height between the rows.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        }
        adapter = new ChooseAddressAdapter(this, addresses);
        //设置recyclerView适配器
        recyclerView.setAdapter(adapter);
        //设置点击事件监听
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onDeleteResult(ResultMessage message) {
        if (message.isSuccess()){
            if (dialog!=null){
                dialog.dismiss();
            }
            presenter.loadAddresses();
        }
        showShortToast(message.getMessage());
    }

    @Override
    public void onSaveResult(ResultMessage message) {
        if (message.isSuccess()){
            // Only reached through the set-default action, whose dialog was already dismissed
            // before the request.
            hideLoading();

            presenter.loadAddresses();
        }
        showShortToast(message.getMessage());
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent();
        intent.putExtra("address", addresses.get(position));
        setResult(104, intent);
        finish();
    }

    @Override
    public void finishWithResult() {
        setResult(201, new Intent());
        finish();
    }

    @Override
    public void onItemLongClick(final int position) {
        // position is final so every dialog action works on the long-pressed row. Edit opens
        // AddressActivity with request code 106. Set-default resends all fields of that row with
        // tacit 1. Delete sends only the id.
        dialog = new GiftDialog
                .DialogBuilder(this)
                .setCancelable(true)
                .inflateView(R.layout.item_dialog_address)
                .setWidth(330)
                .setHeight(300)
                .setClickListener(R.id.tv_bj, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent();
                        intent.setClass(ChooseAddressActivity.this,AddressActivity.class);
                        intent.putExtra("address",addresses.get(position));
                        startActivityForResult(intent,106);
                    }
                })
                .setClickListener(R.id.tv_mr, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog!=null){
                            dialog.dismiss();
                        }
                        Map<String, Object> params =new HashMap<>();
                        params.put("id",addresses.get(position).getId());
                        params.put("name",addresses.get(position).getName());
                        params.put("phone",addresses.get(position).getPhone());
                        params.put("province",addresses.get(position).getProvince());
                        params.put("city",addresses.get(position).getCity());
                        params.put("region",addresses.get(position).getRegion());
                        params.put("detail",addresses.get(position).getDetail());
                        params.put("tacit",1);
                        presenter.saveAddress(params);
                    }
                })
                .setClickListener(R.id.tv_sc, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.deleteAddress(addresses.get(position).getId());
                    }
                }).create();
        dialog.show();
    }

}
