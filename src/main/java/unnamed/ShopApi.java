package unnamed;

import com.dalmelia.ajid.wafc.model.bean.Address;
import com.dalmelia.ajid.wafc.model.bean.Agent;
import com.dalmelia.ajid.wafc.model.bean.CarAgentApply;
import com.dalmelia.ajid.wafc.model.bean.CarCycle;
import com.dalmelia.ajid.wafc.model.bean.CarDate;
import com.dalmelia.ajid.wafc.model.bean.CarFavorite;
import com.dalmelia.ajid.wafc.model.bean.CarStyle;
import com.dalmelia.ajid.wafc.model.bean.Check;
import com.dalmelia.ajid.wafc.model.bean.Constant;
import com.dalmelia.ajid.wafc.model.bean.Gift;
import com.dalmelia.ajid.wafc.model.bean.Order;
import com.dalmelia.ajid.wafc.model.bean.RealityExchange;
import com.dalmelia.ajid.wafc.model.bean.Result;
import com.dalmelia.ajid.wafc.model.bean.ResultMessage;
import com.dalmelia.ajid.wafc.model.bean.ResultRow;
import com.dalmelia.ajid.wafc.model.bean.ResultTotal;
import com.dalmelia.ajid.wafc.model.bean.Suggest;
import com.dalmelia.ajid.wafc.model.bean.User;
import com.dalmelia.ajid.wafc.model.bean.Version;
import com.dalmelia.ajid.wafc.model.bean.vo.CarApplyVo;
import com.dalmelia.ajid.wafc.model.bean.vo.CarVo;

import java.util.List;
import java.util.Map;

/**
 * Single entry point for the shop's remote calls; ShopApiImpl maps each method to one service
 * interface, and CompositeApi forwards them all to a primary instance.
 */
public interface ShopApi {
    big<Result<List<CarVo>>> getDiscountCars();

    big<ResultMessage> removeFavorite(int favoriteId);

    /**
     * In ShopApiImpl the second argument reaches AgentApi.changeStatus and is sent as the status
     * parameter.
     */
    big<ResultMessage> changeStatus(int id, int status);

    big<ResultMessage> exchangeReality(int addressId, int giftId, int number);

    /**
     * id is sent as carStyleId by AgentApi.submitOrder.
     */
    big<ResultMessage> submitOrder(int id, int number, bpu body);

    big<ResultMessage> queryByName(String name);

    /**
     * The two putSuggest overloads differ only in the body type; putSuggest2 takes the same
     * arguments but is served by AgentApi instead.
     */
    big<ResultMessage> putSuggest(String content, bpu body);

    big<ResultMessage> putSuggest(String content, Suggest suggest);

    big<ResultMessage> login(String phone, String password);

    big<ResultMessage> updateProfile(Map<String, Object> params);

    big<Result<Agent>> registerAgent(Map<String, Object> params, bpu body);

    big<Result<List<CarDate>>> getCarDates();

    big<ResultMessage> deleteAddress(int addressId);

    big<ResultMessage> exchangeGift(int giftId, int count);

    big<Result<List<CarCycle>>> getCarIntroduction(String brand);

    big<ResultMessage> putSuggest2(String content, bpu body);

    big<ResultMessage> putSuggest2(String content, Suggest suggest);

    big<ResultMessage> register(String phone, String password);

    big<ResultMessage> saveAddress(Map<String, Object> params);

    big<Result<List<CarApplyVo>>> getCarApplies();

    big<ResultMessage> removeApply(int applyId);

    /**
     * Returns ResultTotal rather than Result; the params map is passed through untouched to
     * CarApi.getCars.
     */
    big<ResultTotal<List<CarVo>>> getCarsPaged(Map<String, Object> params);

    big<Result<List<Address>>> getAddresses();

    big<Result<CarFavorite>> getFavorite(int carId);

    big<ResultMessage> logOff();

    big<ResultMessage> signExpress(int orderId);

    big<Result<Integer>> getApplyUncheckCount();

    /**
     * status is sent as the status parameter of get_apply.
     */
    big<Result<List<CarAgentApply>>> getApplies(int status);

    big<Result<User>> getUser();

    /**
     * status is sent as the status query parameter of get_order.
     */
    big<Result<List<Order>>> getOrders(int status);

    big<Result<CarFavorite>> getFavoriteState();

    big<Result<String>> getUnpassCause(int orderId);

    big<Result<Check>> getUncheckNumber();

    big<Result<String>> getExpressNo(int orderId);

    big<Result<Agent>> getAgentInfo();

    big<ResultMessage> cancelAgent(int orderId);

    big<ResultMessage> clearSession();

    big<Result<List<CarStyle>>> getCarStyles(int carId);

    big<Result<Integer>> getUnreadCount();

    big<ResultRow<List<String>>> getCarBrands();

    big<Result<List<CarVo>>> getAllCars();

    big<Result<List<Constant>>> getPhoneBanners();

    big<Result<List<String>>> getAreas();

    big<Result<String>> getPhoneBack();

    big<Result<Version>> getApkInfo();

    big<Result<String>> getPlatformBack();

    big<Result<List<Gift>>> getGifts();

    big<Result<List<RealityExchange>>> getRealityGifts();
}
