/*
 * Builds the injectors for the sixteen activities in ActivityInjector, using Dagger's Provider and
 * MembersInjector types. ActivityComponentBuilder collects an ActivityModule and an
 * AppComponentProvider. build checks both, and the private constructor runs initialize once.
 * initialize wraps the app component's CompositeApi in a factory that rejects null and gives it to
 * one presenter factory per activity. It then wraps each presenter provider in a BaseActivity
 * members injector and reuses that injector for the activity type through delegatingTo. The inject
 * overloads only forward to the stored injectors, so the one call order needed is setters, then
 * build, then inject.
 */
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

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Must implement every ActivityInjector overload, so a new overload there will not compile here
 * until it has an injector chain in initialize and a forwarding inject method.
 */
public final class ActivityComponent implements ActivityInjector {
    /**
     * Field grouping does not follow the wiring. Each activity injector is built from the injector
     * assigned on the line before it in initialize, not from the fields declared next to it.
     */
    private MembersInjector<DistributionActivity> distributionActivityInjector;
    private Provider<FormPresenter> formPresenterProvider;
    private MembersInjector<BaseActivity<FormPresenter>> formPresenterInjector;
    private MembersInjector<AddressActivity> addressActivityInjector;
    private Provider<AddressPresenter> addressPresenterProvider;
    private MembersInjector<BaseActivity<AddressPresenter>> addressPresenterInjector;
    private MembersInjector<ChooseAddressActivity> chooseAddressActivityInjector;
    private Provider<GiftPresenter> giftPresenterProvider;
    private MembersInjector<BaseActivity<GiftPresenter>> giftPresenterInjector;
    private MembersInjector<IntegrationActivity> integrationActivityInjector;
    private Provider<SuggestPresenter> suggestPresenterProvider;
    private MembersInjector<BaseActivity<SuggestPresenter>> suggestPresenterInjector;
    private MembersInjector<FeedBackActivity> feedBackActivityInjector;
    private Provider<UserInfoPresenter> userInfoPresenterProvider;
    private MembersInjector<BaseActivity<UserInfoPresenter>> userInfoPresenterInjector;
    private MembersInjector<AnimActivity> animActivityInjector;
    private Provider<CarFavoritePresenter> carFavoritePresenterProvider;
    private MembersInjector<BaseActivity<CarFavoritePresenter>> carFavoritePresenterInjector;
    private MembersInjector<FeatureActivity> featureActivityInjector;
    private Provider<CarListPresenter> carListPresenterProvider;
    private MembersInjector<BaseActivity<CarListPresenter>> carListPresenterInjector;
    private MembersInjector<PlatformActivity> platformActivityInjector;
    private Provider<ReservedPresenter> reservedPresenterProvider;
    private MembersInjector<BaseActivity<ReservedPresenter>> reservedPresenterInjector;
    private MembersInjector<OrderNumberActivity> orderNumberActivityInjector;
    private Provider<Activity> activityProvider;
    /**
     * This is a plain Factory rather than a DoubleCheck provider, so this component keeps no
     * CompositeApi of its own.
     */
    private Provider<CompositeApi> compositeApiProvider;
    private Provider<AppUpdatePresenter> appUpdatePresenterProvider;
    private MembersInjector<BaseActivity<AppUpdatePresenter>> appUpdatePresenterInjector;
    private MembersInjector<MainActivity> mainActivityInjector;
    private Provider<SubmitPresenter> submitPresenterProvider;
    private MembersInjector<BaseActivity<SubmitPresenter>> submitPresenterInjector;
    private MembersInjector<LoginActivity> loginActivityInjector;
    private Provider<FavoritePresenter> favoritePresenterProvider;
    private MembersInjector<BaseActivity<FavoritePresenter>> favoritePresenterInjector;
    private MembersInjector<CommodityActivity> commodityActivityInjector;
    private Provider<AgentPresenter> agentPresenterProvider;
    private MembersInjector<BaseActivity<AgentPresenter>> agentPresenterInjector;
    private MembersInjector<ApplyActivity> applyActivityInjector;
    private Provider<PhoneVerifyPresenter> phoneVerifyPresenterProvider;
    private MembersInjector<BaseActivity<PhoneVerifyPresenter>> phoneVerifyPresenterInjector;
    private MembersInjector<AngentLoginActivity> angentLoginActivityInjector;
    private Provider<CarModelPresenter> carModelPresenterProvider;
    private MembersInjector<BaseActivity<CarModelPresenter>> carModelPresenterInjector;
    private MembersInjector<SubmitActivity> submitActivityInjector;
    private Provider<UpdatePresenter2> updatePresenter2Provider;
    private MembersInjector<BaseActivity<UpdatePresenter2>> updatePresenter2Injector;
    private MembersInjector<SettingActivity> settingActivityInjector;
    private Provider<OrderSubmitPresenter> orderSubmitPresenterProvider;
    private MembersInjector<BaseActivity<OrderSubmitPresenter>> orderSubmitPresenterInjector;

