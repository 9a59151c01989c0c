package unnamed;

import com.dalmelia.ajid.wafc.model.bean.Address;
import com.dalmelia.ajid.wafc.model.bean.Agent;
import com.dalmelia.ajid.wafc.model.bean.CarDate;
import com.dalmelia.ajid.wafc.model.bean.CarFavorite;
import com.dalmelia.ajid.wafc.model.bean.Result;
import com.dalmelia.ajid.wafc.model.bean.ResultMessage;
import com.dalmelia.ajid.wafc.model.bean.Suggest;
import com.dalmelia.ajid.wafc.model.bean.User;
import com.dalmelia.ajid.wafc.model.bean.vo.CarApplyVo;
import com.dalmelia.ajid.wafc.model.bean.vo.CarVo;

import java.util.List;
import java.util.Map;

/**
 * Endpoints under the user path. Each method's annotation names the path segment, and each
 * parameter annotation names the request key.
 */
public interface UserApi2 {
    /**
     * Interface fields are implicitly public static final, so this value is fixed once ApiConfig
     * is loaded.
     */
    String userBaseUrl = ApiConfig.BASE_URL + "user/";
    //确认短信
    @bwd(a = "send_message")
    big<ResultMessage> sendMessage(@bwr(a = "phone") String phoneNum);

    @bwd(a = "verify_phone")
    big<ResultMessage> verifyPhone(@bwr(a = "phone")String phoneNum, @bwr(a = "code")String code);

    @bwd(a = "get_car_detail")
    big<Result<CarFavorite>> getCarDetail(@bwr(a = "carId")int carId);

    @bwd(a = "person_address")
    big<Result<List<Address>>> getAddresses();

    /**
     * The map entries and the bpu body go out in the same call, so callers supply both.
     */
    @bwm(a = "apply_car")
    big<Result<Agent>> applyCar(@bws Map<String,Object> map,@bvy bpu requestBody);

    @bwd(a = "get_apply")
    big<Result<List<CarApplyVo>>> getApplyList();

    @bwd(a = "get_favority")
    big<Result<List<CarVo>>> getFavorites();

    @bwm(a = "cancel_favority")
    big<ResultMessage> cancelFavorite(@bwr(a = "carId")int carId);

    @bwm(a = "put_favority")
    big<ResultMessage> putFavorite(@bwr(a = "carId") int carId);

    @bwd(a = "get_history")
    big<Result<List<CarDate>>> getHistory();

    @bwm(a = "put_history")
    big<ResultMessage> putHistory(@bwr(a = "carId")int carId);

    @bwm(a = "submit_address")
    big<ResultMessage> submitAddress(@bws Map<String,Object> map);

    @bwm(a = "updata_address")
    big<ResultMessage> updateAddress(@bws Map<String,Object> map);

    @bwm(a = "delete_address")
    big<ResultMessage> deleteAddress(@bwr(a = "addressId")Integer addressId);

    /**
     * 积分
     */
    @bwd(a = "get_credits")
    big<Result<Integer>> getCredits();

    /**
     * Same path as the carId variant above but with no parameter. Overloads are told apart only by
     * their arguments.
     */
    @bwd(a = "get_car_detail")
    big<Result<CarFavorite>> getCarDetail();
    //退出登陆
    @bwd(a = "log_off")
    big<ResultMessage> logOff();
    //用户信息
    @bwd(a = "user_infor")
    big<Result<User>> getUserInfo();
    //上传参数
    @bwm(a = "put_suggest")
    big<ResultMessage> putSuggest(@bwr(a = "content") String content,@bvy bpu requestBody);

    /**
     * Same path as the overload above. This one sends a Suggest object as the body instead of a
     * bpu.
     */
    @bwm(a = "put_suggest")
    big<ResultMessage> putSuggest(@bwr(a = "content") String content, @bvy Suggest body);
}
