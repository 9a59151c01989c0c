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

/**
 * Fragment counterpart of ActivityComponent. It keeps one members injector per fragment, and all
 * presenters are fed from the app component's CompositeApi.
 */
public final class FragmentComponent implements FragmentInjector {
    /**
     * Fields are grouped by declaration only. Which presenter a fragment receives is set in
     * initialize, where each fragment factory is built from the injector assigned just before it.
     */
    private bhz<CollectionFragment> collectionFragmentFactory;
    private bnd<DatePresenter> datePresenterProvider;
    private bhz<BaseFragment<DatePresenter>> datePresenterInjector;
    private bhz<RootFragment<DatePresenter>> dateRootInjector;
    private bhz<HistoryFragment> historyFragmentFactory;
    private bnd<AuthStatusPresenter> authStatusPresenterProvider;
    private bhz<BaseFragment<AuthStatusPresenter>> authStatusPresenterInjector;
    private bhz<OrderMainFragment> orderMainFragmentFactory;
    private bnd<CreditsPresenter> creditsPresenterProvider;
    private bhz<BaseFragment<CreditsPresenter>> creditsPresenterInjector;
    private bhz<CustomerMainFragment> customerMainFragmentFactory;
    private bnd<UpdatePresenter> updatePresenterProvider;
    private bhz<BaseFragment<UpdatePresenter>> updatePresenterInjector;
    private bhz<AgentMineFragment> agentMineFragmentFactory;
    private bnd<ExchangeInfoPresenter> exchangeInfoPresenterProvider;
    private bhz<BaseFragment<ExchangeInfoPresenter>> exchangeInfoPresenterInjector;
    private bhz<RootFragment<ExchangeInfoPresenter>> exchangeInfoRootInjector;
    private bhz<RucksackFragment> rucksackFragmentFactory;
    private bnd<ExchangePresenter> exchangePresenterProvider;
    private bhz<BaseFragment<ExchangePresenter>> exchangePresenterInjector;
    private bhz<MineMainFragment> mineMainFragmentFactory;
    private bnd<PlaceholderPresenter> placeholderPresenterProvider;
    private bhz<BaseFragment<PlaceholderPresenter>> placeholderPresenterInjector;
    private bhz<AgentInboxMainFragment> agentInboxMainFragmentFactory;
    private bnd<Activity> activityProvider;
    private bnd<CompositeApi> compositeApiProvider;
    private bnd<CarSearchPresenter> carSearchPresenterProvider;
    private bhz<BaseFragment<CarSearchPresenter>> carSearchPresenterInjector;
    private bhz<RootFragment<CarSearchPresenter>> carSearchRootInjector;
    private bhz<HomeFragment> homeFragmentFactory;
    private bnd<CarSearchPresenter2> carSearchPresenter2Provider;
    private bhz<BaseFragment<CarSearchPresenter2>> carSearchPresenter2Injector;
    private bhz<RootFragment<CarSearchPresenter2>> carSearchPresenter2RootInjector;
    private bhz<TypeFragment> typeFragmentFactory;
    private bnd<CarApplyPresenter> carApplyPresenterProvider;
    private bhz<BaseFragment<CarApplyPresenter>> carApplyPresenterInjector;
    private bhz<RootFragment<CarApplyPresenter>> carApplyRootInjector;
    private bhz<InboxFragment> inboxFragmentFactory;
    private bnd<AgentApplyPresenter> agentApplyPresenterProvider;
    private bhz<BaseFragment<AgentApplyPresenter>> agentApplyPresenterInjector;
    private bhz<RootFragment<AgentApplyPresenter>> agentApplyRootInjector;
    private bhz<CustomerFragment> customerFragmentFactory;
    private bnd<OrderPresenter> orderPresenterProvider;
    private bhz<BaseFragment<OrderPresenter>> orderPresenterInjector;
    private bhz<RootFragment<OrderPresenter>> orderRootInjector;
    private bhz<OrderFragment> orderFragmentFactory;
    private bnd<CarPresenter> carPresenterProvider;
    private bhz<BaseFragment<CarPresenter>> carPresenterInjector;
    private bhz<RootFragment<CarPresenter>> carRootInjector;

    /**
     * Only build() calls this, after both modules are checked. Java assertions run only when
     * enabled, so the assert is not the real guard.
     */
    private FragmentComponent(FragmentComponentBuilder builder) {
        assert builder != null;

        this.initialize(builder);
    }

    public static FragmentComponentBuilder builder() {
        return new FragmentComponentBuilder();
    }

