/*
 * Runs a car order form in which the user picks a brand, then a model ("introduction"), then a
 * color, then sets a quantity and attaches one image before submitting. The presenter loads each
 * list, and showCarNames, showCarCycles and showCarStyles store it and fill that field's dropdown.
 * Text watchers match typed text against the stored lists to set cycleId and styleId, and clearing
 * an upstream field empties the fields below it. The total is price times count, rounded to two
 * decimals. SubmitClick validates the form, wraps the image in a multipart body and calls
 * presenter.submitCar, and showCarResult closes the screen on success.
 */
package com.dalmelia.ajid.wafc.ui.inbox.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;
import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.base.BaseActivity;
import com.dalmelia.ajid.wafc.model.bean.CarCycle;
import com.dalmelia.ajid.wafc.model.bean.CarStyle;
import com.dalmelia.ajid.wafc.model.bean.ResultMessage;
import com.dalmelia.ajid.wafc.ui.mine.adapter.GridImageAdapter;
import com.dalmelia.ajid.wafc.util.FullyGridLayoutManager;
import com.dalmelia.ajid.wafc.widget.InstantAutoComplete;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.CarComponent;
import unnamed.CarModelPresenter;
import unnamed.PictureMimeType;
import unnamed.PictureSelector;
import unnamed.StringAdapter;

/**
 * Serves as the CarView for CarModelPresenter, receiving loaded lists and the submit result
 * through the show* callbacks.
 */
