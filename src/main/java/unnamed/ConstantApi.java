package unnamed;

import com.dalmelia.ajid.wafc.model.bean.Constant;
import com.dalmelia.ajid.wafc.model.bean.Result;
import com.dalmelia.ajid.wafc.model.bean.Version;

import java.util.List;

public interface ConstantApi {
    /**
     * No segment is added here, unlike the other groups; each endpoint carries its own constant/
     * or area/ prefix.
     */
    String basePath = ApiConfig.BASE_URL;

    @bwd(a = "constant/get_phone_banner")
    big<Result<List<Constant>>> getPhoneBanners();

    @bwd(a = "area/get_area")
    big<Result<List<String>>> getAreas();

    @bwd(a = "constant/get_phone_back")
    big<Result<String>> getPhoneBack();

    @bwd(a = "constant/apk_info")
    big<Result<Version>> getApkInfo();

    @bwd(a = "constant/phone_platform_back")
    big<Result<String>> getPlatformBack();
}
