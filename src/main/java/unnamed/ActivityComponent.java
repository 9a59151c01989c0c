package unnamed;

import android.app.Activity;

import com.dalmelia.ajid.wafc.base.BaseActivity;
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
 * Builds one members injector per activity at construction and reuses it for every inject call.
 * Every presenter here draws its CompositeApi from the same app component, which is asked again on
 * each request rather than held.
 */
public final class ActivityComponent implements ActivityInjector {
    /**
     * Field grouping does not follow the wiring. Each activity factory is built from the injector
     * assigned on the line before it in initialize, not from the fields declared next to it.
     */
    private bhz<DistributionActivity> distributionActivityFactory;
    private bnd<FormPresenter> formPresenterProvider;
    private bhz<BaseActivity<FormPresenter>> formPresenterInjector;
    private bhz<AddressActivity> addressActivityFactory;
    private bnd<AddressPresenter> addressPresenterProvider;
    private bhz<BaseActivity<AddressPresenter>> addressPresenterInjector;
    private bhz<ChooseAddressActivity> chooseAddressActivityFactory;
    private bnd<GiftPresenter> giftPresenterProvider;
    private bhz<BaseActivity<GiftPresenter>> giftPresenterInjector;
    private bhz<IntegrationActivity> integrationActivityFactory;
    private bnd<SuggestPresenter> suggestPresenterProvider;
    private bhz<BaseActivity<SuggestPresenter>> suggestPresenterInjector;
    private bhz<FeedBackActivity> feedBackActivityFactory;
    private bnd<UserInfoPresenter> userInfoPresenterProvider;
    private bhz<BaseActivity<UserInfoPresenter>> userInfoPresenterInjector;
    private bhz<AnimActivity> animActivityFactory;
    private bnd<CarFavoritePresenter> carFavoritePresenterProvider;
    private bhz<BaseActivity<CarFavoritePresenter>> carFavoritePresenterInjector;
    private bhz<FeatureActivity> featureActivityFactory;
    private bnd<CarListPresenter> carListPresenterProvider;
    private bhz<BaseActivity<CarListPresenter>> carListPresenterInjector;
    private bhz<PlatformActivity> platformActivityFactory;
    private bnd<ReservedPresenter> reservedPresenterProvider;
    private bhz<BaseActivity<ReservedPresenter>> reservedPresenterInjector;
    private bhz<OrderNumberActivity> orderNumberActivityFactory;
    private bnd<Activity> activityProvider;
    private bnd<CompositeApi> compositeApiProvider;
    private bnd<AppUpdatePresenter> appUpdatePresenterProvider;
    private bhz<BaseActivity<AppUpdatePresenter>> appUpdatePresenterInjector;
    private bhz<MainActivity> mainActivityFactory;
    private bnd<SubmitPresenter> submitPresenterProvider;
    private bhz<BaseActivity<SubmitPresenter>> submitPresenterInjector;
    private bhz<LoginActivity> loginActivityFactory;
    private bnd<FavoritePresenter> favoritePresenterProvider;
    private bhz<BaseActivity<FavoritePresenter>> favoritePresenterInjector;
    private bhz<CommodityActivity> commodityActivityFactory;
    private bnd<AgentPresenter> agentPresenterProvider;
    private bhz<BaseActivity<AgentPresenter>> agentPresenterInjector;
    private bhz<ApplyActivity> applyActivityFactory;
    private bnd<PhoneVerifyPresenter> phoneVerifyPresenterProvider;
    private bhz<BaseActivity<PhoneVerifyPresenter>> phoneVerifyPresenterInjector;
    private bhz<AngentLoginActivity> angentLoginActivityFactory;
    private bnd<CarModelPresenter> carModelPresenterProvider;
    private bhz<BaseActivity<CarModelPresenter>> carModelPresenterInjector;
    private bhz<SubmitActivity> submitActivityFactory;
    private bnd<UpdatePresenter2> updatePresenterProvider;
    private bhz<BaseActivity<UpdatePresenter2>> updatePresenterInjector;
    private bhz<SettingActivity> settingActivityFactory;
    private bnd<OrderPresenter2> orderPresenterProvider;
    private bhz<BaseActivity<OrderPresenter2>> orderPresenterInjector;

