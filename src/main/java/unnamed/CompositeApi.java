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

// Every call is forwarded to the primary api.
public class CompositeApi implements ShopApi, SecondaryApi {
    /**
     * Serves every ShopApi call in this class; each result is primary's own return value, passed
     * back without wrapping.
     */
    ShopApi primary;
    SecondaryApi secondary;

    /**
     * Neither argument is checked; a null primary surfaces as a NullPointerException on the first
     * forwarded call, not here.
     */
    public CompositeApi(ShopApi primary, SecondaryApi secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public big<ResultMessage> queryByName(String name) {
        return primary.queryByName(name);
    }

    @Override
    public big<ResultMessage> login(String phone, String password) {
        return primary.login(phone, password);
    }

    @Override
    public big<Result<List<CarVo>>> getDiscountCars() {
        return primary.getDiscountCars();
    }

    @Override
    public big<ResultMessage> removeFavorite(int favoriteId) {
        return primary.removeFavorite(favoriteId);
    }

    @Override
    public big<Result<List<CarDate>>> getCarDates() {
        return primary.getCarDates();
    }

    @Override
    public big<Result<Agent>> registerAgent(Map<String, Object> params, bpu body) {
        return primary.registerAgent(params, body);
    }

    @Override
    public big<ResultMessage> deleteAddress(int addressId) {
        return primary.deleteAddress(addressId);
    }

    @Override
    public big<Result<List<CarApplyVo>>> getCarApplies() {
        return primary.getCarApplies();
    }

    @Override
    public big<ResultMessage> removeApply(int applyId) {
        return primary.removeApply(applyId);
    }

    @Override
    public big<Result<List<Address>>> getAddresses() {
        return primary.getAddresses();
    }

    @Override
    public big<ResultMessage> logOff() {
        return primary.logOff();
    }

    @Override
    public big<ResultMessage> updateProfile(Map<String, Object> params) {
        return primary.updateProfile(params);
    }

    @Override
    public big<Result<CarFavorite>> getFavorite(int carId) {
        return primary.getFavorite(carId);
    }

    @Override
    public big<Result<Integer>> getApplyUncheckCount() {
        return primary.getApplyUncheckCount();
    }

    /**
     * The String is ShopApi's content argument, not a car id; the overloads are told apart only by
     * the body type.
     */
    @Override
    public big<ResultMessage> putSuggest(String carId, Suggest s) {
        return primary.putSuggest(carId, s);
    }

    /**
     * Same forwarding as the Suggest overload, for a raw bpu body.
     */
    @Override
    public big<ResultMessage> putSuggest(String carId, bpu body) {
        return primary.putSuggest(carId, body);
    }

    @Override
    public big<Result<User>> getUser() {
        return primary.getUser();
    }

    @Override
    public big<ResultMessage> signExpress(int orderId) {
        return primary.signExpress(orderId);
    }

    @Override
    public big<ResultMessage> saveAddress(Map<String, Object> params) {
        return primary.saveAddress(params);
    }

    @Override
    public big<Result<CarFavorite>> getFavoriteState() {
        return primary.getFavoriteState();
    }

    @Override
    public big<ResultMessage> register(String phone, String password) {
        return primary.register(phone, password);
    }

    /**
     * The int is ShopApi's status argument; it is sent as get_apply's status parameter.
     */
    @Override
    public big<Result<List<CarAgentApply>>> getApplies(int orderId) {
        return primary.getApplies(orderId);
    }

    /**
     * id is the car style id sent as carStyleId; number and body pass through unchanged.
     */
    @Override
    public big<ResultMessage> submitOrder(int id, int number, bpu body) {
        return primary.submitOrder(id, number, body);
    }

    /**
     * The int is ShopApi's status argument; ShopApiImpl sends it as get_order's status parameter.
     */
    @Override
    public big<Result<List<Order>>> getOrders(int phone) {
        return primary.getOrders(phone);
    }

    @Override
    public big<Result<Check>> getUncheckNumber() {
        return primary.getUncheckNumber();
    }

    @Override
    public big<Result<Agent>> getAgentInfo() {
        return primary.getAgentInfo();
    }

    /**
     * Order matches ShopApi: first the id, then the status; swapping them sends each value under
     * the other's parameter name.
     */
    @Override
    public big<ResultMessage> changeStatus(int orderId, int phone) {
        return primary.changeStatus(orderId, phone);
    }

    @Override
    public big<Result<String>> getUnpassCause(int orderId) {
        return primary.getUnpassCause(orderId);
    }

    @Override
    public big<ResultMessage> clearSession() {
        return primary.clearSession();
    }

    @Override
    public big<Result<Integer>> getUnreadCount() {
        return primary.getUnreadCount();
    }

    /**
     * putSuggest2 goes to a different service in ShopApiImpl than putSuggest, so the two must stay
     * separate here.
     */
    @Override
    public big<ResultMessage> putSuggest2(String carId, Suggest s) {
        return primary.putSuggest2(carId, s);
    }

    @Override
    public big<ResultMessage> putSuggest2(String carId, bpu body) {
        return primary.putSuggest2(carId, body);
    }

    @Override
    public big<Result<String>> getExpressNo(int orderId) {
        return primary.getExpressNo(orderId);
    }

    @Override
    public big<ResultMessage> cancelAgent(int orderId) {
        return primary.cancelAgent(orderId);
    }

    /**
     * The same map reference is passed on; nothing here copies it.
     */
    @Override
    public big<ResultTotal<List<CarVo>>> getCarsPaged(Map<String, Object> params) {
        return primary.getCarsPaged(params);
    }

    @Override
    public big<ResultRow<List<String>>> getCarBrands() {
        return primary.getCarBrands();
    }

    @Override
    public big<Result<List<CarCycle>>> getCarIntroduction(String brand) {
        return primary.getCarIntroduction(brand);
    }

    @Override
    public big<Result<List<CarStyle>>> getCarStyles(int carId) {
        return primary.getCarStyles(carId);
    }

    @Override
    public big<Result<List<CarVo>>> getAllCars() {
        return primary.getAllCars();
    }

    @Override
    public big<Result<List<Constant>>> getPhoneBanners() {
        return primary.getPhoneBanners();
    }

    @Override
    public big<Result<List<String>>> getAreas() {
        return primary.getAreas();
    }

    @Override
    public big<Result<String>> getPhoneBack() {
        return primary.getPhoneBack();
    }

    @Override
    public big<Result<Version>> getApkInfo() {
        return primary.getApkInfo();
    }

    @Override
    public big<Result<String>> getPlatformBack() {
        return primary.getPlatformBack();
    }

    @Override
    public big<Result<List<Gift>>> getGifts() {
        return primary.getGifts();
    }

    /**
     * count passes through as given; no range check happens at this layer.
     */
    @Override
    public big<ResultMessage> exchangeGift(int giftId, int count) {
        return primary.exchangeGift(giftId, count);
    }

    /**
     * Argument order is addressId, giftId, number on both sides; all three stay plain ints until
     * ShopApiImpl boxes them.
     */
    @Override
    public big<ResultMessage> exchangeReality(int addressId, int giftId, int number) {
        return primary.exchangeReality(addressId, giftId, number);
    }

    @Override
    public big<Result<List<RealityExchange>>> getRealityGifts() {
        return primary.getRealityGifts();
    }
}
