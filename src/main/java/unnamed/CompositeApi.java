/*
 * Lets one ShopApi stand in for both ShopApi and SecondaryApi: each override passes its arguments
 * unchanged to primary and hands back primary's Flowable. After the overrides comes a second set
 * of methods under other names, each also a single call to a ShopApi method on primary, so two
 * names reach the same request. The object holds no state beyond the two references set at
 * construction.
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

// Every call is forwarded to the primary api.
public class CompositeApi implements ShopApi, SecondaryApi {
    /**
     * Receives every call made through this class; it is set once in the constructor and not
     * reassigned here.
     */
    ShopApi primary;
    SecondaryApi secondary;

    /**
     * Neither argument is null-checked, and every method dereferences primary, so a null primary
     * fails on the first call.
     */
    public CompositeApi(ShopApi primary, SecondaryApi secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public Flowable<ResultMessage> sendMessage(String phone) {
        // With a ShopApiImpl as primary this reaches misc.sendMessage; nothing is added, cached or
        // retried here.
        return primary.sendMessage(phone);
    }

    @Override
    public Flowable<ResultMessage> login(String phone, String password) {
        // Phone login for users; agents log in through agentLogin, which ShopApiImpl sends to a
        // different service.
        return primary.login(phone, password);
    }

    @Override
    public Flowable<Result<List<CarVo>>> getFavoriteCars() {
        return primary.getFavoriteCars();
    }

    @Override
    public Flowable<ResultMessage> removeFavorite(int favoriteId) {
        // favoriteId is passed through as is; cancelCollection below feeds this parameter a car
        // id.
        return primary.removeFavorite(favoriteId);
    }

    @Override
    public Flowable<Result<List<CarDate>>> getCarDates() {
        // With ShopApiImpl as primary this is served by misc.getHistory.
        return primary.getCarDates();
    }

    @Override
    public Flowable<Result<Agent>> applyCar(Map<String, Object> params, MultipartBody body) {
        // The query map and the multipart body both pass through untouched, and the result wraps
        // an Agent rather than a plain message.
        return primary.applyCar(params, body);
    }

    @Override
    public Flowable<ResultMessage> putFavorite(int carId) {
        return primary.putFavorite(carId);
    }

    @Override
    public Flowable<Result<List<CarApplyVo>>> getCarApplies() {
        // The same request as getApplyList below; it is separate from getApplies, which lists
        // agent applications by status.
        return primary.getCarApplies();
    }

    @Override
    public Flowable<ResultMessage> putHistory(int carId) {
        return primary.putHistory(carId);
    }

    @Override
    public Flowable<Result<List<Address>>> getAddresses() {
        return primary.getAddresses();
    }

    @Override
    public Flowable<ResultMessage> logOff() {
        return primary.logOff();
    }

    @Override
    public Flowable<ResultMessage> submitAddress(Map<String, Object> params) {
        // submitAddress and saveAddress look alike, but ShopApiImpl routes them to
        // misc.submitAddress and misc.updateAddress.
        return primary.submitAddress(params);
    }

    @Override
    public Flowable<Result<CarFavorite>> getFavorite(int carId) {
        // Takes a car id, unlike getFavoriteState and getCarDetail, which send none.
        return primary.getFavorite(carId);
    }

    @Override
    public Flowable<Result<Integer>> getCredits() {
        // getUserCredits below is the same call under another name.
        return primary.getCredits();
    }

    /**
     * The String is ShopApi's content argument; the overloads are told apart only by
     * the body type.
     */
    @Override
    public Flowable<ResultMessage> putSuggest(String content, Suggest s) {
        return primary.putSuggest(content, s);
    }

    /**
     * Same forwarding as the Suggest overload, for a raw MultipartBody body.
     */
    @Override
    public Flowable<ResultMessage> putSuggest(String content, MultipartBody body) {
        return primary.putSuggest(content, body);
    }

    @Override
    public Flowable<Result<User>> getUser() {
        // getUserInfo below is an alias for this call.
        return primary.getUser();
    }

    @Override
    public Flowable<ResultMessage> deleteAddress(int addressId) {
        // removeAddress below reaches the same call with the same id.
        return primary.deleteAddress(addressId);
    }

    @Override
    public Flowable<ResultMessage> saveAddress(Map<String, Object> params) {
        return primary.saveAddress(params);
    }

    @Override
    public Flowable<Result<CarFavorite>> getFavoriteState() {
        return primary.getFavoriteState();
    }

    @Override
    public Flowable<ResultMessage> agentLogin(String name, String password) {
        // Agent login; with ShopApiImpl as primary it uses AgentApi's login endpoint, not the
        // phone login above.
        return primary.agentLogin(name, password);
    }

    @Override
    public Flowable<Result<List<CarAgentApply>>> getApplies(int status) {
        // status is forwarded unchanged, and no range is enforced here; getAgentApplies below is
        // the same call.
        return primary.getApplies(status);
    }

    @Override
    public Flowable<ResultMessage> submitOrder(int id, int number, MultipartBody body) {
        // id is the car style id, matching submitCar's carStyleId below.
        return primary.submitOrder(id, number, body);
    }

    @Override
    public Flowable<Result<List<Order>>> getOrders(int status) {
        return primary.getOrders(status);
    }

    @Override
    public Flowable<Result<Check>> getUncheckNumber() {
        // getCheck below is an alias; this returns a Check, while getUnreadCount returns a bare
        // Integer.
        return primary.getUncheckNumber();
    }

    @Override
    public Flowable<Result<Agent>> getAgentInfo() {
        return primary.getAgentInfo();
    }

    @Override
    public Flowable<ResultMessage> changeStatus(int id, int status) {
        return primary.changeStatus(id, status);
    }

    @Override
    public Flowable<Result<String>> getUnpassCause(int orderId) {
        return primary.getUnpassCause(orderId);
    }

    @Override
    public Flowable<ResultMessage> agentLogOff() {
        // Agent log-off, separate from logOff, which ShopApiImpl sends to misc for users.
        return primary.agentLogOff();
    }

    @Override
    public Flowable<Result<Integer>> getUnreadCount() {
        // getNewApplyCount below is the same call.
        return primary.getUnreadCount();
    }

    /**
     * putAgentSuggest goes to a different service in ShopApiImpl than putSuggest, so the two must stay
     * separate here.
     */
    @Override
    public Flowable<ResultMessage> putAgentSuggest(String content, Suggest s) {
        return primary.putAgentSuggest(content, s);
    }

    @Override
    public Flowable<ResultMessage> putAgentSuggest(String content, MultipartBody body) {
        // Multipart variant; with ShopApiImpl as primary it hits the agent put_suggest endpoint,
        // just like the Suggest overload.
        return primary.putAgentSuggest(content, body);
    }

    @Override
    public Flowable<Result<String>> getExpressNo(int orderId) {
        return primary.getExpressNo(orderId);
    }

    @Override
    public Flowable<ResultMessage> signExpress(int orderId) {
        return primary.signExpress(orderId);
    }

    @Override
    public Flowable<ResultTotal<List<CarVo>>> getCarsPaged(Map<String, Object> params) {
        // Under ShopApiImpl the params become car/get_car query parameters; searchCars below is
        // the same call.
        return primary.getCarsPaged(params);
    }

    @Override
    public Flowable<ResultRow<List<String>>> getCarBrands() {
        return primary.getCarBrands();
    }

    @Override
    public Flowable<Result<List<CarCycle>>> getCarIntroduction(String brand) {
        return primary.getCarIntroduction(brand);
    }

    @Override
    public Flowable<Result<List<CarStyle>>> getCarStyles(int carId) {
        // carId reaches get_car_style's carId query when primary is a ShopApiImpl.
        return primary.getCarStyles(carId);
    }

    @Override
    public Flowable<Result<List<CarVo>>> getDiscountCars() {
        return primary.getDiscountCars();
    }

    @Override
    public Flowable<Result<List<Constant>>> getPhoneBanners() {
        // getConstants below is an alias for this banner list.
        return primary.getPhoneBanners();
    }

    @Override
    public Flowable<Result<List<String>>> getAreas() {
        // No alias below; under ShopApiImpl this is served by area/get_area.
        return primary.getAreas();
    }

    @Override
    public Flowable<Result<String>> getPhoneBack() {
        return primary.getPhoneBack();
    }

    @Override
    public Flowable<Result<Version>> getApkInfo() {
        return primary.getApkInfo();
    }

    @Override
    public Flowable<Result<String>> getPlatformBack() {
        // No alias below; it returns a bare String result.
        return primary.getPlatformBack();
    }

    @Override
    public Flowable<Result<List<Gift>>> getGifts() {
        // The gift list has no alias below; under ShopApiImpl it comes from UserApi.
        return primary.getGifts();
    }

    @Override
    public Flowable<ResultMessage> exchangeGift(int giftId, int count) {
        return primary.exchangeGift(giftId, count);
    }

    @Override
    public Flowable<ResultMessage> exchangeReality(int addressId, int giftId, int number) {
        // The order addressId, giftId, number is kept all the way to the query parameters.
        return primary.exchangeReality(addressId, giftId, number);
    }

    @Override
    public Flowable<Result<List<RealityExchange>>> getRealityGifts() {
        return primary.getRealityGifts();
    }

    // The names the presenters call; each is one of the ShopApi calls above.

    /**
     * user/get_car_detail, no car id: the featured car.
     */
    public Flowable<Result<CarFavorite>> getCarDetail() {
        // Uses the id-less getFavoriteState rather than getFavorite, so the request carries no car
        // id.
        return primary.getFavoriteState();
    }

    /**
     * user/get_favority: the user's favourite cars.
     */
    public Flowable<Result<List<CarVo>>> getCollection() {
        // Same request and result type as getFavoriteCars above.
        return primary.getFavoriteCars();
    }

    /**
     * user/cancel_favority.
     */
    public Flowable<ResultMessage> cancelCollection(int carId) {
        // carId lands in removeFavorite's favoriteId parameter with no lookup or conversion
        // between the two.
        return primary.removeFavorite(carId);
    }

    /**
     * user/put_favority.
     */
    public Flowable<ResultMessage> addFavorite(int carId) {
        // The car id goes to putFavorite as it is.
        return primary.putFavorite(carId);
    }

    /**
     * user/get_apply: the user's purchase applications.
     */
    public Flowable<Result<List<CarApplyVo>>> getApplyList() {
        // Returns the user's CarApplyVo list, not the agent's CarAgentApply list from
        // getAgentApplies.
        return primary.getCarApplies();
    }

    /**
     * user/delete_address.
     */
    public Flowable<ResultMessage> removeAddress(int addressId) {
        return primary.deleteAddress(addressId);
    }

    /**
     * user/get_credits: the user's points.
     */
    public Flowable<Result<Integer>> getUserCredits() {
        // The count arrives as Result<Integer>; nothing here checks for a null value inside the
        // result.
        return primary.getCredits();
    }

    /**
     * user/user_infor.
     */
    public Flowable<Result<User>> getUserInfo() {
        return primary.getUser();
    }

    /**
     * user/exchage_gift.
     */
    public Flowable<ResultMessage> redeemGift(int giftId, int count) {
        // count is passed through as is; nothing here rejects zero or negative counts.
        return primary.exchangeGift(giftId, count);
    }

    /**
     * user/exchange_reality.
     */
    public Flowable<ResultMessage> redeemRealityGift(int addressId, int giftId, int number) {
        // Keeps the argument order of exchangeReality, so addressId is first.
        return primary.exchangeReality(addressId, giftId, number);
    }

    /**
     * user/reality_gift.
     */
    public Flowable<Result<List<RealityExchange>>> getRealityExchanges() {
        return primary.getRealityGifts();
    }

    /**
     * agent/login with user name and password.
     */
    public Flowable<ResultMessage> loginAgent(String name, String password) {
        // Same agent login as agentLogin; the name becomes the name query parameter under
        // ShopApiImpl.
        return primary.agentLogin(name, password);
    }

    /**
     * agent/agent_infor.
     */
    public Flowable<Result<Agent>> getAgent() {
        return primary.getAgentInfo();
    }

    /**
     * agent/log_off.
     */
    public Flowable<ResultMessage> logOffAgent() {
        // Agent log-off, not the user logOff.
        return primary.agentLogOff();
    }

    /**
     * agent/get_apply by status.
     */
    public Flowable<Result<List<CarAgentApply>>> getAgentApplies(int status) {
        // status is forwarded untouched, so the accepted values are whatever the server defines.
        return primary.getApplies(status);
    }

    /**
     * agent/change_status.
     */
    public Flowable<ResultMessage> changeApplyStatus(int id, int status) {
        // Same as changeStatus, and id and status keep their order.
        return primary.changeStatus(id, status);
    }

    /**
     * agent/car_apply_uncheck: the count of new customer applications.
     */
    public Flowable<Result<Integer>> getNewApplyCount() {
        // Returns a plain Integer count, unlike getCheck, which returns a Check.
        return primary.getUnreadCount();
    }

    /**
     * agent/submit_order.
     */
    public Flowable<ResultMessage> submitCar(int carStyleId, int number, MultipartBody body) {
        // carStyleId is passed as submitOrder's first argument, id.
        return primary.submitOrder(carStyleId, number, body);
    }

    /**
     * agent/get_uncheck_number.
     */
    public Flowable<Result<Check>> getCheck() {
        return primary.getUncheckNumber();
    }

    /**
     * agent/unpass_cause: why an order was rejected.
     */
    public Flowable<Result<String>> getRejectReason(int orderId) {
        // The reason arrives as a Result wrapping a String.
        return primary.getUnpassCause(orderId);
    }

    /**
     * agent/get_express_no.
     */
    public Flowable<Result<String>> getExpressNumber(int orderId) {
        return primary.getExpressNo(orderId);
    }

    /**
     * agent/express_sign: confirms receipt.
     */
    public Flowable<ResultMessage> confirmReceipt(int orderId) {
        // With ShopApiImpl as primary this is a POST carrying orderId as a query parameter.
        return primary.signExpress(orderId);
    }

    /**
     * car/get_car_brand.
     */
    public Flowable<ResultRow<List<String>>> getBrandNames() {
        // Brands come back in a ResultRow, not a Result, unlike the other car calls.
        return primary.getCarBrands();
    }

    /**
     * car/get_car_introduction.
     */
    public Flowable<Result<List<CarCycle>>> getCycles(String brand) {
        return primary.getCarIntroduction(brand);
    }

    /**
     * car/get_car_style.
     */
    public Flowable<Result<List<CarStyle>>> getStyles(int cycleId) {
        // cycleId is passed as getCarStyles's carId, so under ShopApiImpl the server receives it
        // as the carId query.
        return primary.getCarStyles(cycleId);
    }

    /**
     * car/get_car.
     */
    public Flowable<ResultTotal<List<CarVo>>> searchCars(Map<String, Object> params) {
        // Each map entry becomes one query parameter; the response type is ResultTotal.
        return primary.getCarsPaged(params);
    }

    /**
     * car/get_discount_car.
     */
    public Flowable<Result<List<CarVo>>> getDiscountCarList() {
        return primary.getDiscountCars();
    }

    /**
     * constant/get_phone_banner.
     */
    public Flowable<Result<List<Constant>>> getConstants() {
        return primary.getPhoneBanners();
    }

    /**
     * constant/get_phone_back: the discount page's header image.
     */
    public Flowable<Result<String>> getText() {
        // Returns a single String result, unlike getConstants' list.
        return primary.getPhoneBack();
    }

    /**
     * constant/apk_info.
     */
    public Flowable<Result<Version>> getVersion() {
        // Same call as getApkInfo above.
        return primary.getApkInfo();
    }
}
