/*
 * Collects an application for one car style and sends it through the presenter. The form holds a
 * name, phone, province, city, region, address, payment method and two images. The car comes from
 * the "car" and "position" intent extras. The province comes from a wheel picker that opens once
 * presenter.loadAreas answers onAreasLoaded. Images come from PictureSelector and return in
 * onActivityResult. submitClick validates the form, builds a field map plus a multipart body of
 * the image files, and calls presenter.applyCar. onSubmitResult closes the screen on success and
 * shows the returned message in every case.
 */
package com.dalmelia.ajid.wafc.ui.type.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;
import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.base.BaseActivity;
import com.dalmelia.ajid.wafc.model.bean.Agent;
import com.dalmelia.ajid.wafc.model.bean.Result;
import com.dalmelia.ajid.wafc.model.bean.vo.CarVo;
import com.dalmelia.ajid.wafc.ui.mine.adapter.GridImageAdapter;
import com.dalmelia.ajid.wafc.util.FullyGridLayoutManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AgentPresenter;
import unnamed.ApplyContract;
import unnamed.PictureMimeType;
import unnamed.PictureSelector;
import unnamed.WheelPickerDialog;

public class ApplyActivity extends BaseActivity<AgentPresenter> implements ApplyContract.ApplyView,  View.OnClickListener {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_region)
    public EditText edRegion;
    @BindView(R.id.et_city)
    public EditText edCity;
    @BindView(R.id.ed_area)
    public EditText etArea;
    @BindView(R.id.radiogroup)
    public RadioGroup radioGroup;
    @BindView(R.id.rb_loan)
    public RadioButton rbLoan;
    @BindView(R.id.rb_all)
    public RadioButton rbAll;

    /**
     * The wheel position selected when the picker opens. It starts at 1 and then follows the last
     * wheel selection.
     */
    private int selectedIndex = 1;
    /**
     * The index into carVo's style list that supplies carStyleId. It stays 0 when the extra is
     * missing.
     */
    private int carPosition = 0;
    /**
     * Only the wheel picker listener sets this. While it is still empty, submitClick refuses the
     * form.
     */
    public String province = "";

    /**
     * This stays null unless the intent carries a "car" extra. submitClick reads it without a null
     * check, so submitting depends on that extra being present.
     */
    private CarVo carVo;
    /**
     * Each picker result replaces this list rather than changing it. The adapter and the next
     * picker launch both receive the current list.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    private GridImageAdapter imageAdapter;
    private List<String> areaItems = new ArrayList<>();
    /**
     * Stays true until the radio group reports rb_all. submitClick turns it into the payMethod
     * text.
     */
    private boolean payByLoan = true;

    @Override
    public void initView() {
        createComponent().inject(this);
    }

    @Override
    public void initData() {
        if (getIntent().hasExtra("car")) {
            carVo = (CarVo) getIntent().getSerializableExtra("car");
            carPosition = getIntent().getIntExtra("position", 0);
        }
        tvArea.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });

        // Four columns per row. setMaxCount(2) matches the picker's maxSelectNum(2).
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        GridImageAdapter.OnAddClickListener pickListener = new GridImageAdapter.OnAddClickListener() {
            @Override
            public void onAddClick() {
                openImagePicker();
            }
        };
        imageAdapter = new GridImageAdapter(this, pickListener);
        imageAdapter.setMedia(selectedMedia);
        imageAdapter.setMaxCount(2);
        imageAdapter.setPlaceholderRes(R.mipmap.card);
        recyclerView.setAdapter(imageAdapter);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_all:
                        payByLoan = false;
                        break;
                    case R.id.rb_loan:
                        payByLoan = true;
                        break;
                }
            }
        });
    }

    // Opens the image picker; the selection comes back in onActivityResult with request code 188.
    void openImagePicker() {
        // The picker accepts one or two images, but submitClick needs two. A single pick is
        // therefore accepted here and refused on submit.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(2)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureSelector.Model.MULTIPLE)
                .d(true)
                .c(true)
                .b(true)
                .a(true)
                .glideOverride(160, 160)
                .selectionMedia(selectedMedia)
                .minimumCompressSize(100)
                .forResult(188);
    }

    @OnClick(R.id.btn_submit)
    public void submitClick(View view) {
        // Checks run in order and only the first failure is reported. Missing fields or fewer than
        // two images come first, then a phone shorter than 11 characters, then the phone pattern.
        if (selectedMedia.size() < 2 || TextUtils.isEmpty(etName.getText())
                || TextUtils.isEmpty(etPhone.getText()) || TextUtils.isEmpty(etArea.getText())
                || TextUtils.isEmpty(province) || TextUtils.isEmpty(edCity.getText())
                || TextUtils.isEmpty(edRegion.getText())) {
            showShortToast("请将信息填写完整！");
        } else if (etPhone.length() < 11) {
            showShortToast("联系电话必须大于11位数！");
        } else if (!isValidPhone(etPhone.getText().toString())) {
            showShortToast("联系电话填写错误！");
        } else {
            // Files are built from each LocalMedia path in selection order, so the first picked
            // image becomes part file1.
            List<File> fileList = new ArrayList<>();
            for (LocalMedia media : selectedMedia) {
                fileList.add(new File(media.getPath()));
            }

            Map<String, Object> map = new HashMap<>();
            map.put("name", etName.getText().toString());
            map.put("phone", etPhone.getText().toString());
            map.put("province", province);
            map.put("city", edCity.getText().toString());
            map.put("region", edRegion.getText().toString());
            map.put("address", etArea.getText().toString());
            if (payByLoan)
                map.put("payMethod", "贷款");
            else
                map.put("payMethod", "全款");
            // carStyleId comes from the style at carPosition. A missing car extra, or a position
            // outside the style list, throws here.
            map.put("carStyleId", carVo.getListCarStyle().get(carPosition).getId());

            presenter.applyCar(map, buildMultipartBody(fileList));
        }
    }

    private static boolean isValidPhone(String str) {
        Pattern p = null;
        Matcher m = null;
        boolean b = false;
        // The pattern needs exactly 11 digits: a 1, then a digit from 3 to 8, then nine more
        // digits. A leading 2, or a second digit of 9, fails.
        p = Pattern.compile("^1[3-8][0-9]{9}$"); // 验证手机号
        m = p.matcher(str);
        b = m.matches();
        return b;
    }

    public static MultipartBody buildMultipartBody(List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        int i = 1;
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/octet-stream"), file);
            // Part names are numbered from 1, so two files give parts file1 and file2, each sent
            // under its own file name.
            builder.addFormDataPart("file" + i, file.getName(), requestBody);
            i++;
        }

        // OkHttp's build throws IllegalStateException when no part has been added. submitClick
        // always passes at least two files.
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // The whole returned selection replaces selectedMedia. A result other than
                    // RESULT_OK, or any request code other than 188, leaves the images unchanged.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectedMedia) {
                        Log.i("图片-----》", media.getPath());
                    }
                    imageAdapter.setMedia(selectedMedia);
                    imageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // In initData only tvArea is given this activity as its click listener, so every call here
        // comes from the area field. Each tap loads the areas again.
        presenter.loadAreas();
    }

    public void showAreaPicker() {
        // Each call opens a new dialog over areaItems, the list most recently passed to
        // onAreasLoaded.
        WheelPickerDialog<String> dialog = new WheelPickerDialog<>(this, areaItems);
        dialog.setSameWidth(true);
        dialog.setSelectedIndex(selectedIndex);
        dialog.setCancelable(true);
        dialog.setVisibleItemCount(3);
        dialog.setTextSize(20);
        // Each wheel selection writes tvArea and province at once. The OK view is hidden after
        // show(), so closing the dialog keeps the last selection.
        dialog.setOnWheelListener(new WheelPickerDialog.WheelPickerListener<String>() {
            @Override
            public void onWheelSelected(int position, String text) {
                selectedIndex = position;
                tvArea.setText(text);
                province = text;
            }
        });
        dialog.show();
        dialog.getOkView().setVisibility(View.GONE);
        dialog.getCancelView().setText("×");
    }

    @Override
    public void onSubmitResult(Result<Agent> result) {
        // finish() does not end the method, so hideLoading and the toast still run on success as
        // well as on failure.
        if (result.isSuccess()) {
            finish();
        }
        hideLoading();

        showShortToast(result.getMessage());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply;
    }

    @Override
    public void onAreasLoaded(List<String> areas) {
        // Stores the given list reference rather than a copy, then opens the picker with it.
        this.areaItems = areas;
        showAreaPicker();
    }
}
