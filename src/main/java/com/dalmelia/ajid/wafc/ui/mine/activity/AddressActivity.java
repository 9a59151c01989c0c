/*
 * Creates or edits one delivery address for ChooseAddressActivity. initData picks the mode: an
 * "address" extra fills the form and turns on edit mode, and without it the form starts empty.
 * Tapping the area text loads province data through AddressPicker and opens a wheel dialog. Its
 * selection callbacks write the province, city and region fields and the area label. On submit the
 * form fields and those three fields go into one parameter map. The map is sent to FormPresenter
 * as an update (with the id) or as a new entry, and the presenter callbacks finish the screen with
 * result code 105, 106 or 107.
 */
package com.dalmelia.ajid.wafc.ui.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.base.BaseActivity;
import com.dalmelia.ajid.wafc.model.bean.Address;
import com.dalmelia.ajid.wafc.model.bean.ResultMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.AddressPicker;
import unnamed.AddressPickerDialog;
import unnamed.City;
import unnamed.District;
import unnamed.FormPresenter;
import unnamed.FormView;
import unnamed.Province;

public class AddressActivity extends BaseActivity<FormPresenter> implements FormView.Callback, View.OnClickListener {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.rb_all)
    public CheckBox rbAll;
    @BindView(R.id.ed_area)
    public EditText etArea;
    /**
     * Picked area parts, kept apart from the label because submitClick sends them as separate
     * params; they stay empty until fillForm or a wheel callback sets them.
     */
    public String province = "";
    public String city = "";
    public String region = "";
    /**
     * True only when opened with an existing address; makes submitClick add the address id and
     * call saveForm instead of submitForm.
     */
    private boolean editMode = false;
    private Address address;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    public void initView() {
        createComponent().inject(this);
    }

    @Override
    public void initData() {
        // fillForm reads the address just assigned, so the assignment must come first.
        if (getIntent().hasExtra("address")) {
            address = (Address) getIntent().getSerializableExtra("address");
            fillForm();
            editMode = true;
        }
        setupToolbar(toolbar);
        tvArea.setOnClickListener(this);
    }

    /**
     * Copies the stored address into the views and into province/city/region, so a submit without
     * touching the picker resends the old area. Any tacit value above zero checks the default box.
     */
    private void fillForm() {
        etName.setText(address.getName());
        etPhone.setText(address.getPhone());
        tvArea.setText(address.getProvince() + address.getCity() + address.getRegion());
        province = address.getProvince();
        city = address.getCity();
        region = address.getRegion();
        etArea.setText(address.getDetail());
        if (address.getTacit() > 0) {
            rbAll.setChecked(true);
        } else {
            rbAll.setChecked(false);
        }


    }

    @OnClick(R.id.btn_submit)
    public void submitClick() {
        // Text fields are sent as typed; tacit is 1 when the default box is checked and 0
        // otherwise, e.g. box checked gives {name, phone, province, city, region, detail, tacit:
        // 1}.
        Map<String, Object> params = new HashMap<>();
        params.put("name", etName.getText().toString());
        params.put("phone", etPhone.getText().toString());
        params.put("province", province);
        params.put("city", city);
        params.put("region", region);
        params.put("detail", etArea.getText().toString());
        if (rbAll.isChecked()) {
            params.put("tacit", 1);
        } else {
            params.put("tacit", 0);
        }
        if (editMode) {
            params.put("id", address.getId());
            presenter.saveForm(params);
        } else {
            presenter.submitForm(params);
        }
    }

    @Override
    public void onClick(View v) {
        onAddress4Picker(v);
    }

    @Override
    public void onSubmitResult(ResultMessage resultMessage) {
        // On success 105 tells ChooseAddressActivity a new address was added, so it reloads its
        // list; the toast shows the server message either way.
        if (resultMessage.isSuccess()) {
            setResult(105, new Intent());
            finish();
        }
        hideLoading();

        showShortToast(resultMessage.getMessage());

    }

    /**
     * Code 107 makes ChooseAddressActivity dismiss its action dialog and show a cancel toast
     * without reloading.
     */
    @Override
    public void finishWithResult() {
        setResult(107, new Intent());
        finish();
    }

    @Override
    public void onSaveResult(ResultMessage message) {
        // Code 106 makes ChooseAddressActivity dismiss its action dialog and reload the list.
        if (message.isSuccess()) {
            setResult(106, new Intent());
            finish();
        }
        showShortToast(message.getMessage());
    }

    /**
     * AddressPicker.execute() loads the province data; the dialog is built only in onSuccess, and
     * onFailure just shows a toast. In edit mode the wheels start at the stored province, city and
     * region.
     */
    public void onAddress4Picker(View v) {
        final AddressPicker picker = new AddressPicker(this, new AddressPicker.Listener() {
            @Override
            public void onFailure() {
                showShortToast("数据初始化失败");
            }

            @Override
            public void onSuccess(ArrayList<Province> provinces) {
                AddressPickerDialog picker = new AddressPickerDialog(AddressActivity.this, provinces);
                if (address != null) {
                    picker.setSelected(address.getProvince(), address.getCity(), address.getRegion());
                }

                picker.setOnWheelListener(new AddressPickerDialog.OnWheelListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onProvinceSelected(int position, Province province) {
                        // For these three province codes only the province name is shown, and
                        // only the province is kept, without city and region.
                        if (!"710000".equals(province.getCode()) && !"810000".equals(province.getCode()) && !"820000".equals(province.getCode())) {
                            // A province change resets to its first city and first district. A
                            // placeholder city name (市辖区, 市 or 县) is replaced by the province
                            // name: province P whose first city is 市辖区 with first district D gives
                            // the label PPD.
                            String cityName = "";
                            if (province.getCities().get(0)!=null){
                                cityName = province.getCities().get(0).getName();
                                if ("市辖区".equals(cityName) || "市".equals(cityName) || "县".equals(cityName)){
                                    cityName=picker.getSelectedProvince().getName();
                                }
                            }

                            String areaName = "";
                            if (province.getCities().get(0).getDistricts().get(0)!=null){
                                areaName=province.getCities().get(0).getDistricts().get(0).getName();
                            }
                            AddressActivity.this.province=province.getName();
                            AddressActivity.this.city=cityName;
                            AddressActivity.this.region=areaName;
                            tvArea.setText(picker.getSelectedProvince().getName() + cityName + areaName);
                        }else{
                            AddressActivity.this.province=province.getName();
                            AddressActivity.this.city="";
                            AddressActivity.this.region="";
                            tvArea.setText(picker.getSelectedProvince().getName());
                        }

                    }

                    @Override
                    public void onCitySelected(int position, City city) {
                        // A city change keeps the picker's province and takes the city's first
                        // district, with the same placeholder substitution.
                        String cityName = "";
                        if (city!=null){
                            cityName=city.getName();
                            if ("市辖区".equals(cityName) || "市".equals(cityName) || "县".equals(cityName)){
                                cityName=picker.getSelectedProvince().getName();
                            }
                        }
                        String areaName = "";
                        if (city.getDistricts().get(0)!=null){
                            areaName=city.getDistricts().get(0).getName();
                        }
                        AddressActivity.this.province=picker.getSelectedProvince().getName();
                        AddressActivity.this.city=cityName;
                        AddressActivity.this.region=areaName;
                        tvArea.setText(picker.getSelectedProvince().getName() + cityName + areaName);
                    }

                    @Override
                    public void onDistrictSelected(int position, District district) {
                        // Only the district moved, so the city comes from the picker's current
                        // selection, again with placeholder names swapped for the province name.
                        String cityName = "";
                        if (picker.getSelectedCity()!=null){
                            cityName=picker.getSelectedCity().getName();
                            if ("市辖区".equals(cityName) || "市".equals(cityName) || "县".equals(cityName)){
                                cityName=picker.getSelectedProvince().getName();
                            }
                        }
                        String areaName = "";
                        if (district!=null){
                            areaName=district.getName();
                        }
                        AddressActivity.this.province=picker.getSelectedProvince().getName();
                        AddressActivity.this.city=cityName;
                        AddressActivity.this.region=areaName;
                        tvArea.setText(picker.getSelectedProvince().getName() + cityName + areaName);
                    }
                });

                // The wheel callbacks have already stored every selection, so no OK handler is set
                // here.
                picker.show();
                picker.getOkView().setText("");
                picker.getCancelView().setText("x");

            }
        });
        picker.execute();
    }


}