    /**
     * Only build() calls this, after both modules are checked. Java assertions run only when
     * enabled, so the assert is not the real guard.
     */
    private ActivityComponent(ActivityComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Each call returns a fresh builder, and nothing is shared between components built from
     * different builders.
     */
    public static ActivityComponentBuilder builder() {
        return new ActivityComponentBuilder();
    }

    /**
     * Assignment order matters. Every factory receives the current value of the fields passed to
     * it, so a field read before its own assignment would be passed as null. compositeApiProvider
     * must therefore come before any presenter, and each presenter, BaseActivity injector and
     * activity factory group must keep that order.
     */
    private void initialize(final ActivityComponentBuilder builder) {
        this.activityProvider = bic.a(ActivityModuleActivityFactory.create(builder.activityModule));
        // Exposes the app component's CompositeApi, rejecting null
        this.compositeApiProvider = new bia<CompositeApi>() {
            // Reads the builder's app component once, when initialize runs. A later change on the
            // builder does not reach this provider.
            private final AppComponentProvider appComponent = builder.appComponent;

            @Override
            public CompositeApi b() {
                return this.compositeApi();
            }

            // Asks the app component on every call, so this class keeps no copy. A null result
            // fails here, at first use, not when build() runs.
            public CompositeApi compositeApi() {
                CompositeApi api = this.appComponent.provideAppService();
                if (api == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                } else {
                    return api;
                }
            }
        };
        // MainActivity is served by the AppUpdatePresenter chain. The pairings below come from
        // which injector each activity factory receives, not from the names.
        this.appUpdatePresenterProvider = AppUpdatePresenterFactory.newFactory(bib.a(), this.compositeApiProvider);
        this.appUpdatePresenterInjector = BaseActivityMembersInjector.create(bib.a(), this.appUpdatePresenterProvider);
        this.mainActivityFactory = bib.a(this.appUpdatePresenterInjector);
        this.submitPresenterProvider = SubmitPresenterFactory.create(bib.a(), this.compositeApiProvider);
        this.submitPresenterInjector = BaseActivityMembersInjector.create(bib.a(), this.submitPresenterProvider);
        // LoginActivity gets SubmitPresenter, while SubmitActivity gets CarModelPresenter further
        // down.
        this.loginActivityFactory = bib.a(this.submitPresenterInjector);
        this.favoritePresenterProvider = FavoritePresenterFactory.create(bib.a(), this.compositeApiProvider);
        this.favoritePresenterInjector = BaseActivityMembersInjector.create(bib.a(), this.favoritePresenterProvider);
        this.commodityActivityFactory = bib.a(this.favoritePresenterInjector);
        this.agentPresenterProvider = AgentPresenterFactory.create(bib.a(), this.compositeApiProvider);
        this.agentPresenterInjector = BaseActivityMembersInjector.create(bib.a(), this.agentPresenterProvider);
        this.applyActivityFactory = bib.a(this.agentPresenterInjector);
        this.phoneVerifyPresenterProvider = PhoneVerifyPresenterFactory.newFactory(bib.a(), this.compositeApiProvider);
        this.phoneVerifyPresenterInjector = BaseActivityMembersInjector.create(bib.a(), this.phoneVerifyPresenterProvider);
        this.angentLoginActivityFactory = bib.a(this.phoneVerifyPresenterInjector);
        this.carModelPresenterProvider = CarModelPresenterFactory.newFactory(bib.a(), this.compositeApiProvider);
        this.carModelPresenterInjector = BaseActivityMembersInjector.create(bib.a(), this.carModelPresenterProvider);
        this.submitActivityFactory = bib.a(this.carModelPresenterInjector);
        this.updatePresenterProvider = UpdatePresenterFactory2.create(bib.a(), this.compositeApiProvider);
        this.updatePresenterInjector = BaseActivityMembersInjector.create(bib.a(), this.updatePresenterProvider);
        this.settingActivityFactory = bib.a(this.updatePresenterInjector);
        this.orderPresenterProvider = OrderPresenterFactory2.create(bib.a(), this.compositeApiProvider);
        this.orderPresenterInjector = BaseActivityMembersInjector.create(bib.a(), this.orderPresenterProvider);
        // DistributionActivity gets OrderPresenter2 and AddressActivity gets FormPresenter.
        // ChooseAddressActivity is the one served by AddressPresenter.
        this.distributionActivityFactory = bib.a(this.orderPresenterInjector);
        this.formPresenterProvider = FormPresenterFactory.create(bib.a(), this.compositeApiProvider);
        this.formPresenterInjector = BaseActivityMembersInjector.create(bib.a(), this.formPresenterProvider);
        this.addressActivityFactory = bib.a(this.formPresenterInjector);
        this.addressPresenterProvider = AddressPresenterFactory.create(bib.a(), this.compositeApiProvider);
        this.addressPresenterInjector = BaseActivityMembersInjector.create(bib.a(), this.addressPresenterProvider);
        this.chooseAddressActivityFactory = bib.a(this.addressPresenterInjector);
        this.giftPresenterProvider = GiftPresenterFactory.create(bib.a(), this.compositeApiProvider);
        this.giftPresenterInjector = BaseActivityMembersInjector.create(bib.a(), this.giftPresenterProvider);
        this.integrationActivityFactory = bib.a(this.giftPresenterInjector);
        this.suggestPresenterProvider = SuggestPresenterFactory.create(bib.a(), this.compositeApiProvider);
        this.suggestPresenterInjector = BaseActivityMembersInjector.create(bib.a(), this.suggestPresenterProvider);
        this.feedBackActivityFactory = bib.a(this.suggestPresenterInjector);
        this.userInfoPresenterProvider = UserInfoPresenterFactory.newFactory(bib.a(), this.compositeApiProvider);
        this.userInfoPresenterInjector = BaseActivityMembersInjector.create(bib.a(), this.userInfoPresenterProvider);
        // AnimActivity receives UserInfoPresenter, and FeatureActivity below receives
        // CarFavoritePresenter.
        this.animActivityFactory = bib.a(this.userInfoPresenterInjector);
        this.carFavoritePresenterProvider = CarFavoritePresenterFactory.newFactory(bib.a(), this.compositeApiProvider);
        this.carFavoritePresenterInjector = BaseActivityMembersInjector.create(bib.a(), this.carFavoritePresenterProvider);
        this.featureActivityFactory = bib.a(this.carFavoritePresenterInjector);
        this.carListPresenterProvider = CarListPresenterFactory.create(bib.a(), this.compositeApiProvider);
        this.carListPresenterInjector = BaseActivityMembersInjector.create(bib.a(), this.carListPresenterProvider);
        this.platformActivityFactory = bib.a(this.carListPresenterInjector);
        this.reservedPresenterProvider = ReservedPresenterFactory.create(bib.a(), this.compositeApiProvider);
        this.reservedPresenterInjector = BaseActivityMembersInjector.create(bib.a(), this.reservedPresenterProvider);
        // Every activity factory field is set by the end of this line. An inject method reading a
        // factory left unset would throw NullPointerException.
        this.orderNumberActivityFactory = bib.a(this.reservedPresenterInjector);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
        // Hands the activity to the injector built from the AppUpdatePresenter chain.
        this.mainActivityFactory.a(mainActivity);
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
        this.loginActivityFactory.a(loginActivity);
    }

    @Override
    public void injectCommodityActivity(CommodityActivity commodityActivity) {
        this.commodityActivityFactory.a(commodityActivity);
    }

    @Override
    public void injectApplyActivity(ApplyActivity applyActivity) {
        this.applyActivityFactory.a(applyActivity);
    }

    @Override
    public void injectAngentLoginActivity(AngentLoginActivity angentLoginActivity) {
        this.angentLoginActivityFactory.a(angentLoginActivity);
    }

    @Override
    public void injectSubmitActivity(SubmitActivity submitActivity) {
        this.submitActivityFactory.a(submitActivity);
    }

    @Override
    public void injectSettingActivity(SettingActivity settingActivity) {
        this.settingActivityFactory.a(settingActivity);
    }

    @Override
    public void injectDistributionActivity(DistributionActivity distributionActivity) {
        this.distributionActivityFactory.a(distributionActivity);
    }

    @Override
    public void injectAddressActivity(AddressActivity addressActivity) {
        this.addressActivityFactory.a(addressActivity);
    }

    @Override
    public void injectChooseAddressActivity(ChooseAddressActivity chooseAddressActivity) {
        this.chooseAddressActivityFactory.a(chooseAddressActivity);
    }

    @Override
    public void injectIntegrationActivity(IntegrationActivity integrationActivity) {
        this.integrationActivityFactory.a(integrationActivity);
    }

    @Override
    public void injectFeedBackActivity(FeedBackActivity feedBackActivity) {
        this.feedBackActivityFactory.a(feedBackActivity);
    }

    @Override
    public void injectAnimActivity(AnimActivity animActivity) {
        this.animActivityFactory.a(animActivity);
    }

    @Override
    public void injectFeatureActivity(FeatureActivity featureActivity) {
        this.featureActivityFactory.a(featureActivity);
    }

    @Override
    public void injectPlatformActivity(PlatformActivity platformActivity) {
        this.platformActivityFactory.a(platformActivity);
    }

    @Override
    public void injectOrderNumberActivity(OrderNumberActivity orderNumberActivity) {
        this.orderNumberActivityFactory.a(orderNumberActivity);
    }

    /**
     * Both modules are required. The setters reject null at once, build() reports any module never
     * set, and setting one twice keeps the last value.
     */
    public static final class ActivityComponentBuilder {
        private ActivityModule activityModule;
        private AppComponentProvider appComponent;

        private ActivityComponentBuilder() {
        }

        /**
         * Checks activityModule before appComponent, so with both missing only the activityModule
         * error is reported. Each call constructs a new component.
         */
        public ActivityInjector build() {
            if (this.activityModule == null) {
                throw new IllegalStateException("activityModule must be set");
            } else if (this.appComponent == null) {
                throw new IllegalStateException("appComponent must be set");
            } else {
                return new ActivityComponent(this);
            }
        }

        /**
         * Rejects null immediately with NullPointerException instead of waiting for build().
         */
        public ActivityComponentBuilder activityModule(ActivityModule activityModule) {
            if (activityModule == null) {
                throw new NullPointerException("activityModule");
            } else {
                this.activityModule = activityModule;
                return this;
            }
        }

        /**
         * This becomes the only source of CompositeApi for every presenter in the component.
         */
        public ActivityComponentBuilder appComponent(AppComponentProvider appComponent) {
            if (appComponent == null) {
                throw new NullPointerException("appComponent");
            } else {
                this.appComponent = appComponent;
                return this;
            }
        }
    }
}
