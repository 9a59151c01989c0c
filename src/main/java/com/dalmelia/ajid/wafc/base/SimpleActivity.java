/*
 * Root activity that fixes the setup order in onCreate: set the layout, bind views with
 * ButterKnife, run the initBeforeView hook, register with App, run initData, then style the status
 * bar. onDestroy reverses the registration and the binding.
 */
package com.dalmelia.ajid.wafc.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalmelia.ajid.wafc.app.App;

import me.yokeyword.fragmentation.SupportActivity;

import unnamed.StatusBarHelper;

/**
 * describe 第一层
 */
public abstract class SimpleActivity extends SupportActivity
{

    protected Activity activity;
    private Unbinder unbinder;// 初始化ButterKnife、

    /**
     * 设置布局文件
     */
    protected abstract int getLayoutId();

    /**
     * 抽象类重写的方法
     */
    protected abstract void initData();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        // Binding must follow setContentView so the annotated views exist to be found.
        unbinder = ButterKnife.bind(this);
        activity = this;
        // Runs before initData; BaseActivity uses it to call initView and attach its presenter.
        initBeforeView();

        // 保存全局的Activity
        App.getInstance().addActivity(this);
        // Runs after views are bound and the presenter is attached, so subclasses can load data
        // through either.
        initData();
        initStatusBar();
    }

    /**
     * describe 初始化状态栏颜色
     */
    protected void initStatusBar()
    {
        StatusBarHelper.setTransparent(this, 0, null);
        StatusBarHelper.setLightMode(this);
    }

    /**
     * describe 用此方法绑定Toolbar的返回点击
     *
     * @param toolbar
     */
    protected void setupToolbar(Toolbar toolbar)
    {
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Uses the Fragmentation back handling, so the navigation icon behaves like the
                // back key.
                onBackPressedSupport();
            }
        });
    }

    /**
     * describe 初始化View之前
     */
    protected void initBeforeView()
    {
    }

    private Toast toast;

    /**
     * One Toast per activity is reused, so a new message replaces the text of the shown toast.
     */
    protected void showToast(String message, int length)
    {
        if (toast == null)
        {
            toast = Toast.makeText(this, message, length);
        } else
        {
            toast.setText(message);
        }
        toast.show();
    }

    public void showShortToast(String message)
    {
        showToast(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        App.getInstance().removeActivity(this);
        // Requires onCreate to have completed, because unbinder is set there.
        unbinder.unbind();
    }
}
