/*
 * Base for fragments that use a presenter. onViewCreated runs the subclass initView and attaches
 * the presenter, then lets SimpleFragment bind views and call initData; onDestroyView detaches the
 * presenter. The state hooks (loading, empty, error, HTTP error) do nothing here, so subclasses
 * such as RootFragment give them meaning. Messages go out as a Snackbar on the host's content root
 * or as one reused Toast.
 */
package com.dalmelia.ajid.wafc.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dalmelia.ajid.wafc.app.App;

import unnamed.BasePresenter;
import unnamed.BaseView;
import unnamed.FragmentComponent;
import unnamed.FragmentModule;
import unnamed.SnackbarUtil;

/**
 * describe 最顶层fragment
 */
public abstract class BaseFragment<T extends BasePresenter> extends SimpleFragment implements
        BaseView
{

    public T presenter;

    protected BaseFragment()
    {
    }

    /**
     * describe 这种未实现的方法 主动让别人写
     **/
    protected abstract void initView();

    /**
     * Each call builds a new FragmentComponent chained to the shared app component.
     */
    protected FragmentComponent createComponent()
    {
        return FragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(createModule()).build();
    }

    protected FragmentModule createModule()
    {
        return new FragmentModule(this);
    }

    /**
     * The same component as createComponent(), under the name some screens inject through.
     */
    protected FragmentComponent getFragmentComponent()
    {
        return createComponent();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        // Runs before super.onViewCreated, so ButterKnife fields are not yet bound inside
        // initView; presenter is dereferenced directly, so it must be set by the end of initView.
        initView();
        presenter.attachView(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView()
    {
        // Detaching together with the view means the presenter is not left holding a fragment
        // whose view has been destroyed.
        if (presenter != null)
        {
            presenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void showMessage(String message)
    {
        // Needs the fragment to be attached, because getActivity() is used directly.
        ViewGroup group = (ViewGroup) getActivity().findViewById(android.R.id.content);
        View rootView = group.getChildAt(0);
        SnackbarUtil.show(rootView, message);
    }

    @Override
    public void showLoading()
    {

    }

    @Override
    public void hideLoading()
    {

    }

    public void showEmpty()
    {

    }

    public void showError()
    {

    }

    @Override
    public void showHttpError()
    {

    }

    private Toast toast;

    protected void showToast(String message, int length)
    {
        // One Toast is reused, so a new message replaces the text of the current toast rather than
        // queuing another.
        if (toast == null)
        {
            toast = Toast.makeText(getActivity(), message, length);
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
}
