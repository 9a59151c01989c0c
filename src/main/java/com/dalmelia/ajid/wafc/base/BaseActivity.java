/*
 * Base for screens that use a presenter. SimpleActivity.onCreate calls initBeforeView, which runs
 * the subclass initView and then attaches the presenter; onDestroy detaches it. Each instance
 * makes itself the static netStateListener, so connectivity broadcasts update its networkState. It
 * owns a reused loading spinner and a separate HTTP-error dialog, and dismisses both when the
 * activity stops.
 */
package com.dalmelia.ajid.wafc.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.app.App;
import com.dalmelia.ajid.wafc.ui.main.receiver.NetBroadcastReceiver;

import unnamed.ActivityComponent;
import unnamed.ActivityModule;
import unnamed.BasePresenter;
import unnamed.BaseView;
import unnamed.GiftDialog;
import unnamed.NetworkUtil;
import unnamed.SnackbarUtil;

/**
 * describe 到顶层的所有界面 presenter都基于模板
 */
public abstract class BaseActivity<T extends BasePresenter> extends SimpleActivity implements
        BaseView, NetBroadcastReceiver.NetStateListener
{

    /**
     * Must be set by the subclass before or inside initView, or it is never attached.
     */
    public T presenter;
    private Dialog loadingDialog;
    private Dialog httpErrorDialog;

    /**
     * Each call builds a new ActivityComponent with a new ActivityModule, chained to the single
     * app component from App.getAppComponent.
     */
    protected ActivityComponent createComponent()
    {
        return ActivityComponent.builder()
                .appComponent(App.getAppComponent())
                .activityModule(createModule()).build();
    }

    private ActivityModule createModule()
    {
        return new ActivityModule(this);
    }

    /**
     * The same component as createComponent(), under the name some screens inject through.
     */
    protected ActivityComponent getActivityComponent()
    {
        return createComponent();
    }

    /**
     * Holds the most recently created BaseActivity; each onCreate replaces it and its onDestroy
     * clears it.
     */
    public static NetBroadcastReceiver.NetStateListener netStateListener;
    /**
     * feature 网络连接状态
     */
    private int networkState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // This runs after super.onCreate, so while the subclass's initView and initData run,
        // netStateListener still points at the previous activity.
        netStateListener = this;
        //初始化网络连接状态
        initNetworkState();
    }

    @Override
    public void onNetworkChanged(int netState)
    {
        networkState = netState;
        isNetworkAvailable();
    }


    /**
     * describe 初始化网络连接状态
     **/
    private boolean initNetworkState()
    {
        // Reads the current state at creation, so isNetworkAvailable is correct before any
        // broadcast arrives.
        networkState = NetworkUtil.getNetworkState(this);
        return isNetworkAvailable();
    }

    /**
     * describe 判断是否有可用网络, 只要是能够访问网络就认为可用;
     **/
    public boolean isNetworkAvailable()
    {
        // 1 和 0 表示有网络, -1 表示无网络
        if (networkState == NetworkUtil.NETWORK_WIFI)
        {
            return true;
        } else if (networkState == NetworkUtil.NETWORK_MOBILE)
        {
            return true;
        } else if (networkState == NetworkUtil.NETWORK_NONE)
        {
            return false;
        }
        // Any code other than the three known constants also counts as no network.
        return false;
    }

    @Override
    protected void initBeforeView()
    {
        super.initBeforeView();
        // initView runs before the null check, so a subclass can inject presenter inside it and
        // still get it attached.
        initView();
        if (presenter != null)
        {
            presenter.attachView(this);
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // The dialogs are dismissed when the screen stops, but loadingDialog is kept, so the next
        // showLoading shows the same instance.
        if (loadingDialog !=null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        if (httpErrorDialog !=null && httpErrorDialog.isShowing())
            httpErrorDialog.dismiss();
    }

    @Override
    public void onDestroy()
    {
        if (presenter != null)
        {
            presenter.detachView();
        }
        // Cleared only if this activity is still the registered one, so destroying an older
        // activity does not remove a newer activity's registration.
        if (netStateListener == this)
        {
            netStateListener = null;
        }
        super.onDestroy();
    }

    @Override
    public void showMessage(String message)
    {
        ViewGroup group = (ViewGroup) findViewById(android.R.id.content);
        // Child 0 of the content frame is the root of the layout set by setContentView, which
        // anchors the Snackbar.
        View rootView = group.getChildAt(0);
        SnackbarUtil.show(rootView, message);
    }

    public void dismissDialog(){
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading()
    {
        // Built once per activity; the transparent background and zero dim show only the animated
        // image, with no darkened backdrop.
        if (loadingDialog == null)
        {
            loadingDialog = new GiftDialog.DialogBuilder(this)
                    .setCancelable(false)
                    .inflateView(R.layout.item_dialog_anim)
                    .startLoading(R.id.image)
                    .create();
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            loadingDialog.getWindow().setDimAmount(0.0f);
        }
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    @Override
    public void hideLoading()
    {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void showHttpError()
    {
        // Kept apart from loadingDialog, so hideLoading, dismissDialog, onStop and later
        // showLoading calls still act on the spinner.
        httpErrorDialog = new GiftDialog.DialogBuilder(this)
                .inflateView(R.layout.item_dialog_http)
                .setClickListener(R.id.tv_known, new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // Reads the field when clicked, so it dismisses whichever dialog the field
                        // holds at that moment.
                        httpErrorDialog.dismiss();
                    }
                }).create();
        // A new dialog replaces the field on each call, so onStop and the button dismiss only the
        // most recent one.
        if (!httpErrorDialog.isShowing())
            httpErrorDialog.show();
    }

    /**
     * Called during SimpleActivity.onCreate after ButterKnife binding and before initData, so
     * bound views are available here.
     */
    protected abstract void initView();
}
