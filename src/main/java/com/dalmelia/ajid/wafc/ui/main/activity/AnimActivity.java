/*
 * Splash screen. The image fades from 0.1 to full opacity over 2000 ms, and the end of the
 * animation starts MainActivity. presenter.loadUser is called before the fade begins. The View
 * callbacks record a customer or agent choice and store "type" 0 or 1 in the "susu" preferences,
 * which MainActivity reads to pick its tabs. showLogin asks the presenter to loadAgent.
 */
package com.dalmelia.ajid.wafc.ui.main.activity;

import android.content.Intent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.BindView;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.base.BaseActivity;
import com.dalmelia.ajid.wafc.ui.main.MainActivity;

import unnamed.AnimContract;
import unnamed.PreferenceHelper;
import unnamed.UserInfoPresenter;

/**
 * 欢迎页
 */
public class AnimActivity extends BaseActivity<UserInfoPresenter>
        implements AnimContract.View {
    PreferenceHelper prefs;
    @BindView(R.id.image)
    public ImageView imageView;
    /**
     * onSelectCustomer and onSelectAgent set this flag, and showAgentLogin clears it; selectedType
     * mirrors the stored "type".
     */
    private boolean typeSelected = false;
    private int selectedType = 0;

    @Override
    public void initView() {
        createComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_anim;
    }

    @Override
    public void initData() {
        prefs = new PreferenceHelper(this, "susu");
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setDuration(2000);
        presenter.loadUser();
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs whenever the fade ends, whether or not loadUser has reported back.
                startMainActivity();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        imageView.startAnimation(alphaAnimation);
    }

    /**
     * Starts MainActivity, which reads the stored type in initData to choose the customer or
     * agent tabs. This activity is not finished here.
     */
    private void startMainActivity() {
        Intent intent = new Intent();
        intent.putExtra("type", 0);
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onSelectCustomer() {
        typeSelected = true;
        selectedType = 0;
        prefs.put("type", 0);
    }

    @Override
    public void showLogin() {
        presenter.loadAgent();
    }

    @Override
    public void onSelectAgent() {
        typeSelected = true;
        selectedType = 1;
        prefs.put("type", 1);
    }

    @Override
    public void showAgentLogin() {
        typeSelected = false;
    }

}
