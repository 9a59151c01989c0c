/*
 * Shows the about screen: initData sets up the toolbar, then writes the app's version name, read
 * through AppVersionUtil, into the version label after a fixed prefix string.
 */
package com.dalmelia.ajid.wafc.ui.mine.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.base.SimpleActivity;

import unnamed.AppVersionUtil;

public class AboutActivity extends SimpleActivity{
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_version)
    public TextView version;

    @Override
    public void initData() {
        setupToolbar(toolbar);
        String versionName= AppVersionUtil.getVersionName(this);
        version.setText("\u94ea\u98ce\u8f66 "+versionName);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;

    }


}
