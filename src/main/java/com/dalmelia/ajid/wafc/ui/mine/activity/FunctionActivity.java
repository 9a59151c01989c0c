/*
 * Static screen that inflates its layout and sets up the toolbar, with no presenter, data loading
 * or click handling of its own.
 */
package com.dalmelia.ajid.wafc.ui.mine.activity;

import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.base.SimpleActivity;

public class FunctionActivity extends SimpleActivity {
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@Override
	public int getLayoutId() {
		return R.layout.activity_function;
	}

	@Override
	public void initData() {
		setupToolbar(toolbar);
	}
}
