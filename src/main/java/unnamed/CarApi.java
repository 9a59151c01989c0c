package unnamed;

import com.dalmelia.ajid.wafc.model.bean.CarCycle;
import com.dalmelia.ajid.wafc.model.bean.CarStyle;
import com.dalmelia.ajid.wafc.model.bean.Result;
import com.dalmelia.ajid.wafc.model.bean.ResultRow;
import com.dalmelia.ajid.wafc.model.bean.ResultTotal;
import com.dalmelia.ajid.wafc.model.bean.vo.CarVo;

import java.util.List;
import java.util.Map;

public interface CarApi {
    @bwd(a = "get_car_brand")
    big<ResultRow<List<String>>> getCarBrands();

    @bwd(a = "get_car_style")
    big<Result<List<CarStyle>>> getCarStyles(@bwr(a = "carId") int carId);

    @bwd(a = "get_car_introduction")
    big<Result<List<CarCycle>>> getCarIntroduction(@bwr(a = "brand") String brand);

    /**
     * The map arrives unchanged from ShopApi.getCarsPaged; this is the only paged car call.
     */
    @bwd(a = "get_car")
    big<ResultTotal<List<CarVo>>> getCars(@bws Map<String, Object> p);

    /**
     * Backs ShopApi.getAllCars, not getDiscountCars.
     */
    @bwd(a = "get_discount_car")
    big<Result<List<CarVo>>> getDiscountCars();

    String path = ApiConfig.BASE_URL + "car/";
}
