/*
 * Supplies the network stack as a chain. provideOkHttpBuilder feeds provideClient. The Retrofit
 * builder and that client feed each provide*Retrofit method, and each Retrofit feeds the matching
 * provide*Api method, which makes the typed interface. All six Retrofits go through
 * createRetrofit, so they differ only in base path. The context is kept only to hand to
 * CookiesManager.
 */
package unnamed;

import android.content.Context;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the HTTP side: one OkHttpClient that keeps the session cookie, and one Retrofit per API
 * on HttpConfig.host plus that API's base path, all reading JSON with Gson and returning RxJava 2
 * types.
 */
public class HttpModule {
    private final Context context;

    public HttpModule(Context context) {
        this.context = context;
    }

    /**
     * Shared by every API; each provide*Retrofit below sets its own base url and the client before
     * building.
     */
    public Retrofit.Builder provideRetrofitBuilder() {
        // createRetrofit sets baseUrl and client right before each build, so reusing one builder
        // across APIs does not carry one API's base path into another.
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    public OkHttpClient.Builder provideOkHttpBuilder() {
        return new OkHttpClient.Builder();
    }

    /**
     * The one client of every API. Its cookie jar keeps the login cookie in Cookies_Prefs, so the
     * session survives a restart and ends when that file is cleared.
     */
    public OkHttpClient provideClient(OkHttpClient.Builder builder) {
        // Each call makes a new CookiesManager and a new client. All APIs share one cookie store
        // only if this method runs once and its result is reused.
        return builder.cookieJar(new CookiesManager(context)).build();
    }

    public Retrofit provideUserApi2Retrofit(Retrofit.Builder builder, OkHttpClient client) {
        // UserApi2's path constant is named userBaseUrl, unlike the others, but it is appended to
        // the host in the same way.
        return createRetrofit(builder, client, UserApi2.userBaseUrl);
    }

    public Retrofit provideCarApiRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return createRetrofit(builder, client, CarApi.path);
    }

    public Retrofit provideAgentApiRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return createRetrofit(builder, client, AgentApi.path);
    }

    public Retrofit provideCompanyApiRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return createRetrofit(builder, client, CompanyApi.path);
    }

    public Retrofit provideConstantApiRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return createRetrofit(builder, client, ConstantApi.basePath);
    }

    public Retrofit provideUserApiRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return createRetrofit(builder, client, UserApi.path);
    }

    public UserApi2 provideUserApi2(Retrofit retrofit) {
        // Retrofit.create returns a proxy that turns each annotated interface method into a
        // request. With the RxJava 2 adapter, nothing is sent until the returned type is
        // subscribed.
        return retrofit.create(UserApi2.class);
    }

    public CarApi provideCarApi(Retrofit retrofit) {
        return retrofit.create(CarApi.class);
    }

    public AgentApi provideAgentApi(Retrofit retrofit) {
        return retrofit.create(AgentApi.class);
    }

    public CompanyApi provideCompanyApi(Retrofit retrofit) {
        return retrofit.create(CompanyApi.class);
    }

    public ConstantApi provideConstantApi(Retrofit retrofit) {
        return retrofit.create(ConstantApi.class);
    }

    public UserApi provideUserApi(Retrofit retrofit) {
        return retrofit.create(UserApi.class);
    }

    /**
     * HttpConfig.host is read here, when the API is first built, not when a class is loaded; a
     * host saved without its trailing slash gets one.
     */
    private Retrofit createRetrofit(Retrofit.Builder builder, OkHttpClient client, String basePath) {
        String host = HttpConfig.host.endsWith("/") ? HttpConfig.host : HttpConfig.host + "/";
        return builder.baseUrl(host + basePath).client(client).build();
    }
}
