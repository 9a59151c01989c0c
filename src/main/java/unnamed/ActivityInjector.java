/*
 * Declares the inject entry points that ActivityComponent implements, one overload per activity
 * class. A caller passes an activity, and the overload picked by its compile-time type runs that
 * activity's injector chain. An activity with no overload here cannot be injected through this
 * interface.
 */
package unnamed;

import com.dalmelia.ajid.wafc.ui.home.activity.FeatureActivity;
import com.dalmelia.ajid.wafc.ui.home.activity.PlatformActivity;
import com.dalmelia.ajid.wafc.ui.inbox.activity.OrderNumberActivity;
import com.dalmelia.ajid.wafc.ui.inbox.activity.SubmitActivity;
import com.dalmelia.ajid.wafc.ui.main.MainActivity;
import com.dalmelia.ajid.wafc.ui.main.activity.AngentLoginActivity;
import com.dalmelia.ajid.wafc.ui.main.activity.AnimActivity;
import com.dalmelia.ajid.wafc.ui.main.activity.LoginActivity;
import com.dalmelia.ajid.wafc.ui.mine.activity.AddressActivity;
import com.dalmelia.ajid.wafc.ui.mine.activity.ChooseAddressActivity;
import com.dalmelia.ajid.wafc.ui.mine.activity.DistributionActivity;
import com.dalmelia.ajid.wafc.ui.mine.activity.FeedBackActivity;
import com.dalmelia.ajid.wafc.ui.mine.activity.IntegrationActivity;
import com.dalmelia.ajid.wafc.ui.mine.activity.SettingActivity;
import com.dalmelia.ajid.wafc.ui.type.activity.ApplyActivity;
import com.dalmelia.ajid.wafc.ui.type.activity.CommodityActivity;

/**
 * All sixteen overloads share the name inject, so a caller holding only an Activity or
 * BaseActivity reference gets a compile error rather than a runtime choice.
 */
public interface ActivityInjector {
    void inject(FeatureActivity featureActivity);

    void inject(PlatformActivity platformActivity);

    void inject(OrderNumberActivity orderNumberActivity);

    void inject(SubmitActivity submitActivity);

    void inject(MainActivity mainActivity);

    void inject(AngentLoginActivity angentLoginActivity);

    void inject(AnimActivity animActivity);

    void inject(LoginActivity loginActivity);

    /**
     * AddressActivity and ChooseAddressActivity have separate overloads, and ActivityComponent
     * gives them different presenters.
     */
    void inject(AddressActivity addressActivity);

    void inject(ChooseAddressActivity chooseAddressActivity);

    void inject(DistributionActivity distributionActivity);

    void inject(FeedBackActivity feedBackActivity);

    void inject(IntegrationActivity integrationActivity);

    void inject(SettingActivity settingActivity);

    void inject(ApplyActivity applyActivity);

    void inject(CommodityActivity commodityActivity);
}
