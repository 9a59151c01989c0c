/*
 * Entry choice screen. The person button records type 0 in the "susu" preferences and opens
 * MainActivity. The agent button opens AngentLoginActivity with a "back" extra of 0. Back presses
 * go through a two-press exit.
 */
package com.dalmelia.ajid.wafc.ui.main.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.app.App;
import com.dalmelia.ajid.wafc.base.SimpleActivity;
import com.dalmelia.ajid.wafc.ui.main.MainActivity;

import unnamed.PreferenceHelper;

public class StartActivity extends SimpleActivity {
    PreferenceHelper preferences;
    @BindView(R.id.btn_person)
    public Button person;
    @BindView(R.id.btn_agent)
    public Button agent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }


    @Override
    public void initData() {
        preferences = new PreferenceHelper(this, "susu");
    }

    @OnClick(R.id.btn_person)
    public void personClick(View view) {
        Intent intent = new Intent();
        // Type 0 goes both into the intent and into the stored preferences, the same value
        // LoginActivity stores after sign-in.
        intent.putExtra("type", 0);
        intent.setClass(StartActivity.this, MainActivity.class);
        preferences.put("type", 0);
        startActivity(intent);
    }

    @OnClick(R.id.btn_agent)
    public void agentClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("back", 0);
        intent.setClass(StartActivity.this, AngentLoginActivity.class);
        startActivity(intent);
    }

    /**
     * Static, so the armed state is shared by every StartActivity instance.
     */
    private static boolean exiting;
    /**
     * Clears exiting when the delayed message arrives, which closes the two-second window.
     */
    private static Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            exiting = false;
        }
    };

    @Override
    public void handleBackPressed() {
        exitOnDoubleBack();
    }


    /**
     * The first press shows a toast and arms exiting for 2000 ms; a second press inside that
     * window calls App.getInstance().exit().
     */
    private void exitOnDoubleBack() {
        if (!exiting) {
            exiting = true;
            showShortToast("再按一次后退键退出程序");
            exitHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            App.getInstance().exit();
        }
    }

}
