/*
 * Phone-and-code sign-in screen. The user requests a verification code through the presenter, then
 * submits the number and code together. Results arrive in onVerifyCodeResult and onLoginResult. A
 * successful code request starts a 60-second lockout of the code button, and a successful login
 * writes the session to the "susu" preferences before leaving as the "back" extra chooses. A
 * global layout listener scrolls rootView so the login button stays above the soft keyboard.
 */
package com.dalmelia.ajid.wafc.ui.main.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.base.BaseActivity;
import com.dalmelia.ajid.wafc.model.bean.ResultMessage;
import com.dalmelia.ajid.wafc.ui.main.MainActivity;

import java.util.regex.Pattern;

import unnamed.DensityUtil;
import unnamed.LoginContract;
import unnamed.PreferenceHelper;
import unnamed.SubmitPresenter;

public class LoginActivity extends BaseActivity<SubmitPresenter> implements LoginContract.View2 {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.login)
    public Button login;
    @BindView(R.id.time)
    public TextView tvTime;
    @BindView(R.id.rootView)
    public ConstraintLayout rootView;

    private CountdownTimer countdownTimer;
    /**
     * A value of 0 opens MainActivity after login and 1 returns to the caller with result 201; it
     * stays 0 when the "back" extra is absent.
     */
    private int backMode = 0;
    /**
     * Pixels rootView must scroll for the login button to clear the keyboard; it is kept after the
     * keyboard closes so the closing animation starts from it.
     */
    private int scrollTarget = 0;
    /**
     * Measured on the first layout pass only, so later scrolling of rootView does not shift this
     * reference point.
     */
    private int[] loginButtonLocation;
    private PreferenceHelper preferences;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login_customer;
    }

    @Override
    public void initView() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        if (getIntent().hasExtra("back"))
            backMode = getIntent().getIntExtra("back", 0);
        countdownTimer = new CountdownTimer(60 * 1000, 1000);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackPressed();
            }
        });
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //判断窗口可见区域大小
                Rect rect = new Rect();
                //获取屏幕显示区域，即除状态栏区域之外的区域
                rootView.getWindowVisibleDisplayFrame(rect);
                if (loginButtonLocation == null) {
                    loginButtonLocation = new int[2];
                    login.getLocationOnScreen(loginButtonLocation);
                }
                //获取屏幕的高度
                final int screenHeight = rootView.getRootView().getHeight();
                //计算软键盘位置
                int keypadHeight = screenHeight - rect.bottom;
                // A gap above dp2px(100) counts as an open keyboard. screenHeight - keypadHeight
                // is the visible bottom, so the target is button bottom minus visible bottom plus
                // a dp2px(5) margin; for example, top 1100, height 150 and visible bottom 1200
                // give 50 plus the margin.
                if (keypadHeight > DensityUtil.dp2px(100)) {
                    //说明键盘是弹出状态
                    //键盘的顶部y-登录的bottom
                    scrollTarget = loginButtonLocation[1] + login.getHeight() - (screenHeight - keypadHeight)
                            + DensityUtil.dp2px(5);
                }
                //判断键盘是否是弹出状态
                if (keypadHeight > DensityUtil.dp2px(100)) {
                    // The listener runs on every layout pass, so the animation starts only when
                    // the scroll differs from its goal.
                    if (rootView.getScrollY() != scrollTarget)
                        animateScroll(0, scrollTarget);
                } else {
                    if (rootView.getScrollY() != 0)
                        animateScroll(scrollTarget, 0);
                }
            }
        });
    }

    /**
     * Scrolls rootView vertically from startValue to endValue over 250 ms, calling scrollTo once
     * per animation frame.
     */
    private void animateScroll(int startValue, int endValue) {
        ValueAnimator animator = ValueAnimator.ofInt(startValue, endValue);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //防止执行该操作的时候，界面关了，而报错
                if (rootView != null)
                    rootView.scrollTo(0, (Integer) valueAnimator.getAnimatedValue());
            }
        });
        animator.start();
    }

    //发送验证码返回
    @Override
    public void onVerifyCodeResult(ResultMessage result) {
        // Only a successful request locks the code button; either way the loading indicator is
        // hidden and the server message is shown.
        if (result.isSuccess())
            countdownTimer.start();
        hideLoading();

        showShortToast(result.getMessage());
    }

    //登录验证后的操作
    @Override
    public void onLoginResult(ResultMessage result) {
        if (result.isSuccess()) {
            showShortToast("登录成功");
            countdownTimer.cancel();
            // This is the same preferences file and "type" key that StartActivity writes.
            preferences = new PreferenceHelper(this, "susu");
            preferences.put("phone", etPhone.getText());
            preferences.put("login", 1);
            preferences.put("type", 0);
            Intent intent = new Intent();
            // With 0, MainActivity starts without this screen finishing; with 1, the caller gets
            // result 201 with an empty intent and this screen closes.
            if (backMode == 0){
                intent.setClass(this, MainActivity.class);
                startActivity(intent);
            } else if (backMode == 1){
                setResult(201, intent);
                finish();
            }
        } else {
            dismissDialog();
            showShortToast(result.getMessage());
        }
    }

    /**
     * While it ticks, tvTime is unclickable and shows whole seconds left (for example, 42999 ms
     * shows 42); onFinish restores the background, label and clickability.
     */
    class CountdownTimer extends CountDownTimer {
        public CountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvTime.setClickable(false);
            tvTime.setText(millisUntilFinished / 1000 + "秒后重试");
            tvTime.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            tvTime.setTextColor(getResources().getColor(R.color.whitegry));
        }

        @Override
        public void onFinish() {
            tvTime.setBackgroundResource(R.drawable.shape_time);
            tvTime.setText("获取验证码");
            tvTime.setClickable(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer is cancelled on every resume, pause and stop, so a countdown never survives
        // leaving or returning to the screen; onPause gives the button back as onFinish does.
        countdownTimer.cancel();
    }

    @Override
    public void onPause() {
        super.onPause();
        countdownTimer.cancel();
        // cancel does not invoke onFinish, so it is called directly to reset the button at once.
        countdownTimer.onFinish();
    }

    @Override
    public void onStop() {
        super.onStop();
        countdownTimer.cancel();
    }

    @OnClick(R.id.login)
    public void loginClick() {
        // Only checks that both fields are non-empty; the phone format is checked only when a code
        // is requested.
        if (TextUtils.isEmpty(etPhone.getText().toString()))
            showShortToast("请输入手机号");
        else if (TextUtils.isEmpty(etCode.getText().toString()))
            showShortToast("请输入验证码");
        else
            presenter.verifyCodeAndPhone(etPhone.getText().toString(), etCode.getText().toString());
    }

    @OnClick(R.id.time)
    public void timeClick() {
        // The checks run in order, so an empty field, a length under 11 and a pattern mismatch
        // each get their own message, and only a number passing all three reaches
        // presenter.verifyCode.
        if (TextUtils.isEmpty(etPhone.getText().toString()))
            showShortToast("请输入手机号");
        else if (etPhone.length() < 11)
            showShortToast("联系电话必须大于11位数！");
        else if (!isValidPhone(etPhone.getText().toString()))
            showShortToast("联系电话填写错误！");
        else
            presenter.verifyCode(etPhone.getText().toString());
    }

    /**
     * Accepts exactly 11 digits with a leading 1 and a second digit from 3 to 8; "15012345678"
     * passes, while "12012345678" or any 12-digit number fails.
     */
    private static boolean isValidPhone(String phoneNum) {
        Pattern pPhone = Pattern.compile("^1[3-8][0-9]{9}$");
        return pPhone.matcher(phoneNum).matches();
    }

    @OnClick(R.id.tv_terms)
    public void tvTermsClick(){
        Intent intent = new Intent();
        intent.setClass(this,TermsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_privacy)
    public void tvPrivacyClick(){
        Intent intent = new Intent();
        intent.setClass(this,PrivacyActivity.class);
        startActivity(intent);
    }
}