    /**
     * Assignment order matters because each factory receives the current field values, and a field
     * not yet assigned would be passed as null. compositeApiProvider must come first. Some chains
     * add a RootFragment step between the BaseFragment injector and the fragment factory. Others
     * hand the BaseFragment injector straight to the factory, so a step cannot be dropped or added
     * without changing what that fragment factory receives.
     */
    private void initialize(final FragmentComponentBuilder builder) {
        this.activityProvider = bic.a(FragmentModuleActivityFactory.create(builder.fragmentModule));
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
        // HomeFragment is served through the CarSearchPresenter chain with a RootFragment step.
        this.carSearchPresenterProvider = CarSearchPresenterFactory.newFactory(bib.a(), this.compositeApiProvider);
        this.carSearchPresenterInjector = BaseFragmentMembersInjector.create(bib.a(), this.carSearchPresenterProvider);
        this.carSearchRootInjector = bib.a(this.carSearchPresenterInjector);
        this.homeFragmentFactory = bib.a(this.carSearchRootInjector);
        // TypeFragment uses CarSearchPresenter2, a separate chain from the one HomeFragment uses.
        this.carSearchPresenter2Provider = CarSearchPresenterFactory2.create(bib.a(), this.compositeApiProvider);
        this.carSearchPresenter2Injector = BaseFragmentMembersInjector.create(bib.a(), this.carSearchPresenter2Provider);
        this.carSearchPresenter2RootInjector = bib.a(this.carSearchPresenter2Injector);
        this.typeFragmentFactory = bib.a(this.carSearchPresenter2RootInjector);
        // InboxFragment receives CarApplyPresenter, and CustomerFragment below receives
        // AgentApplyPresenter.
        this.carApplyPresenterProvider = CarApplyPresenterFactory.newFactory(bib.a(), this.compositeApiProvider);
        this.carApplyPresenterInjector = BaseFragmentMembersInjector.create(bib.a(), this.carApplyPresenterProvider);
        this.carApplyRootInjector = bib.a(this.carApplyPresenterInjector);
        this.inboxFragmentFactory = bib.a(this.carApplyRootInjector);
        this.agentApplyPresenterProvider = AgentApplyPresenterFactory.newFactory(bib.a(), this.compositeApiProvider);
        this.agentApplyPresenterInjector = BaseFragmentMembersInjector.create(bib.a(), this.agentApplyPresenterProvider);
        this.agentApplyRootInjector = bib.a(this.agentApplyPresenterInjector);
        this.customerFragmentFactory = bib.a(this.agentApplyRootInjector);
        this.orderPresenterProvider = OrderPresenterFactory.newFactory(bib.a(), this.compositeApiProvider);
        this.orderPresenterInjector = BaseFragmentMembersInjector.create(bib.a(), this.orderPresenterProvider);
        this.orderRootInjector = bib.a(this.orderPresenterInjector);
        this.orderFragmentFactory = bib.a(this.orderRootInjector);
        // CollectionFragment gets CarPresenter and HistoryFragment gets DatePresenter, both
        // through a RootFragment step.
        this.carPresenterProvider = CarPresenterFactory.create(bib.a(), this.compositeApiProvider);
        this.carPresenterInjector = BaseFragmentMembersInjector.create(bib.a(), this.carPresenterProvider);
        this.carRootInjector = bib.a(this.carPresenterInjector);
        this.collectionFragmentFactory = bib.a(this.carRootInjector);
        this.datePresenterProvider = DatePresenterFactory.create(bib.a(), this.compositeApiProvider);
        this.datePresenterInjector = BaseFragmentMembersInjector.create(bib.a(), this.datePresenterProvider);
        this.dateRootInjector = bib.a(this.datePresenterInjector);
        this.historyFragmentFactory = bib.a(this.dateRootInjector);
        // From here on, only RucksackFragment keeps a RootFragment step. OrderMainFragment,
        // CustomerMainFragment, AgentMineFragment, MineMainFragment and AgentInboxMainFragment
        // take the BaseFragment injector directly.
        this.authStatusPresenterProvider = AuthStatusPresenterFactory.create(bib.a(), this.compositeApiProvider);
        this.authStatusPresenterInjector = BaseFragmentMembersInjector.create(bib.a(), this.authStatusPresenterProvider);
        this.orderMainFragmentFactory = bib.a(this.authStatusPresenterInjector);
        this.creditsPresenterProvider = CreditsPresenterFactory.newFactory(bib.a(), this.compositeApiProvider);
        this.creditsPresenterInjector = BaseFragmentMembersInjector.create(bib.a(), this.creditsPresenterProvider);
        this.customerMainFragmentFactory = bib.a(this.creditsPresenterInjector);
        // AgentMineFragment uses UpdatePresenter, not the UpdatePresenter2 that ActivityComponent
        // gives SettingActivity.
        this.updatePresenterProvider = UpdatePresenterFactory.create(bib.a(), this.compositeApiProvider);
        this.updatePresenterInjector = BaseFragmentMembersInjector.create(bib.a(), this.updatePresenterProvider);
        this.agentMineFragmentFactory = bib.a(this.updatePresenterInjector);
        this.exchangeInfoPresenterProvider = ExchangeInfoPresenterFactory.create(bib.a(), this.compositeApiProvider);
        this.exchangeInfoPresenterInjector = BaseFragmentMembersInjector.create(bib.a(), this.exchangeInfoPresenterProvider);
        this.exchangeInfoRootInjector = bib.a(this.exchangeInfoPresenterInjector);
        this.rucksackFragmentFactory = bib.a(this.exchangeInfoRootInjector);
        this.exchangePresenterProvider = ExchangePresenterFactory.create(bib.a(), this.compositeApiProvider);
        this.exchangePresenterInjector = BaseFragmentMembersInjector.create(bib.a(), this.exchangePresenterProvider);
        this.mineMainFragmentFactory = bib.a(this.exchangePresenterInjector);
        this.placeholderPresenterProvider = PlaceholderPresenterFactory.newFactory(bib.a(), this.compositeApiProvider);
        this.placeholderPresenterInjector = BaseFragmentMembersInjector.create(bib.a(), this.placeholderPresenterProvider);
        // Every fragment factory is set by this point. An inject method reading a factory left
        // unset would throw NullPointerException.
        this.agentInboxMainFragmentFactory = bib.a(this.placeholderPresenterInjector);
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
        this.homeFragmentFactory.a(homeFragment);
    }

