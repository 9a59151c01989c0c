/*
 * Retrofit service interface for user requests: SMS sending and phone verification, addresses, car
 * applications, favorites, history, credits, car detail, logout, user info and suggestions. Each
 * method maps to one GET or POST path and returns a Flowable of either a bare ResultMessage or a
 * Result that wraps a typed payload. Parameters come from @Query or @QueryMap, and the two
 * multipart calls also send a MultipartBody as the body.
 */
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

import io.reactivex.Flowable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

public interface UserApi2 {
    /**
     * Interface fields are implicitly public static final. The annotation paths are relative, so
     * they resolve against whatever base URL the Retrofit instance is built with.
     */
    String userBaseUrl = ApiConfig.BASE_URL + "user/";
    //确认短信
    @GET("send_message")
    Flowable<ResultMessage> sendMessage(@Query("phone") String phoneNum);

    @GET("verify_phone")
    Flowable<ResultMessage> verifyPhone(@Query("phone")String phoneNum, @Query("code")String code);

    /**
     * Two getCarDetail overloads share this path: this one sends carId as a query parameter, and
     * the other sends none.
     */
    @GET("get_car_detail")
    Flowable<Result<CarFavorite>> getCarDetail(@Query("carId")int carId);

    @GET("person_address")
    Flowable<Result<List<Address>>> getAddresses();

    /**
     * The map entries and the MultipartBody body go out in the same call, so callers supply both.
     */
    @POST("apply_car")
    Flowable<Result<Agent>> applyCar(@QueryMap Map<String,Object> map,@Body MultipartBody requestBody);

    @GET("get_apply")
    Flowable<Result<List<CarApplyVo>>> getApplyList();

    @GET("get_favority")
    Flowable<Result<List<CarVo>>> getFavorites();

    /**
     * The favorite and history POSTs carry carId in the URL query rather than in a request body.
     */
    @POST("cancel_favority")
    Flowable<ResultMessage> cancelFavorite(@Query("carId")int carId);

    @POST("put_favority")
    Flowable<ResultMessage> putFavorite(@Query("carId") int carId);

    @GET("get_history")
    Flowable<Result<List<CarDate>>> getHistory();

    @POST("put_history")
    Flowable<ResultMessage> putHistory(@Query("carId")int carId);

    @POST("submit_address")
    Flowable<ResultMessage> submitAddress(@QueryMap Map<String,Object> map);

    @POST("updata_address")
    Flowable<ResultMessage> updateAddress(@QueryMap Map<String,Object> map);

    @POST("delete_address")
    Flowable<ResultMessage> deleteAddress(@Query("addressId")Integer addressId);

    /**
     * 积分
     */
    @GET("get_credits")
    Flowable<Result<Integer>> getCredits();

    @GET("get_car_detail")
    Flowable<Result<CarFavorite>> getCarDetail();
    //退出登陆
    @GET("log_off")
    Flowable<ResultMessage> logOff();
    //用户信息
    @GET("user_infor")
    Flowable<Result<User>> getUserInfo();
    //上传参数
    @POST("put_suggest")
    Flowable<ResultMessage> putSuggest(@Query("content") String content,@Body MultipartBody requestBody);

    /**
     * Same path as the overload above. This one sends a Suggest object as the body instead of a
     * MultipartBody.
     */
    @POST("put_suggest")
    Flowable<ResultMessage> putSuggest(@Query("content") String content, @Body Suggest body);
}
