/*
 * Shows the text passed under the "response" extra below a toolbar. Back sets result code 101 with
 * an empty Intent and finishes, so the caller can tell this screen's return apart.
 */
package com.dalmelia.ajid.wafc.ui.inbox.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.base.SimpleActivity;

public class ResponseActivity extends SimpleActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    private String response;

    @Override
    public void initData() {
        setupToolbar(toolbar);

        // Without the extra, response stays null and the TextView is left empty.
        if (getIntent().hasExtra("response")) {
            response = getIntent().getStringExtra("response");
        }
        tvResponse.setText(response);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_response;
    }


    @Override
    public void onBackClick() {
        setResult(101, new Intent());
        finish();
    }

    @BindView(R.id.tv_response)
    public TextView tvResponse;

}
