/*
 * Order confirmation for redeeming a gift with delivery. initData loads the user's addresses and
 * reads the gift and count from the intent. onAddressesLoaded then shows a default address, or
 * shows the no-address panel when the list is empty. Either panel opens ChooseAddressActivity,
 * where code 104 brings back a chosen address and 201 triggers a reload. Submit needs both a gift
 * and an address, and a successful onOrderResult finishes with 201.
 */
package com.dalmelia.ajid.wafc.ui.mine.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.base.BaseActivity;
import com.dalmelia.ajid.wafc.model.bean.Address;
import com.dalmelia.ajid.wafc.model.bean.Gift;
import com.dalmelia.ajid.wafc.model.bean.ResultMessage;

import java.util.List;

import unnamed.DistributionView;
import unnamed.OrderSubmitPresenter;
import unnamed.TextStyleBuilder;

public class DistributionActivity extends BaseActivity<OrderSubmitPresenter> implements DistributionView.Callback {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_number)
    public TextView tvNumber;
    @BindView(R.id.tv_banner)
    public TextView tvBanner;
    @BindView(R.id.iv_img)
    public ImageView imageView;
    @BindView(R.id.rl_area_no)
    public RelativeLayout rlAreaNo;
    @BindView(R.id.rl_area)
    public LinearLayout rlArea;
    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.tv_user)
    public TextView tvUser;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.tv_down)
    public TextView tvDown;
    private Gift gift;
    /**
     * Quantity shown as "×count"; stays 1 when the intent carries no count.
     */
    private int count = 1;
    /**
     * Address the order ships to; set by onAddressesLoaded or a 104 result, and null when the user
     * has none.
     */
    private Address address;
    /**
     * Blue prefix placed before a default address in the area label.
     */
    private String defaultAddressText="【默认地址】";

    @Override
    public void initView() {
        createComponent().inject(this);
    }

    @Override
    public void initData() {
        setupToolbar(toolbar);
        presenter.loadAddresses();
        if (getIntent().hasExtra("gift")) {
            gift = (Gift) getIntent().getSerializableExtra("gift");
            count = getIntent().getIntExtra("count", 1);
            showGift();
        }

    }

    private void showGift() {
        tvNumber.setText("×" + count);
        tvBanner.setText(gift.getName());
        Glide.with(this).load(gift.getImage()).into(imageView);
    }

    @OnClick(R.id.rl_area_no)
    public void noClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this, ChooseAddressActivity.class);
        // Request codes 101 and 102 differ, but onActivityResult only checks result codes, so both
        // panels behave alike.
        startActivityForResult(intent, 101);
    }

    @OnClick(R.id.rl_area)
    public void areaClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this, ChooseAddressActivity.class);
        startActivityForResult(intent, 102);

    }

    @OnClick(R.id.btn_submit)
    public void submitClick() {
        // Without a gift there is nothing to order.
        if (gift == null) {
            return;
        }
        // Both requests carry the same gift id and count; only redeemRealityGift also takes the
        // address id.
        if (address!=null){
            presenter.redeemGift(gift.getId(),count);
            presenter.redeemRealityGift(address.getId(),gift.getId(),count);

        }
        else {
            showShortToast("请添加收货地址！");
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 104) {
            // 104 comes from ChooseAddressActivity.onItemClick with the picked address in data. A
            // default address (tacit 1) gets the styled prefix, and any other gets a plain label.
            Address mAddress = (Address) data.getSerializableExtra("address");
            address = mAddress;
            if (mAddress.getTacit() == 1) {
                tvArea.setText(TextStyleBuilder.create(this)
                        .append(defaultAddressText, R.dimen.text, R.color.blue)
                        .append(mAddress.getProvince()+mAddress.getCity()+mAddress.getRegion()+mAddress.getDetail(), R.dimen.text, R.color.black).build());
            } else {
                tvArea.setText("收货地址:" + mAddress.getProvince() + mAddress.getCity() + mAddress.getRegion()+ mAddress.getDetail());
            }
            tvUser.setText("收货人：" + mAddress.getName());
            tvPhone.setText(mAddress.getPhone());
            rlAreaNo.setVisibility(View.GONE);
            rlArea.setVisibility(View.VISIBLE);
        }
        // 201 comes from ChooseAddressActivity.finishWithResult, so the addresses are loaded
        // again.
        if (resultCode==201){
            presenter.loadAddresses();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_distribution;
    }

    @Override
    public void onAddressesLoaded(List<Address> addresses) {
        // The loop never breaks, so the last address with tacit 1 wins: tacit values [0,1,1] show
        // the third. If none has tacit 1, the first address is used.
        if (addresses.size() > 0) {
            rlAreaNo.setVisibility(View.GONE);
            rlArea.setVisibility(View.VISIBLE);
            boolean isDefault=false;
            for (Address address : addresses) {
                if (address.getTacit() == 1) {
                    tvUser.setText("收货人：" + address.getName());
                    tvPhone.setText(address.getPhone());
                    tvArea.setText(TextStyleBuilder.create(this)
                            .append(defaultAddressText, R.dimen.text, R.color.blue)
                            .append(address.getProvince()+address.getCity()+address.getRegion()+address.getDetail(), R.dimen.text, R.color.black).build());
                    this.address = address;
                    isDefault=true;
                }
            }
            if (!isDefault){
                tvUser.setText("收货人：" + addresses.get(0).getName());
                tvPhone.setText(addresses.get(0).getPhone());
                tvArea.setText("收货地址:" + addresses.get(0).getProvince() + addresses.get(0).getCity() + addresses.get(0).getRegion() + addresses.get(0).getDetail());
                address = addresses.get(0);
            }
        } else {
            // Cleared so submitClick asks the user to add an address.
            address=null;
            rlAreaNo.setVisibility(View.VISIBLE);
            rlArea.setVisibility(View.GONE);

        }

    }

    @Override
    public void onOrderResult(ResultMessage message) {
        if (message.isSuccess()){
                // Tells the caller the order went through.
                setResult(201,new Intent());
                finish();
        }
        showShortToast(message.getMessage());
    }
}
