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
 * There is one method per activity type. ActivityComponent implements each one by passing the
 * activity to that activity's own members injector. Adding an activity here needs a matching
 * method and a wired chain in ActivityComponent, or that class no longer compiles.
 */
public interface ActivityInjector {
    void injectFeatureActivity(FeatureActivity featureActivity);

    void injectPlatformActivity(PlatformActivity platformActivity);

    void injectOrderNumberActivity(OrderNumberActivity orderNumberActivity);

    void injectSubmitActivity(SubmitActivity submitActivity);

    void injectMainActivity(MainActivity mainActivity);

    void injectAngentLoginActivity(AngentLoginActivity angentLoginActivity);

    void injectAnimActivity(AnimActivity animActivity);

    void injectLoginActivity(LoginActivity loginActivity);

    void injectAddressActivity(AddressActivity addressActivity);

    void injectChooseAddressActivity(ChooseAddressActivity chooseAddressActivity);

    void injectDistributionActivity(DistributionActivity distributionActivity);

    void injectFeedBackActivity(FeedBackActivity feedBackActivity);

    void injectIntegrationActivity(IntegrationActivity integrationActivity);

    void injectSettingActivity(SettingActivity settingActivity);

    void injectApplyActivity(ApplyActivity applyActivity);

    void injectCommodityActivity(CommodityActivity commodityActivity);
}
