/*
 * Builds the account screen: a login label above a sliding tab bar that pages through three
 * children, RucksackFragment, CollectionFragment and HistoryFragment. initWidget reads the stored
 * login state from the "susu" preferences. From that state it either asks the presenter to load
 * the user, shows the stored username, or wires the label to the login screen. The presenter
 * reports back through the UserView methods: the count methods rewrite the first two tab titles,
 * showUser and refreshUser mark the user as logged in and refresh the pages, and onLoginExpired
 * resets the titles and pages. RucksackFragment calls refreshTabs on this parent to update the
 * counts.
 */
package com.dalmelia.ajid.wafc.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.base.BaseFragment;
import com.dalmelia.ajid.wafc.model.bean.User;
import com.dalmelia.ajid.wafc.ui.main.activity.LoginActivity;
import com.dalmelia.ajid.wafc.ui.mine.activity.SettingActivity;
import com.dalmelia.ajid.wafc.ui.mine.adapter.BaseFragmentPagerAdapter;
import com.dalmelia.ajid.wafc.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ExchangePresenter;
import unnamed.PreferenceHelper;
import unnamed.UserComponent;

public class MineMainFragment extends BaseFragment<ExchangePresenter>
        implements UserComponent.UserView {
    @BindView(R.id.tab_mine)
    public SlidingTabLayout tabLayout;

    /**
     * These hold the pages created in setupTabs. showUser and onLoginExpired put new instances in
     * the adapter without updating these fields, so refreshUser uses them only to tell whether
     * setupTabs has run.
     */
    RucksackFragment rucksackFragment;
    CollectionFragment collectionFragment;
    HistoryFragment historyFragment;
    /**
     * The list order gives the page index: 0, 1 and 2 line up with the entries of tabTitles.
     */
    List<Fragment> fragments = new ArrayList<>();
    BaseFragmentPagerAdapter pagerAdapter;

    @BindView(R.id.vp_mine)
    public ViewPager mViewPager;
    /**
     * The count methods overwrite entries 0 and 1 in place. Each rebuild starts from the fixed
     * base text, so counts never stack.
     */
    String[] tabTitles = new String[]{"兑换记录", "收藏车辆", "浏览记录"};

    @BindView(R.id.tv_login)
    public TextView login;

    PreferenceHelper prefs;

    /**
     * Set by the stored-phone path, showUser and refreshUser, and cleared by onLoginExpired.
     * loginClick opens the login screen only while this is false.
     */
    private boolean loggedIn = false;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_mine_main, viewGroup, false);
    }

    @Override
    public void initWidget() {
        prefs = new PreferenceHelper(getActivity(), "susu");
        setupTabs();
        // prefs.get returns an Object, so the stored value is compared with the Integer 0 through
        // equals. Any stored value that is not equal to that Integer counts as logged in.
        final Object login_status = prefs.get("login", 0);
        if (!login_status.equals(0)) {
            Object status_type = prefs.get("type", 0);
            // A stored type of 0 sends a request for the user. Any other type skips the request
            // and masks the stored username straight away.
            if (status_type.equals(0)) {
                presenter.loadUser();
            } else {
                Object phone = prefs.get("username", "");
                loggedIn = true;
                login.setText(maskPhone(String.valueOf(phone)));
            }
        } else {
            // This replaces the click listener already on the label with one that also goes to
            // loginClick, so login returns its result here.
            login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginClick();
                }
            });
        }
    }

    // Hides the middle digits of a phone number.
    public String maskPhone(String phone) {
        // Keeps the first three characters and everything from index 7 on, with four asterisks
        // between them. An 11-character number gives 3 + 4 + 4 characters. Input shorter than 7
        // characters makes substring throw StringIndexOutOfBoundsException.
        return phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
    }

    private void setupTabs() {
        refreshTabs();
        rucksackFragment = new RucksackFragment();
        collectionFragment = new CollectionFragment();
        historyFragment = new HistoryFragment();
        fragments.add(rucksackFragment);
        fragments.add(collectionFragment);
        fragments.add(historyFragment);
        // The adapter takes the pages in list order, and setViewPager then builds one tab per
        // entry of tabTitles, so page i carries title i.
        pagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(mViewPager, tabTitles);
    }

    public void refreshTabs() {
        // Does nothing before the presenter is injected. The counts come back through
        // showExchangeCount and showCollectionCount.
        if (presenter != null) {
            presenter.loadExchanges();
            presenter.loadCarList();
        }
    }

    @OnClick(R.id.tv_accountSettings)
    public void settingClick(View view) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), SettingActivity.class);
        // This sends request code 104. onActivityResult ignores request codes and acts only on
        // result codes 201 and 202.
        startActivityForResult(intent, 104);
    }

    @OnClick(R.id.tv_login)
    public void loginClick() {
        // Once logged in, tapping the label does nothing. Otherwise it opens LoginActivity with
        // the "back" extra set to 1 and request code 101.
        if (!loggedIn) {
            Intent intent = new Intent();
            intent.putExtra("back", 1);
            intent.setClass(getActivity(), LoginActivity.class);
            startActivityForResult(intent, 101);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Injection fills presenter. refreshTabs and refreshData check it for null, so they can be
        // called before this has run without failing.
        createComponent().inject(this);
    }

    @Override
    public void showExchangeCount(int count) {
        // Example: with a count of 3, tab 0 shows its base title followed by a space and 3.
        tabTitles[0] = "兑换记录 " + count;
        tabLayout.setTabTitle(0, tabTitles[0]);
    }

    @Override
    public void showCollectionCount(int count) {
        tabTitles[1] = "收藏车辆 " + count;
        tabLayout.setTabTitle(1, tabTitles[1]);
    }

    @Override
    public void showUser(User user) {
        // pagerAdapter stays null until setupTabs runs. Once it exists, all three pages are
        // swapped for new instances after the counts are requested.
        if (pagerAdapter != null) {
            refreshTabs();
            pagerAdapter.replaceFragment(0, new RucksackFragment());
            pagerAdapter.replaceFragment(1, new CollectionFragment());
            pagerAdapter.replaceFragment(2, new HistoryFragment());
        }
        loggedIn = true;
        login.setText(maskPhone(String.valueOf(user.getPhone())));
    }

    @Override
    public void refreshUser(User user) {
        if (collectionFragment != null && historyFragment != null) {
            refreshTabs();
            // Each child currently held by the child fragment manager is reloaded according to its
            // type. This reaches the instances put in by showUser or onLoginExpired, which the
            // cached fields do not. The local list shadows the fragments field.
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof CollectionFragment) {
                    ((CollectionFragment) fragment).reload();
                } else if (fragment instanceof HistoryFragment) {
                    ((HistoryFragment) fragment).reload();
                } else if (fragment instanceof RucksackFragment) {
                    ((RucksackFragment) fragment).reload();
                }
            }
        }
        loggedIn = true;
        login.setText(maskPhone(String.valueOf(user.getPhone())));
    }

    public void refreshData() {
        if (presenter != null)
            presenter.loadUserInfo();
    }

    @Override
    public void onLoginExpired() {
        if (pagerAdapter != null) {
            // A separate array is used here, with a different first title and no counts. tabTitles
            // is left as it was, so a later count update rebuilds from the original base titles.
            String[] titles = new String[]{"蜂马背包", "收藏车辆", "浏览记录"};
            tabLayout.setViewPager(mViewPager, titles);
            pagerAdapter.replaceFragment(0, new RucksackFragment());
            pagerAdapter.replaceFragment(1, new CollectionFragment());
            pagerAdapter.replaceFragment(2, new HistoryFragment());
        }
        loggedIn = false;
        login.setText("登录");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 201 and 202 both reload the user, whichever request (101 or 104) produced
        // them. Any other result code does nothing.
        if (resultCode == 201) {
            presenter.loadUser();
        } else if (resultCode == 202) {
            presenter.loadUser();
        }
    }
}
