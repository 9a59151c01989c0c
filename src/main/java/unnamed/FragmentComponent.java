/*
 * Builds the injectors for the thirteen fragment types it has inject overloads for, using Dagger's
 * Provider and MembersInjector types. FragmentComponentBuilder collects a FragmentModule and an
 * AppComponentProvider. build checks both, and the private constructor runs initialize once.
 * initialize turns the app component's CompositeApi into a factory that rejects null, feeds it to
 * one presenter factory per fragment, and wraps each provider in a BaseFragment members injector.
 * Eight chains pass through a RootFragment injector before the fragment injector, and five go
 * straight to it. The inject overloads only forward to stored injectors.
 */
package unnamed;

import android.app.Activity;

import com.dalmelia.ajid.wafc.base.BaseFragment;
import com.dalmelia.ajid.wafc.base.RootFragment;
import com.dalmelia.ajid.wafc.ui.home.fragment.HomeFragment;
import com.dalmelia.ajid.wafc.ui.inbox.fragment.AgentInboxMainFragment;
import com.dalmelia.ajid.wafc.ui.inbox.fragment.CustomerFragment;
import com.dalmelia.ajid.wafc.ui.inbox.fragment.CustomerMainFragment;
import com.dalmelia.ajid.wafc.ui.inbox.fragment.InboxFragment;
import com.dalmelia.ajid.wafc.ui.inbox.fragment.OrderFragment;
import com.dalmelia.ajid.wafc.ui.inbox.fragment.OrderMainFragment;
import com.dalmelia.ajid.wafc.ui.mine.fragment.AgentMineFragment;
import com.dalmelia.ajid.wafc.ui.mine.fragment.CollectionFragment;
import com.dalmelia.ajid.wafc.ui.mine.fragment.HistoryFragment;
import com.dalmelia.ajid.wafc.ui.mine.fragment.MineMainFragment;
import com.dalmelia.ajid.wafc.ui.mine.fragment.RucksackFragment;
import com.dalmelia.ajid.wafc.ui.type.fragment.TypeFragment;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FragmentComponent implements FragmentInjector {
    /**
     * Fields are grouped by declaration only. Which presenter a fragment receives is set in
     * initialize, where each fragment injector is built from the injector assigned just before it.
     */
    private MembersInjector<CollectionFragment> collectionFragmentInjector;
    private Provider<DatePresenter> datePresenterProvider;
    private MembersInjector<BaseFragment<DatePresenter>> datePresenterInjector;
    /**
     * Each RootFragment injector field holds delegatingTo applied to the matching BaseFragment
     * injector. Only eight presenters have one, and the other fragments reuse their BaseFragment
     * injector directly.
     */
    private MembersInjector<RootFragment<DatePresenter>> dateRootInjector;
    private MembersInjector<HistoryFragment> historyFragmentInjector;
    private Provider<AuthStatusPresenter> authStatusPresenterProvider;
    private MembersInjector<BaseFragment<AuthStatusPresenter>> authStatusPresenterInjector;
    private MembersInjector<OrderMainFragment> orderMainFragmentInjector;
    private Provider<CreditsPresenter> creditsPresenterProvider;
    private MembersInjector<BaseFragment<CreditsPresenter>> creditsPresenterInjector;
    private MembersInjector<CustomerMainFragment> customerMainFragmentInjector;
    private Provider<UpdatePresenter> updatePresenterProvider;
    private MembersInjector<BaseFragment<UpdatePresenter>> updatePresenterInjector;
    private MembersInjector<AgentMineFragment> agentMineFragmentInjector;
    private Provider<ExchangeInfoPresenter> exchangeInfoPresenterProvider;
    private MembersInjector<BaseFragment<ExchangeInfoPresenter>> exchangeInfoPresenterInjector;
    private MembersInjector<RootFragment<ExchangeInfoPresenter>> exchangeInfoRootInjector;
    private MembersInjector<RucksackFragment> rucksackFragmentInjector;
    private Provider<ExchangePresenter> exchangePresenterProvider;
    private MembersInjector<BaseFragment<ExchangePresenter>> exchangePresenterInjector;
    private MembersInjector<MineMainFragment> mineMainFragmentInjector;
    private Provider<PlaceholderPresenter> placeholderPresenterProvider;
    private MembersInjector<BaseFragment<PlaceholderPresenter>> placeholderPresenterInjector;
    private MembersInjector<AgentInboxMainFragment> agentInboxMainFragmentInjector;
    private Provider<Activity> activityProvider;
    /**
     * This is a plain Factory rather than a DoubleCheck provider, so no CompositeApi is cached at
     * this level.
     */
    private Provider<CompositeApi> compositeApiProvider;
    private Provider<CarSearchPresenter> carSearchPresenterProvider;
    private MembersInjector<BaseFragment<CarSearchPresenter>> carSearchPresenterInjector;
    private MembersInjector<RootFragment<CarSearchPresenter>> carSearchRootInjector;
    private MembersInjector<HomeFragment> homeFragmentInjector;
    private Provider<CarSearchPresenter2> carSearchPresenter2Provider;
    private MembersInjector<BaseFragment<CarSearchPresenter2>> carSearchPresenter2Injector;
    private MembersInjector<RootFragment<CarSearchPresenter2>> carSearchPresenter2RootInjector;
    private MembersInjector<TypeFragment> typeFragmentInjector;
    private Provider<CarApplyPresenter> carApplyPresenterProvider;
    private MembersInjector<BaseFragment<CarApplyPresenter>> carApplyPresenterInjector;
    private MembersInjector<RootFragment<CarApplyPresenter>> carApplyRootInjector;
    private MembersInjector<InboxFragment> inboxFragmentInjector;
    private Provider<AgentApplyPresenter> agentApplyPresenterProvider;
    private MembersInjector<BaseFragment<AgentApplyPresenter>> agentApplyPresenterInjector;
    private MembersInjector<RootFragment<AgentApplyPresenter>> agentApplyRootInjector;
    private MembersInjector<CustomerFragment> customerFragmentInjector;
    private Provider<OrderPresenter> orderPresenterProvider;
    private MembersInjector<BaseFragment<OrderPresenter>> orderPresenterInjector;
    private MembersInjector<RootFragment<OrderPresenter>> orderRootInjector;
    private MembersInjector<OrderFragment> orderFragmentInjector;
    private Provider<CarPresenter> carPresenterProvider;
    private MembersInjector<BaseFragment<CarPresenter>> carPresenterInjector;
    private MembersInjector<RootFragment<CarPresenter>> carRootInjector;

    /**
     * Only FragmentComponentBuilder.build calls this, passing itself after checking both inputs,
     * so builder is never null here.
     */
    private FragmentComponent(FragmentComponentBuilder builder) {
        assert builder != null;

        this.initialize(builder);
    }

    /**
     * Returns a new builder with both inputs unset on every call.
     */
    public static FragmentComponentBuilder builder() {
        return new FragmentComponentBuilder();
    }

    /**
     * Assignment order matters because each factory receives the current field values, and a field
     * not yet assigned would be passed as null. compositeApiProvider must come first. Some chains
     * add a RootFragment step between the BaseFragment injector and the fragment injector. Others
     * hand the BaseFragment injector straight to the fragment injector, so a step cannot be dropped or added
     * without changing what that fragment injector receives.
     */
    private void initialize(final FragmentComponentBuilder builder) {
        // DoubleCheck.provider keeps the first Activity from the module factory, so later gets on
        // this component return that same object.
        this.activityProvider = DoubleCheck.provider(FragmentModuleActivityFactory.create(builder.fragmentModule));
        // Exposes the app component's CompositeApi, rejecting null
        this.compositeApiProvider = new Factory<CompositeApi>() {
            // Read from the builder while initialize runs, so changing appComponent on the builder
            // afterwards does not affect this factory.
            private final AppComponentProvider appComponent = builder.appComponent;

            @Override
            public CompositeApi get() {
                // Nothing is memoized here, so every get calls provideAppService again. With
                // AppComponent behind it, that call still returns its one cached CompositeApi.
                return this.compositeApi();
            }

            public CompositeApi compositeApi() {
                CompositeApi api = this.appComponent.provideAppService();
                // The null check runs on every get, so a provider that returns null on a later
                // call is caught as well.
                if (api == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                } else {
                    return api;
                }
            }
        };
        // CarSearchPresenter's factory is the first to read compositeApiProvider, which is why the
        // anonymous factory must already be assigned.
        this.carSearchPresenterProvider = CarSearchPresenterFactory.newFactory(MembersInjectors.noOp(), this.compositeApiProvider);
        // Uses a no-op supertype step plus the presenter provider from the line before. Every
        // chain in this method repeats this step.
        this.carSearchPresenterInjector = BaseFragmentMembersInjector.create(MembersInjectors.noOp(), this.carSearchPresenterProvider);
        // The RootFragment step delegates to the BaseFragment injector, and HomeFragment's
        // injector delegates to it in turn, giving two levels of delegation.
        this.carSearchRootInjector = MembersInjectors.delegatingTo(this.carSearchPresenterInjector);
        // HomeFragment therefore receives the CarSearchPresenter chain.
        this.homeFragmentInjector = MembersInjectors.delegatingTo(this.carSearchRootInjector);
        this.carSearchPresenter2Provider = CarSearchPresenter2Factory.create(MembersInjectors.noOp(), this.compositeApiProvider);
        this.carSearchPresenter2Injector = BaseFragmentMembersInjector.create(MembersInjectors.noOp(), this.carSearchPresenter2Provider);
        this.carSearchPresenter2RootInjector = MembersInjectors.delegatingTo(this.carSearchPresenter2Injector);
        // TypeFragment receives CarSearchPresenter2, which has a separate factory from
        // HomeFragment's CarSearchPresenter.
        this.typeFragmentInjector = MembersInjectors.delegatingTo(this.carSearchPresenter2RootInjector);
        this.carApplyPresenterProvider = CarApplyPresenterFactory.newFactory(MembersInjectors.noOp(), this.compositeApiProvider);
        this.carApplyPresenterInjector = BaseFragmentMembersInjector.create(MembersInjectors.noOp(), this.carApplyPresenterProvider);
        this.carApplyRootInjector = MembersInjectors.delegatingTo(this.carApplyPresenterInjector);
        // InboxFragment receives the CarApplyPresenter chain.
        this.inboxFragmentInjector = MembersInjectors.delegatingTo(this.carApplyRootInjector);
        this.agentApplyPresenterProvider = AgentApplyPresenterFactory.newFactory(MembersInjectors.noOp(), this.compositeApiProvider);
        this.agentApplyPresenterInjector = BaseFragmentMembersInjector.create(MembersInjectors.noOp(), this.agentApplyPresenterProvider);
        this.agentApplyRootInjector = MembersInjectors.delegatingTo(this.agentApplyPresenterInjector);
        // CustomerFragment receives the AgentApplyPresenter chain.
        this.customerFragmentInjector = MembersInjectors.delegatingTo(this.agentApplyRootInjector);
        this.orderPresenterProvider = OrderPresenterFactory.newFactory(MembersInjectors.noOp(), this.compositeApiProvider);
        this.orderPresenterInjector = BaseFragmentMembersInjector.create(MembersInjectors.noOp(), this.orderPresenterProvider);
        this.orderRootInjector = MembersInjectors.delegatingTo(this.orderPresenterInjector);
        // OrderFragment receives OrderPresenter through a RootFragment step.
        this.orderFragmentInjector = MembersInjectors.delegatingTo(this.orderRootInjector);
        this.carPresenterProvider = CarPresenterFactory.create(MembersInjectors.noOp(), this.compositeApiProvider);
        this.carPresenterInjector = BaseFragmentMembersInjector.create(MembersInjectors.noOp(), this.carPresenterProvider);
        this.carRootInjector = MembersInjectors.delegatingTo(this.carPresenterInjector);
        // CollectionFragment receives the CarPresenter chain.
        this.collectionFragmentInjector = MembersInjectors.delegatingTo(this.carRootInjector);
        this.datePresenterProvider = DatePresenterFactory.create(MembersInjectors.noOp(), this.compositeApiProvider);
        this.datePresenterInjector = BaseFragmentMembersInjector.create(MembersInjectors.noOp(), this.datePresenterProvider);
        this.dateRootInjector = MembersInjectors.delegatingTo(this.datePresenterInjector);
        // HistoryFragment receives the DatePresenter chain.
        this.historyFragmentInjector = MembersInjectors.delegatingTo(this.dateRootInjector);
        this.authStatusPresenterProvider = AuthStatusPresenterFactory.create(MembersInjectors.noOp(), this.compositeApiProvider);
        this.authStatusPresenterInjector = BaseFragmentMembersInjector.create(MembersInjectors.noOp(), this.authStatusPresenterProvider);
        // From here on only RucksackFragment keeps a RootFragment step. OrderMainFragment's
        // injector delegates straight to the AuthStatusPresenter BaseFragment injector.
        this.orderMainFragmentInjector = MembersInjectors.delegatingTo(this.authStatusPresenterInjector);
        this.creditsPresenterProvider = CreditsPresenterFactory.newFactory(MembersInjectors.noOp(), this.compositeApiProvider);
        this.creditsPresenterInjector = BaseFragmentMembersInjector.create(MembersInjectors.noOp(), this.creditsPresenterProvider);
        // CustomerMainFragment receives CreditsPresenter, with no RootFragment step.
        this.customerMainFragmentInjector = MembersInjectors.delegatingTo(this.creditsPresenterInjector);
        this.updatePresenterProvider = UpdatePresenterFactory.create(MembersInjectors.noOp(), this.compositeApiProvider);
        this.updatePresenterInjector = BaseFragmentMembersInjector.create(MembersInjectors.noOp(), this.updatePresenterProvider);
        // AgentMineFragment receives UpdatePresenter. This is a different type from the
        // UpdatePresenter2 that ActivityComponent gives SettingActivity.
        this.agentMineFragmentInjector = MembersInjectors.delegatingTo(this.updatePresenterInjector);
        this.exchangeInfoPresenterProvider = ExchangeInfoPresenterFactory.create(MembersInjectors.noOp(), this.compositeApiProvider);
        this.exchangeInfoPresenterInjector = BaseFragmentMembersInjector.create(MembersInjectors.noOp(), this.exchangeInfoPresenterProvider);
        this.exchangeInfoRootInjector = MembersInjectors.delegatingTo(this.exchangeInfoPresenterInjector);
        // RucksackFragment keeps a RootFragment step for ExchangeInfoPresenter, unlike the chains
        // just before and after it.
        this.rucksackFragmentInjector = MembersInjectors.delegatingTo(this.exchangeInfoRootInjector);
        this.exchangePresenterProvider = ExchangePresenterFactory.create(MembersInjectors.noOp(), this.compositeApiProvider);
        this.exchangePresenterInjector = BaseFragmentMembersInjector.create(MembersInjectors.noOp(), this.exchangePresenterProvider);
        // MineMainFragment receives ExchangePresenter directly. The ExchangeInfoPresenter chain
        // above is a separate chain.
        this.mineMainFragmentInjector = MembersInjectors.delegatingTo(this.exchangePresenterInjector);
        // PlaceholderPresenter's chain ends in AgentInboxMainFragment, the last injector assigned.
        this.placeholderPresenterProvider = PlaceholderPresenterFactory.newFactory(MembersInjectors.noOp(), this.compositeApiProvider);
        this.placeholderPresenterInjector = BaseFragmentMembersInjector.create(MembersInjectors.noOp(), this.placeholderPresenterProvider);
        // Every fragment injector is set by this point. An inject method reading an injector left
        // unset would throw NullPointerException.
        this.agentInboxMainFragmentInjector = MembersInjectors.delegatingTo(this.placeholderPresenterInjector);
    }

    /**
     * Every inject overload only forwards to the field set in initialize. Which presenter the
     * fragment gets, and whether a RootFragment step lies in between, is decided there.
     */
    @Override
    public void inject(HomeFragment homeFragment) {
        this.homeFragmentInjector.injectMembers(homeFragment);
    }

    @Override
    public void inject(TypeFragment typeFragment) {
        // Injected through the CarSearchPresenter2 chain.
        this.typeFragmentInjector.injectMembers(typeFragment);
    }

    @Override
    public void inject(InboxFragment inboxFragment) {
        this.inboxFragmentInjector.injectMembers(inboxFragment);
    }

    @Override
    public void inject(CustomerFragment customerFragment) {
        this.customerFragmentInjector.injectMembers(customerFragment);
    }

    @Override
    public void inject(OrderFragment orderFragment) {
        this.orderFragmentInjector.injectMembers(orderFragment);
    }

    @Override
    public void inject(CollectionFragment collectionFragment) {
        this.collectionFragmentInjector.injectMembers(collectionFragment);
    }

    @Override
    public void inject(HistoryFragment historyFragment) {
        this.historyFragmentInjector.injectMembers(historyFragment);
    }

    @Override
    public void inject(OrderMainFragment orderMainFragment) {
        // Injected through the AuthStatusPresenter chain, with no RootFragment step.
        this.orderMainFragmentInjector.injectMembers(orderMainFragment);
    }

    @Override
    public void inject(CustomerMainFragment customerMainFragment) {
        this.customerMainFragmentInjector.injectMembers(customerMainFragment);
    }

    @Override
    public void inject(AgentMineFragment agentMineFragment) {
        this.agentMineFragmentInjector.injectMembers(agentMineFragment);
    }

    @Override
    public void inject(RucksackFragment rucksackFragment) {
        this.rucksackFragmentInjector.injectMembers(rucksackFragment);
    }

    @Override
    public void inject(MineMainFragment mineMainFragment) {
        this.mineMainFragmentInjector.injectMembers(mineMainFragment);
    }

    @Override
    public void inject(AgentInboxMainFragment agentInboxMainFragment) {
        // Injected through the PlaceholderPresenter chain.
        this.agentInboxMainFragmentInjector.injectMembers(agentInboxMainFragment);
    }

    /**
     * Holds the two inputs until build. Each build runs a fresh initialize, so two builds give
     * components with separate cached Activity providers.
     */
    public static final class FragmentComponentBuilder {
        private FragmentModule fragmentModule;
        private AppComponentProvider appComponent;

        private FragmentComponentBuilder() {
        }

        public FragmentComponent build() {
            // fragmentModule is checked first, so a builder missing both inputs reports
            // fragmentModule.
            if (this.fragmentModule == null) {
                throw new IllegalStateException("fragmentModule must be set");
            } else if (this.appComponent == null) {
                throw new IllegalStateException("appComponent must be set");
            } else {
                // Each call creates a separate component, and the builder keeps its inputs for
                // later builds.
                return new FragmentComponent(this);
            }
        }

        /**
         * Null is rejected at once, so an IllegalStateException from build means this setter was
         * never called. A repeat call overwrites the earlier module.
         */
        public FragmentComponentBuilder fragmentModule(FragmentModule fragmentModule) {
            if (fragmentModule == null) {
                throw new NullPointerException("fragmentModule");
            } else {
                this.fragmentModule = fragmentModule;
                return this;
            }
        }

        /**
         * Same contract as fragmentModule: null throws NullPointerException, a repeat call
         * replaces the earlier value, and the builder is returned for chaining.
         */
        public FragmentComponentBuilder appComponent(AppComponentProvider appComponent) {
            if (appComponent == null) {
                throw new NullPointerException("appComponent");
            } else {
                this.appComponent = appComponent;
                return this;
            }
        }
    }
}
