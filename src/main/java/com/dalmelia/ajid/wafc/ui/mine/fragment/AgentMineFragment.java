/*
 * Agent account page: shows the signed-in agent's name or a login prompt, the installed version,
 * and entries for logging off, about, function, feedback and a version check. loggedIn is the
 * shared state; it changes only in showAgent and showLoggedOut, and it decides whether the logoff,
 * login and feedback clicks act, show a toast or open AngentLoginActivity. The login screen is
 * opened for request 101, and a result code of 102 makes the page load the agent again. The update
 * path runs loadVersion, then showVersion, the update dialog, a storage permission request, and
 * finally onPermissionGranted, which starts UpdateService.
 */
package com.dalmelia.ajid.wafc.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.base.BaseFragment;
import com.dalmelia.ajid.wafc.component.UpdateService;
import com.dalmelia.ajid.wafc.model.bean.Agent;
import com.dalmelia.ajid.wafc.model.bean.ResultMessage;
import com.dalmelia.ajid.wafc.model.bean.Version;
import com.dalmelia.ajid.wafc.ui.main.activity.AngentLoginActivity;
import com.dalmelia.ajid.wafc.ui.main.activity.StartActivity;
import com.dalmelia.ajid.wafc.ui.mine.activity.AboutActivity;
import com.dalmelia.ajid.wafc.ui.mine.activity.FeedBackActivity;
import com.dalmelia.ajid.wafc.ui.mine.activity.FunctionActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AgentMineContract;
import unnamed.AppVersionUtil;
import unnamed.GiftDialog;
import unnamed.PreferenceHelper;
import unnamed.RxPermissions;
import unnamed.UpdatePresenter;

public class AgentMineFragment extends BaseFragment<UpdatePresenter> implements AgentMineContract.View {

    @BindView(R.id.tv_login)
    public TextView login;

    @BindView(R.id.tv_version)
    public TextView version;

    PreferenceHelper userStore;
    /**
     * Stays false until showAgent runs, so before the agent has loaded, the page acts as logged
     * out.
     */
    private boolean loggedIn = false;

    /**
     * Shared by the connection error dialog and the update dialog; the click listeners read this
     * field when pressed, so they act on whichever dialog was built last.
     */
    private GiftDialog dialog;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_agent_mine, container, false);
    }

    @Override
    public void initWidget() {
        userStore = new PreferenceHelper(getActivity(), "susu");
        // Uses the presenter injected in initView, so that injection must already have happened.
        presenter.loadAgent();

        String versionName = AppVersionUtil.getVersionName(getActivity());
        version.setText(versionName);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.btn_out)
    public void outClick(View v) {
        // Only a logged-in agent reaches presenter.logOff(). Otherwise a toast asks them to
        // log in first.
        if (loggedIn) {
            presenter.logOff();
        } else {
            showShortToast("请先登录！");
        }
    }

    /**
     * Does nothing once logged in; otherwise opens the login screen with the extra back set to 1,
     * and onActivityResult picks up the outcome.
     */
    @OnClick(R.id.tv_login)
    public void loginClick() {
        if (!loggedIn) {
            Intent intent = new Intent();
            intent.putExtra("back", 1);
            intent.setClass(getActivity(), AngentLoginActivity.class);
            startActivityForResult(intent, 101);
        }
    }

    @OnClick(R.id.rl_about)
    public void aboutClick(View v) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), AboutActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_function)
    public void functionClick(View v) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), FunctionActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_feedback)
    public void feedbackClick(View v) {
        // A logged-out tap on feedback goes to the same login screen as the login button instead
        // of the feedback page.
        if (loggedIn) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), FeedBackActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("back", 1);
            intent.setClass(getActivity(), AngentLoginActivity.class);
            startActivityForResult(intent, 101);
        }
    }

    @OnClick(R.id.btn_version)
    public void versionClick() {
        presenter.loadVersion();
    }

    @Override
    public void initView() {
        createComponent().inject(this);
    }

    @Override
    public void showAgent(Agent agent) {
        loggedIn = true;
        login.setText(agent.getName());
    }

    @Override
    public void showLoggedOut() {
        loggedIn = false;
        login.setText("登录");
    }

    @Override
    public void showLogOffResult(ResultMessage resultMessage) {
        // Only a successful logoff moves to StartActivity; the result message is shown as a toast
        // in both cases.
        if (resultMessage.isSuccess()) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), StartActivity.class);
            startActivity(intent);
        }
        showShortToast(resultMessage.getMessage());
    }

    @Override
    public void showVersion(Version version) {
        // Only strictly older installs get the dialog: installed code 5 against 6 shows it, while
        // 6 against 6, or a newer local build, shows the up-to-date toast.
        if (AppVersionUtil.getVersionCode(getActivity()) < version.getVersionCode()) {
            showUpdateDialog(version.getDescription());
        } else {
            showShortToast("已经是最新版本！");
        }
    }

    @Override
    public void onPermissionGranted() {
        getActivity().startService(new Intent(context, UpdateService.class));
    }

    @Override
    public void onConnectionError() {
        // A new dialog is built on each call and replaces the one held in dialog; its button only
        // dismisses it.
        dialog = new GiftDialog.DialogBuilder(getActivity())
                .inflateView(R.layout.item_dialog_http)
                .setClickListener(R.id.tv_known, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).create();

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any started screen that returns 102 reloads the
        // agent.
        if (resultCode == 102) {
            presenter.loadAgent();
        }
    }

    /**
     * 显示更新dialog
     */
    private void showUpdateDialog(String description) {
        // Each part between semicolons becomes its own full-width line: a description of "Fix
        // A;Fix B" gives two TextViews in ll_content.
        String[] lines = description.split(";");
        List<View> views = new ArrayList<>();
        for (int i = 0; i < lines.length; i++) {
            TextView textView = new TextView(getActivity());
            textView.setText(lines[i]);
            textView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            views.add(textView);
        }
        // Not cancelable, so the user leaves only through the buttons; confirm starts the
        // permission request and leaves the dialog open.
        dialog = new GiftDialog.DialogBuilder(getActivity())
                .setCancelable(false)
                .inflateView(R.layout.item_dialog_update)
                .addViews(R.id.ll_content, views)
                .setClickListener(R.id.btn_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .setClickListener(R.id.btn_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downloadUpdate();

                    }
                })
                .create();
        dialog.show();
    }

    private void downloadUpdate() {
        // The download is started only through presenter.requestStoragePermission, with an
        // RxPermissions built on the current activity.
        presenter.requestStoragePermission(new RxPermissions(getActivity()));
    }
}
