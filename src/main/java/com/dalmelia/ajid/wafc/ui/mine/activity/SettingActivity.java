/*
 * Settings screen for logout, feedback, about, feature info and update checks, driven by
 * UpdatePresenter2 callbacks. loadUser runs at start and before logout or feedback. Its answer
 * arrives as showLoggedIn or showLoggedOut and sets loggedIn, which the click handlers read. A
 * version check runs loadVersion, then showVersionInfo, the update dialog, a storage permission
 * request, and finally onPermissionGranted, which starts UpdateService. A 201 returned from login
 * sets needsRefresh, so this screen passes 201 on when it finishes.
 */
package com.dalmelia.ajid.wafc.ui.mine.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.base.BaseActivity;
import com.dalmelia.ajid.wafc.component.UpdateService;
import com.dalmelia.ajid.wafc.model.bean.ResultMessage;
import com.dalmelia.ajid.wafc.model.bean.Version;
import com.dalmelia.ajid.wafc.ui.main.activity.LoginActivity;
import com.dalmelia.ajid.wafc.ui.main.activity.StartActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppVersionUtil;
import unnamed.GiftDialog;
import unnamed.PreferenceHelper;
import unnamed.RxPermissions;
import unnamed.UpdatePresenter2;
import unnamed.VersionCheckComponent;

public class SettingActivity extends BaseActivity<UpdatePresenter2>
		implements VersionCheckComponent.VersionCheckView {
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.view_head)
	public View head;
	@BindView(R.id.tv_version)
	public TextView version;
	/**
	 * Two preference stores; a successful logout clears both.
	 */
	PreferenceHelper prefs;
	private PreferenceHelper cookiePrefs;
	/**
	 * Changed only by the presenter's login callbacks and by a successful logout.
	 */
	private boolean loggedIn = false;
	/**
	 * Set when a child activity returns 201; nothing here clears it again.
	 */
	private boolean needsRefresh = false;
	private GiftDialog updateDialog;
	/**
	 * Set to false only by showHttpError and back to true by showLoggedIn. While
	 * false, logout and feedback show the error dialog instead.
	 */
	private boolean isReady = true;

	@Override
	public int getLayoutId() {
		return R.layout.activity_setting;
	}

	@Override
	public void initView() {
		createComponent().inject(this);
	}

	@Override
	public void initData() {
		setupToolbar(toolbar);
		presenter.loadUser();
		prefs = new PreferenceHelper(this, "susu");
		cookiePrefs = new PreferenceHelper(this, "Cookies_Prefs");
		String versionName = AppVersionUtil.getVersionName(this);
		version.setText(versionName);
	}

	@OnClick(R.id.btn_logout)
	public void outClick(View view) {
		presenter.loadUser();
		// loggedIn holds whatever showLoggedIn or showLoggedOut last set; the loadUser call just
		// above may update it later.
		if (isReady) {
			if (loggedIn) {
				presenter.logout();
			}
			else {
				showShortToast("请先登录！");
			}
		}
		else {
			showHttpError();
		}
	}

	@OnClick(R.id.tv_about)
	public void aboutClick(View view) {
		Intent intent = new Intent();
		intent.setClass(this, AboutActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.tv_gn)
	public void functionClick(View view) {
		Intent intent = new Intent();
		intent.setClass(this, FunctionActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.tv_feed_back)
	public void feedbackClick(View view) {
		presenter.loadUser();
		if (isReady) {
			// Logged-out users go to login with "back" set to 1 under request 101. The 201 it may
			// return is handled in onActivityResult.
			if (!loggedIn) {
				Intent intent = new Intent();
				intent.putExtra("back", 1);
				intent.setClass(this, LoginActivity.class);
				startActivityForResult(intent, 101);
			}
			else {
				Intent intent = new Intent();
				intent.setClass(this, FeedBackActivity.class);
				startActivity(intent);
			}
		}
		else {
			showHttpError();
		}
	}

	@OnClick(R.id.rl_version)
	public void versionClick() {
		presenter.loadVersion();
	}

	@Override
	public void showLogOffResult(ResultMessage resultMessage) {
		// On success both stores are cleared and StartActivity is opened; the message toast shows
		// in either case.
		if (resultMessage.isSuccess()) {
			loggedIn = false;
			cookiePrefs.clear();
			prefs.clear();
			Intent i = new Intent();
			i.setClass(this, StartActivity.class);
			startActivity(i);
		}
		showShortToast(resultMessage.getMessage());
	}

	@Override
	public void showLoggedOut() {
		loggedIn = false;
	}

	/**
	 * Also clears the error state left by showHttpError.
	 */
	@Override
	public void showLoggedIn() {
		loggedIn = true;
		isReady = true;
	}

	@Override
	public void showVersionInfo(Version versionInfo) {
		int currentCode = AppVersionUtil.getVersionCode(this);
		// For example, an installed code of 5 and a server code of 6 open the dialog; an equal or
		// higher installed code only shows a toast.
		if (currentCode < versionInfo.getVersionCode()) {
			showUpdateDialog(versionInfo.getDescription());
		}
		else {
			showShortToast("已经是最新版本！");
		}
	}

	@Override
	public void onPermissionGranted() {
		Intent intent = new Intent(activity, UpdateService.class);
		startService(intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 201) {
			needsRefresh = true;
			presenter.loadUser();
		}
	}

	@Override
	public void finishWithResult() {
		if (needsRefresh) {
			setResult(201, new Intent());
			finish();
		}
		else {
			super.finishWithResult();
		}
	}

	// The description holds one line per ';'-separated entry
	private void showUpdateDialog(String content) {
		// For example, "Fix A;Fix B" gives two full-width TextViews.
		String[] lines = content.split(";");
		List<View> views = new ArrayList<>();
		for (int i = 0; i < lines.length; i++) {
			TextView textView = new TextView(this);
			textView.setText(lines[i]);
			LinearLayout.LayoutParams params =
					new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
			textView.setLayoutParams(params);
			views.add(textView);
		}
		updateDialog = new GiftDialog.DialogBuilder(this).setCancelable(false)
				.inflateView(R.layout.item_dialog_update)
				.addViews(R.id.ll_content, views)
				.setClickListener(R.id.btn_cancel, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						updateDialog.dismiss();
					}
				})
				.setClickListener(R.id.btn_confirm, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The dialog stays open; the download service starts only after the
						// permission is granted.
						downloadUpdate();
					}
				})
				.create();
		updateDialog.show();
	}

	private void downloadUpdate() {
		presenter.requestStoragePermission(new RxPermissions(this));
	}

	@Override
	public void showHttpError() {
		super.showHttpError();
		// Set after the base dialog is shown. showLoggedIn resets it.
		isReady = false;
	}
}