    /**
     * Only ActivityComponentBuilder.build calls this, passing itself after checking both inputs,
     * so builder is never null here. The assert is checked only when Java assertions are enabled.
     */
    private ActivityComponent(ActivityComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Returns a new builder with both inputs unset on every call. Each component built from it
     * gets its own DoubleCheck caches.
     */
    public static ActivityComponentBuilder builder() {
        return new ActivityComponentBuilder();
    }

    /**
     * Assignment order matters. Every factory receives the current value of the fields passed to
     * it, so a field read before its own assignment would be passed as null. compositeApiProvider
     * must therefore come before any presenter, and each presenter, BaseActivity injector and
     * activity injector group must keep that order.
     */
    private void initialize(final ActivityComponentBuilder builder) {
        // DoubleCheck.provider keeps the first Activity the module factory returns, so every later
        // get on this component yields that same instance.
        this.activityProvider = DoubleCheck.provider(ActivityModuleActivityFactory.create(builder.activityModule));
        // Exposes the app component's CompositeApi, rejecting null
        this.compositeApiProvider = new Factory<CompositeApi>() {
            // Read from the builder while initialize runs, so calling appComponent on the builder
            // afterwards does not change where this factory reads from.
            private final AppComponentProvider appComponent = builder.appComponent;

            @Override
            public CompositeApi get() {
                // Nothing is memoized here, so every get calls provideAppService again. When the
                // provider is AppComponent, that call returns its one cached CompositeApi, so the
                // presenters still share a single instance.
                return this.compositeApi();
            }

            public CompositeApi compositeApi() {
                CompositeApi api = this.appComponent.provideAppService();
                // The check runs on every get, not once, so a provider that begins returning null
                // later is caught too.
                if (api == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                } else {
                    return api;
                }
            }
        };
        // MainActivity is served by the AppUpdatePresenter chain. The pairings below come from
        // which injector each activity injector receives, not from the names.
        this.appUpdatePresenterProvider = AppUpdatePresenterFactory.newFactory(MembersInjectors.noOp(), this.compositeApiProvider);
        // Takes MembersInjectors.noOp() for its supertype step and the presenter provider from the
        // line before. Every chain below repeats this shape.
        this.appUpdatePresenterInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), this.appUpdatePresenterProvider);
        // delegatingTo reuses the BaseActivity injector for the MainActivity type, so the activity
        // injector adds no step of its own.
        this.mainActivityInjector = MembersInjectors.delegatingTo(this.appUpdatePresenterInjector);
        // Presenter providers are not wrapped in DoubleCheck.provider, so this component holds no
        // presenter instance. Whether get builds a new presenter each time is up to the presenter
        // factory.
        this.submitPresenterProvider = SubmitPresenterFactory.create(MembersInjectors.noOp(), this.compositeApiProvider);
        this.submitPresenterInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), this.submitPresenterProvider);
        // LoginActivity is served by SubmitPresenter. SubmitActivity, further down, gets
        // CarModelPresenter instead.
        this.loginActivityInjector = MembersInjectors.delegatingTo(this.submitPresenterInjector);
        this.favoritePresenterProvider = FavoritePresenterFactory.create(MembersInjectors.noOp(), this.compositeApiProvider);
        this.favoritePresenterInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), this.favoritePresenterProvider);
        // CommodityActivity receives the FavoritePresenter chain.
        this.commodityActivityInjector = MembersInjectors.delegatingTo(this.favoritePresenterInjector);
        this.agentPresenterProvider = AgentPresenterFactory.create(MembersInjectors.noOp(), this.compositeApiProvider);
        this.agentPresenterInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), this.agentPresenterProvider);
        // ApplyActivity receives the AgentPresenter chain.
        this.applyActivityInjector = MembersInjectors.delegatingTo(this.agentPresenterInjector);
        this.phoneVerifyPresenterProvider = PhoneVerifyPresenterFactory.newFactory(MembersInjectors.noOp(), this.compositeApiProvider);
        this.phoneVerifyPresenterInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), this.phoneVerifyPresenterProvider);
        // AngentLoginActivity receives the PhoneVerifyPresenter chain.
        this.angentLoginActivityInjector = MembersInjectors.delegatingTo(this.phoneVerifyPresenterInjector);
        this.carModelPresenterProvider = CarModelPresenterFactory.newFactory(MembersInjectors.noOp(), this.compositeApiProvider);
        this.carModelPresenterInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), this.carModelPresenterProvider);
        // SubmitActivity receives CarModelPresenter, not SubmitPresenter.
        this.submitActivityInjector = MembersInjectors.delegatingTo(this.carModelPresenterInjector);
        this.updatePresenter2Provider = UpdatePresenter2Factory.create(MembersInjectors.noOp(), this.compositeApiProvider);
        this.updatePresenter2Injector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), this.updatePresenter2Provider);
        // SettingActivity receives UpdatePresenter2.
        this.settingActivityInjector = MembersInjectors.delegatingTo(this.updatePresenter2Injector);
        this.orderSubmitPresenterProvider = OrderSubmitPresenterFactory.create(MembersInjectors.noOp(), this.compositeApiProvider);
        // The injector built here is the one DistributionActivity reuses on the next statement.
        // The order-submit chain is complete only once that line runs.
        this.orderSubmitPresenterInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), this.orderSubmitPresenterProvider);
        // DistributionActivity gets OrderSubmitPresenter and AddressActivity gets FormPresenter.
        // ChooseAddressActivity is the one served by AddressPresenter.
        this.distributionActivityInjector = MembersInjectors.delegatingTo(this.orderSubmitPresenterInjector);
        this.formPresenterProvider = FormPresenterFactory.create(MembersInjectors.noOp(), this.compositeApiProvider);
        this.formPresenterInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), this.formPresenterProvider);
        this.addressActivityInjector = MembersInjectors.delegatingTo(this.formPresenterInjector);
        // AddressPresenter's chain is separate from the FormPresenter chain above, so the two
        // address activities end up with different presenter types.
        this.addressPresenterProvider = AddressPresenterFactory.create(MembersInjectors.noOp(), this.compositeApiProvider);
        this.addressPresenterInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), this.addressPresenterProvider);
        this.chooseAddressActivityInjector = MembersInjectors.delegatingTo(this.addressPresenterInjector);
        this.giftPresenterProvider = GiftPresenterFactory.create(MembersInjectors.noOp(), this.compositeApiProvider);
        this.giftPresenterInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), this.giftPresenterProvider);
        // IntegrationActivity receives the GiftPresenter chain.
        this.integrationActivityInjector = MembersInjectors.delegatingTo(this.giftPresenterInjector);
        this.suggestPresenterProvider = SuggestPresenterFactory.create(MembersInjectors.noOp(), this.compositeApiProvider);
        this.suggestPresenterInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), this.suggestPresenterProvider);
        // FeedBackActivity receives the SuggestPresenter chain.
        this.feedBackActivityInjector = MembersInjectors.delegatingTo(this.suggestPresenterInjector);
        this.userInfoPresenterProvider = UserInfoPresenterFactory.newFactory(MembersInjectors.noOp(), this.compositeApiProvider);
        this.userInfoPresenterInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), this.userInfoPresenterProvider);
        // AnimActivity receives the UserInfoPresenter chain.
        this.animActivityInjector = MembersInjectors.delegatingTo(this.userInfoPresenterInjector);
        this.carFavoritePresenterProvider = CarFavoritePresenterFactory.newFactory(MembersInjectors.noOp(), this.compositeApiProvider);
        this.carFavoritePresenterInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), this.carFavoritePresenterProvider);
        // FeatureActivity receives the CarFavoritePresenter chain.
        this.featureActivityInjector = MembersInjectors.delegatingTo(this.carFavoritePresenterInjector);
        this.carListPresenterProvider = CarListPresenterFactory.create(MembersInjectors.noOp(), this.compositeApiProvider);
        this.carListPresenterInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), this.carListPresenterProvider);
        // PlatformActivity receives the CarListPresenter chain.
        this.platformActivityInjector = MembersInjectors.delegatingTo(this.carListPresenterInjector);
        // ReservedPresenter feeds OrderNumberActivity, the last chain assigned.
        this.reservedPresenterProvider = ReservedPresenterFactory.newFactory(MembersInjectors.noOp(), this.compositeApiProvider);
        this.reservedPresenterInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), this.reservedPresenterProvider);
        // Every activity injector field is set by the end of this line. An inject method reading an
        // injector left unset would throw NullPointerException.
        this.orderNumberActivityInjector = MembersInjectors.delegatingTo(this.reservedPresenterInjector);
    }

    /**
     * Every inject overload only forwards to the field set in initialize. Which presenter the
     * activity gets is decided there, not here.
     */
    @Override
    public void inject(MainActivity mainActivity) {
        this.mainActivityInjector.injectMembers(mainActivity);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
        // Goes through the SubmitPresenter chain, despite the activity's name.
        this.loginActivityInjector.injectMembers(loginActivity);
    }

    @Override
    public void inject(CommodityActivity commodityActivity) {
        this.commodityActivityInjector.injectMembers(commodityActivity);
    }

    @Override
    public void inject(ApplyActivity applyActivity) {
        this.applyActivityInjector.injectMembers(applyActivity);
    }

    @Override
    public void inject(AngentLoginActivity angentLoginActivity) {
        this.angentLoginActivityInjector.injectMembers(angentLoginActivity);
    }

    @Override
    public void inject(SubmitActivity submitActivity) {
        // Goes through the CarModelPresenter chain. SubmitPresenter is used by LoginActivity.
        this.submitActivityInjector.injectMembers(submitActivity);
    }

    @Override
    public void inject(SettingActivity settingActivity) {
        this.settingActivityInjector.injectMembers(settingActivity);
    }

    @Override
    public void inject(DistributionActivity distributionActivity) {
        // Goes through the OrderSubmitPresenter chain.
        this.distributionActivityInjector.injectMembers(distributionActivity);
    }

    @Override
    public void inject(AddressActivity addressActivity) {
        // Goes through the FormPresenter chain, unlike ChooseAddressActivity below.
        this.addressActivityInjector.injectMembers(addressActivity);
    }

    @Override
    public void inject(ChooseAddressActivity chooseAddressActivity) {
        this.chooseAddressActivityInjector.injectMembers(chooseAddressActivity);
    }

    @Override
    public void inject(IntegrationActivity integrationActivity) {
        this.integrationActivityInjector.injectMembers(integrationActivity);
    }

    @Override
    public void inject(FeedBackActivity feedBackActivity) {
        this.feedBackActivityInjector.injectMembers(feedBackActivity);
    }

    @Override
    public void inject(AnimActivity animActivity) {
        this.animActivityInjector.injectMembers(animActivity);
    }

    @Override
    public void inject(FeatureActivity featureActivity) {
        this.featureActivityInjector.injectMembers(featureActivity);
    }

    @Override
    public void inject(PlatformActivity platformActivity) {
        this.platformActivityInjector.injectMembers(platformActivity);
    }

    @Override
    public void inject(OrderNumberActivity orderNumberActivity) {
        this.orderNumberActivityInjector.injectMembers(orderNumberActivity);
    }

    /**
     * Holds the two inputs until build. The same builder can be built more than once, and each
     * build runs a fresh initialize with new DoubleCheck caches.
     */
    public static final class ActivityComponentBuilder {
        private ActivityModule activityModule;
        private AppComponentProvider appComponent;

        private ActivityComponentBuilder() {
        }

        public ActivityComponent build() {
            // activityModule is checked first, so a builder missing both inputs reports
            // activityModule.
            if (this.activityModule == null) {
                throw new IllegalStateException("activityModule must be set");
            } else if (this.appComponent == null) {
                throw new IllegalStateException("appComponent must be set");
            } else {
                // Each call creates a separate component. The builder keeps its inputs, so build
                // can be repeated.
                return new ActivityComponent(this);
            }
        }

        /**
         * Null is rejected at once, so an IllegalStateException from build can only mean this
         * setter was never called. A second call replaces the earlier module and returns the same
         * builder for chaining.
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
         * Same contract as activityModule: null throws NullPointerException, a repeat call
         * overwrites the earlier value, and the builder is returned for chaining.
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
