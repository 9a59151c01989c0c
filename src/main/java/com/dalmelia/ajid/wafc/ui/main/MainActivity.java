/*
 * Runs the main screen. A bottom navigation bar switches four tab fragments inside the fl_change
 * frame, and the screen also checks for updates and exits on a double back press. initData reads
 * the stored user type from the "susu" preferences, and initFragments then puts either the
 * customer or the agent fragments in the inbox and mine slots. The nav listener maps menu ids to
 * indices 0 to 3 and calls switchFragment, which hides the old tab and adds or shows the new one.
 * showVersion opens an update dialog when the server's version code is higher. onCreate rescales
 * display density so that 360dp spans the screen width.
 */
package com.dalmelia.ajid.wafc.ui.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.app.App;
import com.dalmelia.ajid.wafc.base.BaseActivity;
import com.dalmelia.ajid.wafc.component.UpdateService;
import com.dalmelia.ajid.wafc.model.bean.Version;
import com.dalmelia.ajid.wafc.ui.home.fragment.HomeFragment;
import com.dalmelia.ajid.wafc.ui.inbox.fragment.AgentInboxMainFragment;
import com.dalmelia.ajid.wafc.ui.inbox.fragment.CustomerMainFragment;
import com.dalmelia.ajid.wafc.ui.inbox.fragment.InboxFragment;
import com.dalmelia.ajid.wafc.ui.mine.fragment.AgentMineFragment;
import com.dalmelia.ajid.wafc.ui.mine.fragment.MineMainFragment;
import com.dalmelia.ajid.wafc.ui.type.fragment.TypeMainFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUpdatePresenter;
import unnamed.AppVersionUtil;
import unnamed.BottomNavUtils;
import unnamed.GiftDialog;
import unnamed.PreferenceHelper;
import unnamed.RoleUtils;
import unnamed.StatusBarUtils;
import unnamed.RxPermissions;
import unnamed.VersionComponent;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity<AppUpdatePresenter>
        implements VersionComponent.VersionView {
    /**
     * Static, so it is shared across activity instances. The first back press sets it, and
     * exitHandler clears it 2000 ms later; a second press while it is true exits the app.
     */
    private static boolean isExiting;
    @BindView(R.id.bottom_navigation)
    public BottomNavigationView bottomNavigationView;
    public MenuItem drawerTypeItem;
    /**
     * Index into fragments of the tab on screen: 0 home, 1 type, 2 inbox, 3 mine. switchFragment
     * receives it as the tab to hide, so it must be updated only after the switch.
     */
    public int currentTab;
    @BindView(R.id.fl_change)
    public FrameLayout fl_change;
    PreferenceHelper userPrefs;
    /**
     * initFragments creates all seven fragments, but only the four placed in fragments are ever
     * added to the frame.
     */
    HomeFragment homeFragment;
    TypeMainFragment typeFragment;
    InboxFragment inboxFragment;
    AgentInboxMainFragment agentInboxFragment;
    CustomerMainFragment customerInboxFragment;
    MineMainFragment mineFragment;
    AgentMineFragment agentMineFragment;

    private GiftDialog updateDialog;
    /**
     * 0 selects the customer fragments; any other stored value selects the agent ones.
     */
    private int userType = 0;
    private Fragment[] fragments;

    @Override
    public void initView() {
        createComponent().inject(this);
    }

    /**
     * Device density captured on the first adaptScreen call, before it is overwritten. A value of
     * 0 means not yet captured; later calls reuse it, so the scaling is never applied on top of
     * itself.
     */
    private static float density;

    /**
     * Original font-scaled density, refreshed when the font scale changes so the user's font size
     * keeps its ratio.
     */
    private static float scaledDensity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // initFragments builds the tabs anew on Home, so the saved fragments are not restored.
        super.onCreate(null);
        //按 360dp 设计宽度适配屏幕密度
        adaptScreen(this, App.getInstance());
    }

    /**
     * Its only message, sent by exitOnDoubleBack with a 2000 ms delay, ends the exit window.
     */
    private static Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExiting = false;
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData() {
        //检查更新
        presenter.checkVersion();
        // AnimActivity and AngentLoginActivity write "type" into this same preference file; a
        // missing value falls back to 0, the customer layout.
        userPrefs = new PreferenceHelper(this, "susu");
        userType = (int) userPrefs.get("type", 0);
        // Must run before any tab switch, because the listener and switchFragment index into the
        // array it fills.
        initFragments();

        BottomNavUtils.configure(bottomNavigationView);

        drawerTypeItem = bottomNavigationView.getMenu().findItem(R.id.drawer_type);
        // Each case acts only when the chosen tab differs from currentTab, so reselecting a tab
        // does nothing. The old index is passed to switchFragment before currentTab changes.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @SuppressLint("ResourceType")
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.drawer_home:
                        if (currentTab != 0) {
                            switchFragment(currentTab, 0);
                            item.setChecked(true);
                            currentTab = 0;
                        }
                        break;
                    case R.id.drawer_inbox:
                        if (currentTab != 2) {
                            switchFragment(currentTab, 2);
                            item.setChecked(true);
                            // refreshApplies runs on inboxFragment for both user types; the agent
                            // inbox's children are refreshed only when a saved role exists.
                            inboxFragment.refreshApplies();
                            if (hasSavedRole()) {
                                agentInboxFragment.refreshChildren();
                            }
                            currentTab = 2;
                        }
                        break;
                    case R.id.drawer_mine:
                        if (currentTab != 3) {
                            switchFragment(currentTab, 3);
                            item.setChecked(true);
                            if (userType == 0) {
                                mineFragment.refreshData();
                            } else if (agentMineFragment.presenter != null) {
                                agentMineFragment.presenter.loadAgent();
                            }
                            currentTab = 3;
                        }
                        break;
                    case R.id.drawer_type:
                        if (currentTab != 1) {
                            switchFragment(currentTab, 1);
                            item.setChecked(true);
                            currentTab = 1;
                        }
                        break;
                }
                // Returning false stops the bar from marking the item as selected, so each
                // switching case calls setChecked(true) itself.
                return false;
            }
        });
    }

    /**
     * A role counts as saved when RoleUtils returns 0 or more.
     */
    private boolean hasSavedRole() {
        int role = RoleUtils.getRole(this);
        return role >= 0;
    }

    private void showUpdateDialog(String description) {
        // Each ";"-separated part becomes its own TextView row, so "Fix crash;New layout" yields
        // two rows. split drops trailing empty parts, but inner empty parts give empty rows;
        // description must not be null.
        String[] des = description.split(";");
        List<View> views = new ArrayList<>();
        for (int i = 0; i < des.length; i++) {
            TextView textView = new TextView(this);
            textView.setText(des[i]);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            views.add(textView);
        }
        // The dialog cannot be cancelled, so it closes only through its buttons. Confirm asks for
        // write permission via RxPermissions.
        updateDialog = new GiftDialog.DialogBuilder(this)
                .setCancelable(false)
                .inflateView(R.layout.item_dialog_update)
                .addViews(R.id.ll_content, views)
                .setClickListener(R.id.btn_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        updateDialog.dismiss();
                    }
                })
                .setClickListener(R.id.btn_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestWritePermission();
                    }
                }).create();
        updateDialog.show();

    }

    private void requestWritePermission() {
        presenter.requestWritePermission(new RxPermissions(this));
    }

    /**
     * @param lastIndex last tab available
     * @param curIndex  current tab available
     */
    public void switchFragment(int lastIndex, int curIndex) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment lastFragment = fragments[lastIndex];
        Fragment curFragment = fragments[curIndex];
        ft.hide(lastFragment);
        if (!curFragment.isAdded()) {
            ft.add(R.id.fl_change, curFragment);
        }
        ft.show(curFragment).commitAllowingStateLoss();
    }

    /**
     * Only homeFragment is added here; switchFragment adds each other tab on its first visit.
     */
    private void initFragments() {
        homeFragment = new HomeFragment();
        typeFragment = new TypeMainFragment();
        inboxFragment = new InboxFragment();
        agentInboxFragment = new AgentInboxMainFragment();
        customerInboxFragment = new CustomerMainFragment();
        mineFragment = new MineMainFragment();
        agentMineFragment = new AgentMineFragment();


        if (userType == 0) {
            fragments = new Fragment[]{homeFragment, typeFragment, inboxFragment, mineFragment};
        } else {
            fragments = new Fragment[]{homeFragment, typeFragment, agentInboxFragment, agentMineFragment};
        }
        currentTab = 0;
        // Nor is the bar's saved tab, so a restored screen shows Home there too.
        bottomNavigationView.setSaveEnabled(false);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_change, homeFragment)
                .show(homeFragment)
                .commit();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onBack() {
        exitOnDoubleBack();
    }

    /**
     * Presses at 0 s and 1.5 s exit the app. Presses at 0 s and 2.5 s only show the toast twice,
     * because the handler has cleared the flag in between.
     */
    private void exitOnDoubleBack() {
        if (!isExiting) {
            isExiting = true;
            showShortToast("再按一次后退键退出程序");
            exitHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            App.getInstance().exit();
        }
    }

    @Override
    public void initStatusBar() {
        StatusBarUtils.setTranslucent(this, 0, null);
        StatusBarUtils.setLightMode(this);
    }


    /**
     * 按 360dp 设计宽度换算屏幕密度
     */
    private static void adaptScreen(final Activity activity, final Application application) {
        final DisplayMetrics dm = application.getResources().getDisplayMetrics();
        // Only the first call captures the original values and registers the font-change callback,
        // so the callback is registered once.
        if (density == 0) {
            density = dm.density;
            scaledDensity = dm.scaledDensity;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        scaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {
                }
            });
        }

        // A screen 1080 pixels wide gives 1080 / 360 = 3.0, so 360dp fills the width exactly.
        final float targetDensity = dm.widthPixels / 360f;
        // Keeps the user's font scale: an original density of 2.625 and scaledDensity of 2.8875
        // (ratio 1.1) give 3.3 at a target density of 3.0.
        final float targetScaledDensity = scaledDensity / density * targetDensity;
        // 160 dpi corresponds to density 1.0, so 3.0 becomes 480.
        final int targetDensityDpi = (int) (160 * targetDensity);

        // Both the application's and the activity's metrics are written, so resources from either
        // context use the same scale.
        dm.density = targetDensity;
        dm.scaledDensity = targetScaledDensity;
        dm.densityDpi = targetDensityDpi;

        final DisplayMetrics dm_activity = activity.getResources().getDisplayMetrics();
        dm_activity.density = targetDensity;
        dm_activity.scaledDensity = targetScaledDensity;
        dm_activity.densityDpi = targetDensityDpi;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPermissionGranted() {
        // Nothing in this method dismisses the update dialog.
        startService(new Intent(activity, UpdateService.class));
    }

    @Override
    public void showVersion(Version version) {
        // The dialog needs a strictly lower installed code: installed 12 against server 13 shows
        // it, and equal codes show nothing.
        int appVersion = AppVersionUtil.getVersionCode(this);
        int newVersion = version.getVersionCode();
        if (appVersion < newVersion) {
            showUpdateDialog(version.getDescription());
        }
    }
}
