/*
 * Shows the express number passed under the "expressNo" extra in one TextView below a toolbar.
 * initView runs component injection and initData fills the text. Back returns result code 102 with
 * an empty Intent and finishes, so the caller can tell this screen's return by that code.
 */
package com.dalmelia.ajid.wafc.ui.inbox.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.base.BaseActivity;

import unnamed.ReservedPresenter;
import unnamed.ViewBase;

public class OrderNumberActivity extends BaseActivity<ReservedPresenter> implements ViewBase {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    private String expressNo;
    @BindView(R.id.tv_expressNo)
    public TextView tvExpressNo;

    @Override
    public void initData() {
        setupToolbar(toolbar);
        // Without the extra, expressNo stays null and the TextView is left empty.
        if (getIntent().hasExtra("expressNo")) {
            expressNo = getIntent().getStringExtra("expressNo");
        }
        tvExpressNo.setText(expressNo);
    }

    @Override
    public void initView() {
        createComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_number;
    }


    @Override
    public void onBackClick() {
        setResult(102,new Intent());
        finish();
    }
}
