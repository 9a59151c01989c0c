/*
 * Adds view-state switching on top of BaseFragment. On lazy init it finds the view with id
 * recycleView, inflates the HTTP-error layout into that view's parent, and shows content. Each
 * state method returns at once if its code is already current; otherwise it hides the current
 * state's view and records the new code. Only hideLoading and showHttpError make a view visible.
 */
package com.dalmelia.ajid.wafc.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmelia.ajid.wafc.R;

import unnamed.BasePresenter;

/**
 * describe 关于状态的标准 封装
 */
public abstract class RootFragment<T extends BasePresenter> extends BaseFragment<T>
{
    /**
     * 数据加载依赖 内容显示区 以及 联网失败布局
     */
    public ViewGroup recycleView;
    public ViewGroup parentView;
    public TextView loadButton;
    /**
     * 联网Eoor
     */
    private View httpErrorView;
    private View errorView;
    private int errorLayoutId = R.layout.view_error;
    /**
     * feature 0  View状态: 0, Content;
     */
    private int state = 0;
    private boolean errorViewAdded = false;

    @Override
    protected void initWidget()
    {
        // Does nothing when the fragment has no view yet.
        if (getView() == null) return;
        this.recycleView =  getView().findViewById(R.id.recycleView);
        // The layout must contain a view with id recycleView whose parent is a ViewGroup, because
        // the error layout is added into that parent.
        if (recycleView == null)
            throw new IllegalStateException("The subclass of RootActivity must contain a View named 'recycleView'.");
        if (!(recycleView.getParent() instanceof ViewGroup))
            throw new IllegalStateException("recycleView's ParentView should be a ViewGroup.");

        this.parentView = (ViewGroup) recycleView.getParent();
        // Passing parentView as root attaches empty_http to it, so ll_http is found there next.
        View.inflate(context, R.layout.empty_http, parentView);

        httpErrorView = parentView.findViewById(R.id.ll_http);
        loadButton =  httpErrorView.findViewById(R.id.btn_load);

        // Starts on content, matching the initial state 0.
        httpErrorView.setVisibility(View.GONE);
        recycleView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading()
    {
        // The early return makes repeated calls cheap; a second showLoading changes nothing.
        if (state == 0x01) return;
        hideStateViews();
        state = 0x01;
    }

    @Override
    public void hideLoading()
    {
        if (state == 0x00) return;
        hideStateViews();
        state = 0x00;
        // From state 5 (HTTP error): hideStateViews hides httpErrorView, state becomes 0, and the
        // content becomes visible again.
        if (this.recycleView != null)
            this.recycleView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError()
    {
        if (state == 0x03) return;
        hideStateViews();
        state = 0x03;
    }

    @Override
    public void showEmpty()
    {
        if (state == 0x04) return;
        hideStateViews();
        state = 0x04;
    }

    @Override
    public void showHttpError()
    {
        if (state == 0x05) return;
        hideStateViews();
        state = 0x05;
        // The previous state's view has already been hidden, so only the error layout shows.
        this.httpErrorView.setVisibility(View.VISIBLE);
    }

    private void hideStateViews()
    {
        // Only codes 0, 2 and 5 hide a view; for any other current code, nothing is hidden.
        switch (state)
        {
            case 0x00: // Content
                if (this.recycleView != null)
                    this.recycleView.setVisibility(View.GONE);
                break;
            case 0x02: // Error View
                if (this.errorView != null)
                    this.errorView.setVisibility(View.GONE);
                break;
            case 0x05: // Http View
                if (this.httpErrorView != null)
                    this.httpErrorView.setVisibility(View.GONE);
                break;
        }
    }
}