public class SubmitActivity extends BaseActivity<CarModelPresenter> implements
        CarComponent.CarView {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recycler)
    public RecyclerView recyclerView;//图片上传
    @BindView(R.id.set_name)
    public AutoCompleteTextView setName;
    @BindView(R.id.set_introduction)
    public InstantAutoComplete setIntroduction;
    @BindView(R.id.set_color)
    public InstantAutoComplete setColor;
    @BindView(R.id.tv_count)
    public EditText tvCount;
    @BindView(R.id.tv_down)
    public TextView tvDown;
    @BindView(R.id.tv_up)
    public TextView tvUp;
    @BindView(R.id.tv_money)
    public TextView tvMoney;

    private GridImageAdapter imageAdapter;
    /**
     * Order quantity, starting at 1. It becomes 0 when the quantity field is emptied and feeds
     * every total computed as price * count.
     */
    private int count = 1;
    /**
     * Id of the chosen color style, set to -1 whenever the color text matches no loaded style.
     * SubmitClick refuses any negative value.
     */
    private int styleId = 0;
    /**
     * Unit price in units of 10,000, taken from the selected cycle. It stays 0 until a cycle is
     * picked, so earlier totals show 0.0.
     */
    private double price = 0;

    /**
     * Each of these three lists is replaced by its show* callback and read by the watchers and
     * touch checks to match typed text exactly.
     */
    private List<String> brandNames = new ArrayList<>();
    private List<CarCycle> cycles = new ArrayList<>();
    private List<CarStyle> styles = new ArrayList<>();

    private String brand = "";
    private String introduction = "";
    private String color = "";

    private List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * -1 means the model text matches no loaded cycle, and the color field's touch check refuses
     * it.
     */
    private Integer cycleId = -1; //点击车型的时候，赋值cycleId，主要用于获取风格ID

    /**
     * Set when the brand text exactly equals a loaded brand name and reset whenever the brand text
     * changes.
     */
    public boolean introductionMatched = false;
    /**
     * This flag and colorValid are set inside an onTextChanged loop and cleared in
     * afterTextChanged, so each edit is judged afresh.
     */
    public boolean introductionValid = false;
    public boolean colorValid = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_submit;
    }

    @Override
    public void initView() {
        createComponent().inject(this);
    }

    @Override
    public void initData() {
        // The brand list arrives later through showCarNames.
        presenter.loadBrandNames();

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        imageAdapter = new GridImageAdapter(this, pickListener);
        // The adapter is given the same list the picker returns to, and at most one image is
        // allowed.
        imageAdapter.setMedia(selectedMedia);
        imageAdapter.setMaxCount(1);
        imageAdapter.setPlaceholderRes(R.mipmap.payment);
        recyclerView.setAdapter(imageAdapter);

        setName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke requests the cycles for the current brand text.
                presenter.loadCycles(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the model and color fires their own watchers, which reset cycleId and
                // styleId.
                setIntroduction.setText(null);
                setColor.setText(null);
                introductionMatched = false;

            }
        });

        // The model field only becomes focusable when the brand text exactly equals a loaded
        // brand. Returning false lets the normal touch handling run after this check.
        setIntroduction.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (TextUtils.isEmpty(setName.getText().toString())) {
                    showShortToast("请选择品牌");
                    view.setFocusable(false);
                    view.setFocusableInTouchMode(false);
                } else {
                    for (String s : brandNames) {
                        if (setName.getText().toString().equals(s)) {
                            view.setFocusable(true);
                            view.setFocusableInTouchMode(true);
                            setIntroduction.showDropDown();
                            introductionMatched = true;
                        }
                    }
                    if (!introductionMatched) {
                        showShortToast("请选择正确品牌！");
                        view.setFocusable(false);
                        view.setFocusableInTouchMode(false);
                    }
                }
                return false;
            }
        });

        setIntroduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // No break, so if several cycles share the text, the last one wins. Partial text
                // such as half a model name leaves introductionValid false, which resets both ids
                // to -1.
                for (CarCycle cy : cycles) {
                    if (cy.getIntroduction().equals(charSequence.toString())) {
                        cycleId = cy.getId();
                        introductionValid = true;
                    }
                }
                if (!introductionValid) {
                    cycleId = -1;
                    styleId = -1;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the color cascades to the color watcher, which sets styleId to -1.
                setColor.setText(null);
                introductionValid = false;
            }
        });

        setColor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The color field only opens once the model is non-empty and resolved to a cycleId
                // of 0 or more.
                if (TextUtils.isEmpty(setIntroduction.getText().toString())) {
                    showShortToast("请选择车型");
                    view.setFocusable(false);
                    view.setFocusableInTouchMode(false);
                } else if (cycleId >= 0) {
                    view.setFocusable(true);
                    view.setFocusableInTouchMode(true);
                    setColor.showDropDown();
                } else {
                    view.setFocusable(false);
                    view.setFocusableInTouchMode(false);
                    showShortToast("请选择正确车型！");
                }

                return false;
            }
        });

        setColor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Uses the same exact-match rule as the model field, applied to color names.
                for (CarStyle cs : styles) {
                    if (cs.getColorName().equals(charSequence.toString())) {
                        styleId = cs.getId();
                        colorValid = true;
                    }
                }
                if (!colorValid) {
                    styleId = -1;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                colorValid = false;
            }
        });

        // Nine digits keep a typed quantity within an int.
        tvCount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        tvCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty field sets count to 0 and leaves the shown total as it was. SubmitClick
                // rejects an empty field anyway.
                if ("".equals(charSequence.toString())) {
                    count = 0;
                } else {
                    count = Integer.valueOf(charSequence.toString());
                    // For example, a price of 15.8 times 3 gives 47.400000000000006, which is
                    // rounded half-up to two places and shown as ¥ 47.4万, because doubleValue
                    // drops trailing zeros.
                    double v = price * count;
                    BigDecimal b1 = new BigDecimal(v);
                    double money = b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    tvMoney.setText("¥ " + money + "万");
                    updateDownButton();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // With count at 1, this shows the disabled look of the decrement button.
        updateDownButton();
        setupToolbar(toolbar);
    }

    private GridImageAdapter.OnAddClickListener pickListener = new GridImageAdapter.OnAddClickListener() {
        @Override
        public void onAddClick() {
            openPictureSelector();
        }
    };

    /**
     * Opens the gallery for exactly one image and passes the current selection so it appears
     * preselected. The result returns to onActivityResult under request code 188.
     */
    void openPictureSelector() {
        PictureSelector
                .create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureSelector.Model.MULTIPLE)
                .d(true)
                .c(true)
                .b(true)
                .a(true)
                .glideOverride(160, 160)
                .selectionMedia(selectedMedia)//传入已选图片
                .minimumCompressSize(100)
                .forResult(188);//结果回调
    }

    @OnClick(R.id.tv_down)
    public void DownClick(View view) {
        // This button never takes count below 1. If the field was emptied (count 0), count stays 0
        // and the field shows "0".
        if (count > 1) {
            --count;
        }
        // setText also fires the quantity watcher, which recomputes the same total before the
        // lines below do it again.
        tvCount.setText("" + count);
        double v = price * count;
        BigDecimal b1 = new BigDecimal(v);
        double money = b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        tvMoney.setText("¥ " + money + "万");
        updateDownButton();
    }

    /**
     * Switches the decrement button's background to show whether decrementing is possible.
     */
    private void updateDownButton() {
        if (count <= 1) {
            tvDown.setBackground(ContextCompat.getDrawable(this, R.mipmap.order_down_no));
        } else {
            tvDown.setBackground(ContextCompat.getDrawable(this, R.mipmap.order_down));
        }
    }

    @OnClick(R.id.tv_up)
    public void upClick(View view) {
        ++count;
        tvCount.setText("" + count);
        double v = price * count;
        BigDecimal b1 = new BigDecimal(v);
        double money = b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        tvMoney.setText("¥ " + money + "万");
        updateDownButton();
    }

    @OnClick(R.id.submit)
    public void SubmitClick(View v) {

        // Checks run in this order: all fields filled, one image chosen, color resolved to a
        // style, then quantity above zero.
        if (TextUtils.isEmpty(setName.getText()) || TextUtils.isEmpty(setIntroduction.getText()) || TextUtils.isEmpty(setColor.getText()) || TextUtils.isEmpty(tvCount.getText())) {
            showShortToast("请将信息填写完整！");
            return;
        }

        if (selectedMedia.size() < 1) {
            showShortToast("上传完整汇款凭证！");
            return;
        }

        // styleId is negative when the color text matches no loaded style.
        if (styleId < 0) {
            showShortToast("填写的信息错误！");
            return;
        }

        // Text such as "0" or "000" passes the empty check but is stopped here.
        if (Integer.valueOf(tvCount.getText().toString()) <= 0) {
            showShortToast("数量不能为0！");
            return;
        }


        // Turns each selected image's local path into a File for upload.
        List<File> files = new ArrayList<>();
        for (LocalMedia localMedia : selectedMedia) {
            files.add(new File(localMedia.getPath()));
        }

        presenter.submitCar(styleId, Integer.valueOf(tvCount.getText().toString()), createMultipartBody(files));

    }


    /**
     * Adds each file as a form part named "file" under its own file name, and FORM makes the body
     * multipart/form-data. OkHttp's build throws when no parts were added, and SubmitClick's image
     * check ensures at least one.
     */
    public static MultipartBody createMultipartBody(List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (File file : files) {
            RequestBody requestBody = RequestBody
                    .create(MediaType.parse("multipart/octet-stream"), file);
            builder.addFormDataPart("file", file.getName(), requestBody);
        }

        builder.setType(MultipartBody.FORM);

        return builder.build();
    }

    /**
     * Closes the screen only on success, but shows the server message either way.
     */
    @Override
    public void showCarResult(ResultMessage resultMessage) {

        if (resultMessage.isSuccess()) {
            finish();
        }
        showShortToast(resultMessage.getMessage());
    }

    @Override
    public void showCarNames(final List<String> carNames) {
        // Stored so the model field's touch check can require an exact brand match.
        brandNames = carNames;
        StringAdapter adapter = new StringAdapter<String>(this, R.layout.item_textview, carNames);
        setName.setAdapter(adapter);
        setName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking a suggestion reloads the cycles for the chosen brand text.
                final String carModel = (String) setName.getAdapter().getItem(i);
                presenter.loadCycles(setName.getText().toString());
            }
        });

    }

    @Override
    public void showCarCycles(final List<CarCycle> cycles) {
        // Stored so the model watcher can turn typed text into a cycleId.
        this.cycles = cycles;
        List<String> introds = new ArrayList<>();
        for (CarCycle cy : cycles) {
            introds.add(cy.getIntroduction());
        }

        ArrayAdapter adapter = new ArrayAdapter<String>(this, R.layout.item_textview, introds);
        setIntroduction.setAdapter(adapter);
        setIntroduction.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Finds the cycle whose introduction matches the tapped item, loads its styles,
                // and uses the discount price when isDiscount is 1. For example, 158000 / 10000 =
                // 15.8, and times count 2 gives 31.6, which "#.00" shows as "31.60". Values below
                // 1 show without a leading zero, such as ".50".
                for (CarCycle cy : cycles) {
                    if (setIntroduction.getAdapter().getItem(i).equals(cy.getIntroduction())) {
                        cycleId = cy.getId();
                        presenter.loadStyles(cycleId);

                        double unitPrice;
                        if (cy.getIsDiscount() == 1) {
                            unitPrice = (double) cy.getDiscountPrice() / 10000.0;
                        } else {
                            unitPrice = (double) cy.getPrice() / 10000.0;
                        }
                        double money = unitPrice * count;
                        DecimalFormat decimalFormat = new DecimalFormat("#.00");
                        String twoMoney = decimalFormat.format(money);
                        // price is stored so that later count changes recompute the total from it.
                        tvMoney.setText("¥ " + twoMoney + "万");
                        price = unitPrice;
                    }
                }
            }
        });

    }

    @Override
    public void showCarStyles(final List<CarStyle> styles) {
        // Stored so the color watcher can turn typed text into a styleId.
        this.styles = styles;
        List<String> colorNames = new ArrayList<>();
        for (CarStyle cs : styles) {
            colorNames.add(cs.getColorName());
        }
        ArrayAdapter adapter = new ArrayAdapter<String>(this, R.layout.item_textview, colorNames);
        setColor.setAdapter(adapter);
        setColor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Tapping a color sets styleId directly from the matching style.
                for (CarStyle cs : styles) {
                    if (setColor.getAdapter().getItem(i).equals(cs.getColorName())) {
                        styleId = cs.getId();
                    }
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, so cancelling the picker keeps the earlier selection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 188 is the request code passed at the end of the openPictureSelector chain.
                case 188:
                    // Replaces the field with the picker's list and hands that same list to the
                    // adapter, so the grid, SubmitClick and the next picker call all use it.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectedMedia) {
                        Log.i("图片-----》", media.getPath());
                    }
                    imageAdapter.setMedia(selectedMedia);
                    imageAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }
}
