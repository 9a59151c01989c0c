/*
 * Declares app-wide lookup endpoints, including banners, areas and app version info, that
 * ShopApiImpl forwards to.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.Constant;
import com.dalmelia.ajid.wafc.model.bean.Result;
import com.dalmelia.ajid.wafc.model.bean.Version;

import io.reactivex.Flowable;
import retrofit2.http.GET;

import java.util.List;

public interface ConstantApi {
    /**
     * basePath has no sub-segment, so each endpoint carries its own prefix, which lets one
     * interface span both constant/ and area/.
     */
    String basePath = ApiConfig.BASE_URL;

    @GET("constant/get_phone_banner")
    Flowable<Result<List<Constant>>> getPhoneBanners();

    @GET("area/get_area")
    Flowable<Result<List<String>>> getAreas();

    @GET("constant/get_phone_back")
    Flowable<Result<String>> getPhoneBack();

    @GET("constant/apk_info")
    Flowable<Result<Version>> getApkInfo();

    @GET("constant/phone_platform_back")
    Flowable<Result<String>> getPlatformBack();
}
