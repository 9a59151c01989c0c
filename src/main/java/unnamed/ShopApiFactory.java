/*
 * Builds ShopApiImpl instances for Dagger from six providers, one for each backing service. get
 * and create each return a new ShopApiImpl, so nothing is cached here, and any sharing comes from
 * the providers.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopApiFactory implements Factory {
	private final Provider<UserApi2> miscProvider;
	private final Provider<CarApi> carProvider;
	private final Provider<AgentApi> agentProvider;
	private final Provider<CompanyApi> companyProvider;
	private final Provider<ConstantApi> constantProvider;
	private final Provider<UserApi> userProvider;

	/**
	 * The untyped get delegates to create, so both paths build the same object.
	 */
	@Override
	public Object get() {
		return create();
	}

	public ShopApiFactory(Provider<UserApi2> miscProvider, Provider<CarApi> carProvider, Provider<AgentApi> agentProvider, Provider<CompanyApi> companyProvider, Provider<ConstantApi> constantProvider, Provider<UserApi> userProvider) {
		// These asserts run only when the JVM has assertions enabled; otherwise a null provider is
		// stored and fails later in create.
		assert miscProvider != null;
		this.miscProvider = miscProvider;
		assert carProvider != null;
		this.carProvider = carProvider;
		assert agentProvider != null;
		this.agentProvider = agentProvider;
		assert companyProvider != null;
		this.companyProvider = companyProvider;
		assert constantProvider != null;
		this.constantProvider = constantProvider;
		assert userProvider != null;
		this.userProvider = userProvider;
	}

	public ShopApiImpl create() {
		// Each provider's get() is called on every create(), in constructor order.
		return new ShopApiImpl(miscProvider.get(), carProvider.get(), agentProvider.get(), companyProvider.get(), constantProvider.get(), userProvider.get());
	}

	/**
	 * Static entry point that returns the factory typed as Factory<ShopApiImpl>; its arguments
	 * follow ShopApiImpl's constructor order.
	 */
	public static Factory<ShopApiImpl> of(Provider<UserApi2> miscProvider, Provider<CarApi> carProvider, Provider<AgentApi> agentProvider, Provider<CompanyApi> companyProvider, Provider<ConstantApi> constantProvider, Provider<UserApi> userProvider) {
		return new ShopApiFactory(miscProvider, carProvider, agentProvider, companyProvider, constantProvider, userProvider);
	}

}
