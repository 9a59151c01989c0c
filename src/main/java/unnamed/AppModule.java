/*
 * Binds interfaces to implementations through plain pass-through methods. The ShopApi and
 * SecondaryApi providers return their argument unchanged, and only provideCompositeApi creates an
 * object, a new CompositeApi on each call.
 */
package unnamed;

import com.dalmelia.ajid.wafc.app.App;

/**
 * Puts the app's services together: ShopApiImpl serves ShopApi, PrefStore serves SecondaryApi,
 * and CompositeApi joins the two for the presenters.
 */
public class AppModule {
    private final App application;

    public AppModule(App application) {
        this.application = application;
    }

    public ShopApi provideShopApi(ShopApiImpl shopApi) {
        return shopApi;
    }

    public SecondaryApi provideSecondaryApi(PrefStore prefStore) {
        return prefStore;
    }

    public CompositeApi provideCompositeApi(ShopApi shopApi, SecondaryApi secondaryApi) {
        return new CompositeApi(shopApi, secondaryApi);
    }
}
