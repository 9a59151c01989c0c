/*
 * Implements ShopApi by forwarding each call, unchanged apart from boxing, to one of the Retrofit
 * service interfaces it is given. Account and favourite calls go to misc, agent calls to agent,
 * catalogue calls to car, lookups to constant, and gift calls to user. Each method returns the
 * service's Flowable directly, so the request is made only when something subscribes, and errors
 * reach that subscriber.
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

public class ShopApiImpl implements ShopApi {

    /**
     * Serves every call from sendMessage through getFavoriteState.
     */
    private UserApi2 misc;
    private CarApi car;
    private AgentApi agent;
    private CompanyApi company;
    private ConstantApi constant;
    /**
     * Here UserApi serves only the gift endpoints; the other user-account calls go through misc.
     */
    private UserApi user;

    /**
     * Each service is stored as given with no null check, so a null service shows up only when one
     * of its methods is called.
     */
    public ShopApiImpl(UserApi2 misc, CarApi car, AgentApi agent, CompanyApi company, ConstantApi constant, UserApi user) {
        this.misc = misc;
        this.car = car;
        this.agent = agent;
        this.company = company;
        this.constant = constant;
        this.user = user;
    }

    @Override
    public Flowable<ResultMessage> sendMessage(String phone) {
        return misc.sendMessage(phone);
    }

    @Override
    public Flowable<ResultMessage> login(String phone, String password) {
        // login is served by misc.verifyPhone, while agentLogin goes to agent.login.
        return misc.verifyPhone(phone, password);
    }

    @Override
    public Flowable<Result<List<CarVo>>> getFavoriteCars() {
        // Served by misc.getFavorites; the car list from get_discount_car is what getDiscountCars
        // returns.
        return misc.getFavorites();
    }

    @Override
    public Flowable<ResultMessage> removeFavorite(int favoriteId) {
        return misc.cancelFavorite(favoriteId);
    }

    @Override
    public Flowable<Result<List<CarDate>>> getCarDates() {
        // getCarDates reads from misc.getHistory, while putHistory writes through misc.putHistory.
        return misc.getHistory();
    }

    @Override
    public Flowable<Result<Agent>> applyCar(Map<String, Object> params, MultipartBody body) {
        return misc.applyCar(params, body);
    }

    @Override
    public Flowable<ResultMessage> putFavorite(int carId) {
        // Forwards to misc.putFavorite with the car id unchanged.
        return misc.putFavorite(carId);
    }

    @Override
    public Flowable<Result<List<CarApplyVo>>> getCarApplies() {
        // Named getApplyList on misc; it is separate from getApplies, which lists agent
        // applications by status.
        return misc.getApplyList();
    }

    @Override
    public Flowable<ResultMessage> putHistory(int carId) {
        return misc.putHistory(carId);
    }

    @Override
    public Flowable<Result<List<Address>>> getAddresses() {
        return misc.getAddresses();
    }

    @Override
    public Flowable<ResultMessage> logOff() {
        return misc.logOff();
    }

    @Override
    public Flowable<ResultMessage> submitAddress(Map<String, Object> params) {
        return misc.submitAddress(params);
    }

    @Override
    public Flowable<Result<CarFavorite>> getFavorite(int carId) {
        // Calls the getCarDetail overload that takes a car id; getFavoriteState below uses the
        // no-argument one.
        return misc.getCarDetail(carId);
    }

    @Override
    public Flowable<Result<Integer>> getCredits() {
        // getCredits is served by misc.getCredits; the agent's car_apply_uncheck count
        // backs getUnreadCount.
        return misc.getCredits();
    }

    @Override
    public Flowable<ResultMessage> putSuggest(String content, Suggest s) {
        return misc.putSuggest(content, s);
    }

    @Override
    public Flowable<ResultMessage> putSuggest(String content, MultipartBody body) {
        return misc.putSuggest(content, body);
    }

    @Override
    public Flowable<Result<User>> getUser() {
        return misc.getUserInfo();
    }

    /**
     * addressId is boxed explicitly, and because it comes from an int the boxed value is never
     * null.
     */
    @Override
    public Flowable<ResultMessage> deleteAddress(int addressId) {
        // deleteAddress here targets misc.deleteAddress; signExpress is the one that reaches the
        // express_sign endpoint.
        return misc.deleteAddress(Integer.valueOf(addressId));
    }

    @Override
    public Flowable<ResultMessage> saveAddress(Map<String, Object> params) {
        // saveAddress and submitAddress both pass their map through unchanged, but to different
        // misc methods.
        return misc.updateAddress(params);
    }

    @Override
    public Flowable<Result<CarFavorite>> getFavoriteState() {
        return misc.getCarDetail();
    }

    @Override
    public Flowable<ResultMessage> agentLogin(String name, String password) {
        // Served by AgentApi's login endpoint, which sends name as the name parameter.
        return agent.login(name, password);
    }

    @Override
    public Flowable<Result<List<CarAgentApply>>> getApplies(int status) {
        // status is sent as get_apply's status parameter.
        return agent.getApply(status);
    }

    @Override
    public Flowable<ResultMessage> submitOrder(int id, int number, MultipartBody body) {
        // Argument order is kept: id becomes carStyleId and number stays number on
        // agent/submit_order.
        return agent.submitOrder(id, number, body);
    }

    @Override
    public Flowable<Result<List<Order>>> getOrders(int status) {
        // status is sent as get_order's status parameter.
        return agent.getOrder(status);
    }

    @Override
    public Flowable<Result<Check>> getUncheckNumber() {
        // Returns a Check, unlike getUnreadCount, which returns a bare Integer from a different
        // agent endpoint.
        return agent.getUncheckNumber();
    }

    @Override
    public Flowable<Result<Agent>> getAgentInfo() {
        return agent.getAgentInfo();
    }

    @Override
    public Flowable<ResultMessage> changeStatus(int id, int status) {
        // status is sent as change_status's status parameter.
        return agent.changeStatus(id, status);
    }

    @Override
    public Flowable<Result<String>> getUnpassCause(int orderId) {
        return agent.getUnpassCause(orderId);
    }

    @Override
    public Flowable<ResultMessage> agentLogOff() {
        // agentLogOff uses agent/log_off, separate from logOff, which goes through misc.
        return agent.logOff();
    }

    @Override
    public Flowable<Result<Integer>> getUnreadCount() {
        return agent.getCarApplyUncheck();
    }

    @Override
    public Flowable<ResultMessage> putAgentSuggest(String content, Suggest s) {
        // The content String goes out as put_suggest's content parameter.
        return agent.putSuggest(content, s);
    }

    @Override
    public Flowable<ResultMessage> putAgentSuggest(String content, MultipartBody body) {
        // Multipart variant of the agent suggestion, on the same agent put_suggest endpoint as the
        // Suggest overload.
        return agent.putSuggest(content, body);
    }

    @Override
    public Flowable<Result<String>> getExpressNo(int orderId) {
        return agent.getExpressNo(orderId);
    }

    @Override
    public Flowable<ResultMessage> signExpress(int orderId) {
        return agent.signExpress(orderId);
    }



    @Override
    public Flowable<ResultTotal<List<CarVo>>> getCarsPaged(Map<String, Object> params) {
        // params go straight to the @QueryMap, so every entry becomes a car/get_car query
        // parameter.
        return car.getCars(params);
    }

    @Override
    public Flowable<ResultRow<List<String>>> getCarBrands() {
        return car.getCarBrands();
    }

    @Override
    public Flowable<Result<List<CarCycle>>> getCarIntroduction(String brand) {
        return car.getCarIntroduction(brand);
    }

    @Override
    public Flowable<Result<List<CarStyle>>> getCarStyles(int carId) {
        // carId goes out as get_car_style's carId query; CompositeApi.getStyles passes a cycle id
        // here.
        return car.getCarStyles(carId);
    }

    @Override
    public Flowable<Result<List<CarVo>>> getDiscountCars() {
        return car.getDiscountCars();
    }


    @Override
    public Flowable<Result<List<Constant>>> getPhoneBanners() {
        return constant.getPhoneBanners();
    }

    @Override
    public Flowable<Result<List<String>>> getAreas() {
        // getAreas reaches area/get_area, the only call on constant outside constant/.
        return constant.getAreas();
    }

    @Override
    public Flowable<Result<String>> getPhoneBack() {
        return constant.getPhoneBack();
    }

    @Override
    public Flowable<Result<Version>> getApkInfo() {
        return constant.getApkInfo();
    }

    @Override
    public Flowable<Result<String>> getPlatformBack() {
        return constant.getPlatformBack();
    }

    @Override
    public Flowable<Result<List<Gift>>> getGifts() {
        return user.getGifts();
    }

    @Override
    public Flowable<ResultMessage> exchangeGift(int giftId, int count) {
        // giftId and count go as query parameters on UserApi's gift exchange POST.
        return user.exchangeGift(giftId, count);
    }

    @Override
    public Flowable<ResultMessage> exchangeReality(int addressId, int giftId, int number) {
        // Each int is boxed to match UserApi's Integer parameters; since the boxes come from ints
        // they are never null, so Retrofit never drops any of the three query parameters.
        return user.exchangeReality(Integer.valueOf(addressId), Integer.valueOf(giftId), Integer.valueOf(number));
    }

    @Override
    public Flowable<Result<List<RealityExchange>>> getRealityGifts() {
        return user.getRealityGifts();
    }
}
