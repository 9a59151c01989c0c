package unnamed;

/**
 * Builds a new ShopApiImpl from six providers on every request; no instance is cached here.
 */
public final class ShopApiFactory implements bia {
	private final bnd<UserApi2> miscProvider;
	private final bnd<CarApi> carProvider;
	private final bnd<AgentApi> agentProvider;
	private final bnd<CompanyApi> companyProvider;
	private final bnd<ConstantApi> constantProvider;
	private final bnd<UserApi> userProvider;

	@Override
	public Object b() {
		return create();
	}

	public ShopApiFactory(bnd<UserApi2> miscProvider, bnd<CarApi> carProvider, bnd<AgentApi> agentProvider, bnd<CompanyApi> companyProvider, bnd<ConstantApi> constantProvider, bnd<UserApi> userProvider) {
		// Asserts run only with -ea; otherwise a null provider is accepted and fails in create().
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
		// Each provider's b() is called on every create(), in constructor order.
		return new ShopApiImpl(miscProvider.b(), carProvider.b(), agentProvider.b(), companyProvider.b(), constantProvider.b(), userProvider.b());
	}

	public static bia<ShopApiImpl> of(bnd<UserApi2> miscProvider, bnd<CarApi> carProvider, bnd<AgentApi> agentProvider, bnd<CompanyApi> companyProvider, bnd<ConstantApi> constantProvider, bnd<UserApi> userProvider) {
		return new ShopApiFactory(miscProvider, carProvider, agentProvider, companyProvider, constantProvider, userProvider);
	}

}
