/*
 * Root fragment with a fixed lifecycle order. onAttach keeps the host as context and activity, and
 * onCreateView keeps the view that createView returns. onViewCreated binds ButterKnife to that
 * view and calls initData. The Fragmentation lazy-init callback then sets viewInitialized and
 * calls initWidget. onDestroyView unbinds.
 */
package com.dalmelia.ajid.wafc.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * describe 最顶层的fragment
 */
public abstract class SimpleFragment extends SupportFragment
{
    private Unbinder unbinder;
    protected Context context;
    protected Activity activity;
    protected View rootView;

    /**
     * feature 控件是否已经初始化
     */
    protected boolean viewInitialized = false;

    @Override
    public void onAttach(Context context)
    {
        // The cast requires the host context to be an Activity.
        this.activity = (Activity) context;
        this.context = context;
        super.onAttach(context);
    }

    @Nullable
    @Override // 设置View
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        rootView = createView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Bound to the view passed in, which is the rootView returned from onCreateView.
        unbinder = ButterKnife.bind(this, view);
        initData();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState)
    {
        super.onLazyInitView(savedInstanceState);
        // The flag is set before initWidget, so initWidget already sees it as true.
        viewInitialized = true;
        initWidget();
    }


    /**
     * 处理后的 创建View方法
     */
    protected abstract View createView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState);
    /**
     * 调用自对象继承的 基类静态数据或实例
     */
    protected abstract void initData();
    /**
     * 调用自对象继承的 基类静态widget
     */
    protected abstract void initWidget();

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Requires onViewCreated to have run, because unbinder is assigned there.
        unbinder.unbind();
    }
}
