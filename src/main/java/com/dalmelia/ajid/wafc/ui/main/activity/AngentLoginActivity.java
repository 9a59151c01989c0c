/*
 * Logs an agent in. The login button sends the typed username and password to
 * presenter.loginAgent. showLoginResult then saves the login flag, type 1 and the username in the
 * "susu" preferences, and either opens MainActivity or returns result 102, depending on the "back"
 * extra. A global layout listener compares the root height with the visible window frame to detect
 * the soft keyboard. It scrolls the root layout so the login button stays just above the keyboard
 * and scrolls back when the keyboard closes.
 */
package com.dalmelia.ajid.wafc.ui.main.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.base.BaseActivity;
import com.dalmelia.ajid.wafc.model.bean.ResultMessage;
import com.dalmelia.ajid.wafc.ui.main.MainActivity;

import unnamed.DensityUtil;
import unnamed.LoginContract;
import unnamed.PhoneVerifyPresenter;
import unnamed.PreferenceHelper;

/**
 * 代理登录页面
 */
public class AngentLoginActivity extends BaseActivity<PhoneVerifyPresenter>
        implements LoginContract.View {
    PreferenceHelper prefs;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rootView)
    public ConstraintLayout rootView;
    @BindView(R.id.et_username)
    public EditText etUsername;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.login)
    public Button login;
    /**
     * 0 when the launch intent has no "back" extra, so a successful login opens MainActivity; any
     * other value returns to the caller instead.
     */
    private int backSource = 0;
    /**
     * Filled once on the first layout pass, before any scrolling, so every offset is measured from
     * the unscrolled position.
     */
    private int[] loginButtonLocation;
    /**
     * Last computed scroll target, kept so the layout can animate back from it when the keyboard
     * hides.
     */
    private int scrollOffset = 0;

    @Override
    public void initView() {
        createComponent().inject(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick(R.id.login)
    public void loginClick() {
        String username = etUsername.getText().toString();
        String password = etPassword.getText().toString();
        presenter.loginAgent(username, password);
    }

    @OnClick(R.id.tv_terms)
    public void tvTermsClick() {
        Intent intent = new Intent();
        intent.setClass(this, TermsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_privacy)
    public void tvPrivacyClick() {
        Intent intent = new Intent();
        intent.setClass(this, PrivacyActivity.class);
        startActivity(intent);
    }

    @Override
    public void initData() {
        if (getIntent().hasExtra("back")) {
            backSource = getIntent().getIntExtra("back", 0);
        }
        //头部导航返回
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack();
            }
        });
        //软键盘弹出时上移布局
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);

                if (loginButtonLocation == null) {
                    loginButtonLocation = new int[2];
                    login.getLocationOnScreen(loginButtonLocation);
                }
                int screenHeight = rootView.getRootView().getHeight();
                // A root height of 1920 and a visible bottom of 1100 give an 820-pixel keyboard.
                // Anything over 100dp counts as a keyboard.
                int keypadHeight = screenHeight - r.bottom;

                //获取可视区域
                int visibleScreenHeight = screenHeight - keypadHeight;
                if (keypadHeight > DensityUtil.dpToPx(100)) {
                    //按钮的在y轴上的偏移量就是滚动的高度
                    scrollOffset = loginButtonLocation[1] + login.getHeight() - visibleScreenHeight
                            + DensityUtil.dpToPx(5);
                }
                if (keypadHeight > DensityUtil.dpToPx(100)) {
                    // The listener fires on every layout pass, so the current scroll is checked
                    // first to avoid restarting the animation.
                    if (rootView.getScrollY() != scrollOffset) {
                        animateScroll(0, scrollOffset);
                    }
                } else {
                    if (rootView.getScrollY() != 0) {
                        animateScroll(scrollOffset, 0);
                    }
                }
            }
        });
    }

    //滚动
    private void animateScroll(int from, int to) {
        // Animates rootView's vertical scroll over 250 ms; frames that arrive after rootView
        // becomes null are skipped.
        ValueAnimator va = ValueAnimator.ofInt(from, to);
        va.setDuration(250);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (null != rootView) {
                    rootView.scrollTo(0, (Integer) animation.getAnimatedValue());
                }
            }
        });
        va.start();
    }

    @Override
    public void showLoginResult(ResultMessage message) {
        if (message.isSuccess()) {
            prefs = new PreferenceHelper(this, "susu");
            prefs.put("login", 1);

            // MainActivity.initData reads this "type" to show the agent tabs.
            prefs.put("type", 1);
            prefs.put("username", etUsername.getText().toString());

            Intent intent = new Intent();
            // In this branch the screen is not finished, so it stays on the back stack.
            if (backSource == 0) {
                intent.putExtra("type", 1);
                intent.setClass(this, MainActivity.class);
                startActivity(intent);
            } else {
                // Result 102 carries an empty intent, so the caller learns only that login
                // succeeded.
                setResult(102, intent);
                finish();
            }
        }else{
            // The base dialog is dismissed only on failure; the toast below shows the server's
            // message in both cases.
            dismissDialog();
        }
        showShortToast(message.getMessage());

    }
    @Override
    public void showHttpError() {
        super.showHttpError();


    }
}
