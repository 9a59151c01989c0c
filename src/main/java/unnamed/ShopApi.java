/*
 * Gathers the endpoints of several services (user, agent, car, constant and gift) behind one
 * interface that returns RxJava Flowables. ShopApiImpl implements it by routing each method to one
 * Retrofit service, and CompositeApi implements it again by forwarding to a ShopApi it wraps, so
 * callers depend on this single type instead of the separate service interfaces.
 */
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

import io.reactivex.Flowable;
import okhttp3.MultipartBody;

import java.util.List;
import java.util.Map;

public interface ShopApi {
    Flowable<Result<List<CarVo>>> getFavoriteCars();

    /**
     * The id passes through to the cancel call unchanged; CompositeApi.cancelCollection feeds it a
     * car id.
     */
    Flowable<ResultMessage> removeFavorite(int favoriteId);

    Flowable<ResultMessage> changeStatus(int id, int status);

    Flowable<ResultMessage> exchangeReality(int addressId, int giftId, int number);

    /**
     * id is the car style id: AgentApi sends it as carStyleId, number as number, and the body as
     * multipart content.
     */
    Flowable<ResultMessage> submitOrder(int id, int number, MultipartBody body);

    Flowable<ResultMessage> sendMessage(String phone);

    /**
     * The two putSuggest overloads differ only in the body type; putAgentSuggest takes the same
     * arguments but is served by AgentApi instead.
     */
    Flowable<ResultMessage> putSuggest(String content, MultipartBody body);

    Flowable<ResultMessage> putSuggest(String content, Suggest suggest);

    Flowable<ResultMessage> login(String phone, String password);

    Flowable<ResultMessage> submitAddress(Map<String, Object> params);

    /**
     * The only write here that returns data, a Result wrapping an Agent, instead of a plain
     * ResultMessage.
     */
    Flowable<Result<Agent>> applyCar(Map<String, Object> params, MultipartBody body);

    Flowable<Result<List<CarDate>>> getCarDates();

    Flowable<ResultMessage> putFavorite(int carId);

    Flowable<ResultMessage> exchangeGift(int giftId, int count);

    Flowable<Result<List<CarCycle>>> getCarIntroduction(String brand);

    /**
     * A bare null body does not compile for either the putSuggest or the putAgentSuggest pair,
     * because both overloads accept it; cast it to pick one.
     */
    Flowable<ResultMessage> putAgentSuggest(String content, MultipartBody body);

    Flowable<ResultMessage> putAgentSuggest(String content, Suggest suggest);

    Flowable<ResultMessage> agentLogin(String name, String password);

    Flowable<ResultMessage> saveAddress(Map<String, Object> params);

    Flowable<Result<List<CarApplyVo>>> getCarApplies();

    Flowable<ResultMessage> putHistory(int carId);

    /**
     * Under ShopApiImpl each map key becomes a query parameter of car/get_car.
     */
    Flowable<ResultTotal<List<CarVo>>> getCarsPaged(Map<String, Object> params);

    Flowable<Result<List<Address>>> getAddresses();

    /**
     * getFavorite takes a car id while getFavoriteState takes none, and ShopApiImpl backs both
     * with the two misc.getCarDetail overloads.
     */
    Flowable<Result<CarFavorite>> getFavorite(int carId);

    Flowable<ResultMessage> logOff();

    Flowable<ResultMessage> deleteAddress(int addressId);

    Flowable<Result<Integer>> getCredits();

    /**
     * getApplies and getOrders both forward status as a query parameter; the int values the server
     * accepts are not checked here.
     */
    Flowable<Result<List<CarAgentApply>>> getApplies(int status);

    Flowable<Result<User>> getUser();

    Flowable<Result<List<Order>>> getOrders(int status);

    Flowable<Result<CarFavorite>> getFavoriteState();

    Flowable<Result<String>> getUnpassCause(int orderId);

    Flowable<Result<Check>> getUncheckNumber();

    Flowable<Result<String>> getExpressNo(int orderId);

    Flowable<Result<Agent>> getAgentInfo();

    Flowable<ResultMessage> signExpress(int orderId);

    Flowable<ResultMessage> agentLogOff();

    Flowable<Result<List<CarStyle>>> getCarStyles(int carId);

    /**
     * ShopApiImpl backs this with agent/car_apply_uncheck.
     */
    Flowable<Result<Integer>> getUnreadCount();

    Flowable<ResultRow<List<String>>> getCarBrands();

    Flowable<Result<List<CarVo>>> getDiscountCars();

    Flowable<Result<List<Constant>>> getPhoneBanners();

    Flowable<Result<List<String>>> getAreas();

    Flowable<Result<String>> getPhoneBack();

    Flowable<Result<Version>> getApkInfo();

    Flowable<Result<String>> getPlatformBack();

    Flowable<Result<List<Gift>>> getGifts();

    Flowable<Result<List<RealityExchange>>> getRealityGifts();
}
