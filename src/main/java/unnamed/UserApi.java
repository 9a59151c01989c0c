/*
 * Declares the gift endpoints under user/ that ShopApiImpl forwards its gift calls to.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.Gift;
import com.dalmelia.ajid.wafc.model.bean.RealityExchange;
import com.dalmelia.ajid.wafc.model.bean.Result;
import com.dalmelia.ajid.wafc.model.bean.ResultMessage;

import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

public interface UserApi {
    @GET("get_gift")
    Flowable<Result<List<Gift>>> getGifts();

    @POST("exchage_gift")
    Flowable<ResultMessage> exchangeGift(@Query("giftId") int giftId, @Query("count") int count);

    @POST("exchange_reality")
    Flowable<ResultMessage> exchangeReality(@Query("addressId") Integer addressId, @Query("giftId") Integer giftId, @Query("number") Integer number);

    @GET("reality_gift")
    Flowable<Result<List<RealityExchange>>> getRealityGifts();

    String path = ApiConfig.BASE_URL + "user/";
}
