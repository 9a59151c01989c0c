/*
 * Shows the static privacy page from activity_privacy; initData hands the bound toolbar to
 * SimpleActivity's setupToolbar, which is its only setup.
 */
package com.dalmelia.ajid.wafc.ui.main.activity;

import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.base.SimpleActivity;

public class PrivacyActivity extends SimpleActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    public void initData() {
        setupToolbar(toolbar);
    }
}
