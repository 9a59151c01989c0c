/*
 * Declares the car catalogue endpoints for Retrofit, which ShopApiImpl forwards its brand, cycle,
 * style, paged-search and discount calls to.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.CarCycle;
import com.dalmelia.ajid.wafc.model.bean.CarStyle;
import com.dalmelia.ajid.wafc.model.bean.Result;
import com.dalmelia.ajid.wafc.model.bean.ResultRow;
import com.dalmelia.ajid.wafc.model.bean.ResultTotal;
import com.dalmelia.ajid.wafc.model.bean.vo.CarVo;

import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

public interface CarApi {
    @GET("get_car_brand")
    Flowable<ResultRow<List<String>>> getCarBrands();

    @GET("get_car_style")
    Flowable<Result<List<CarStyle>>> getCarStyles(@Query("carId") int carId);

    @GET("get_car_introduction")
    Flowable<Result<List<CarCycle>>> getCarIntroduction(@Query("brand") String brand);

    /**
     * Each map entry becomes one query parameter, so the caller picks the filters and paging keys;
     * ShopApiImpl.getCarsPaged passes its map through unchanged.
     */
    @GET("get_car")
    Flowable<ResultTotal<List<CarVo>>> getCars(@QueryMap Map<String, Object> p);

    /**
     * Backs ShopApi.getDiscountCars, not getFavoriteCars.
     */
    @GET("get_discount_car")
    Flowable<Result<List<CarVo>>> getDiscountCars();

    /**
     * The trailing slash keeps relative endpoints such as get_car under car/.
     */
    String path = ApiConfig.BASE_URL + "car/";
}