    @Override
    public void injectTypeFragment(TypeFragment typeFragment) {
        this.typeFragmentFactory.a(typeFragment);
    }

    @Override
    public void injectInboxFragment(InboxFragment inboxFragment) {
        this.inboxFragmentFactory.a(inboxFragment);
    }

    @Override
    public void injectCustomerFragment(CustomerFragment customerFragment) {
        this.customerFragmentFactory.a(customerFragment);
    }

    @Override
    public void injectOrderFragment(OrderFragment orderFragment) {
        this.orderFragmentFactory.a(orderFragment);
    }

    @Override
    public void injectCollectionFragment(CollectionFragment collectionFragment) {
        this.collectionFragmentFactory.a(collectionFragment);
    }

    @Override
    public void injectHistoryFragment(HistoryFragment historyFragment) {
        this.historyFragmentFactory.a(historyFragment);
    }

    @Override
    public void injectOrderMainFragment(OrderMainFragment orderMainFragment) {
        this.orderMainFragmentFactory.a(orderMainFragment);
    }

    @Override
    public void injectCustomerMainFragment(CustomerMainFragment customerMainFragment) {
        this.customerMainFragmentFactory.a(customerMainFragment);
    }

    @Override
    public void injectAgentMineFragment(AgentMineFragment agentMineFragment) {
        this.agentMineFragmentFactory.a(agentMineFragment);
    }

    @Override
    public void injectRucksackFragment(RucksackFragment rucksackFragment) {
        this.rucksackFragmentFactory.a(rucksackFragment);
    }

    @Override
    public void injectMineMainFragment(MineMainFragment mineMainFragment) {
        this.mineMainFragmentFactory.a(mineMainFragment);
    }

    @Override
    public void injectAgentInboxMainFragment(AgentInboxMainFragment agentInboxMainFragment) {
        this.agentInboxMainFragmentFactory.a(agentInboxMainFragment);
    }

    /**
     * Both modules are required. The setters reject null at once, build() reports any module never
     * set, and setting one twice keeps the last value.
     */
    public static final class FragmentComponentBuilder {
        private FragmentModule fragmentModule;
        private AppComponentProvider appComponent;

        private FragmentComponentBuilder() {
        }

        /**
         * Checks fragmentModule before appComponent, so with both missing only the fragmentModule
         * error is reported. Each call constructs a new component.
         */
        public FragmentInjector build() {
            if (this.fragmentModule == null) {
                throw new IllegalStateException("fragmentModule must be set");
            } else if (this.appComponent == null) {
                throw new IllegalStateException("appComponent must be set");
            } else {
                return new FragmentComponent(this);
            }
        }

        /**
         * Rejects null immediately with NullPointerException instead of waiting for build().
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
         * This becomes the only source of CompositeApi for every presenter in the component.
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
