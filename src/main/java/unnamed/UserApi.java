package unnamed;

import com.dalmelia.ajid.wafc.model.bean.Gift;
import com.dalmelia.ajid.wafc.model.bean.RealityExchange;
import com.dalmelia.ajid.wafc.model.bean.Result;
import com.dalmelia.ajid.wafc.model.bean.ResultMessage;

import java.util.List;

/**
 * Gift listing and exchange endpoints under the user/ path.
 */
public interface UserApi {
    @bwd(a = "get_gift")
    big<Result<List<Gift>>> getGifts();

    @bwm(a = "exchage_gift")
    big<ResultMessage> exchangeGift(@bwr(a = "giftId") int giftId, @bwr(a = "count") int count);

    /**
     * Takes boxed Integer arguments, unlike exchangeGift; ShopApiImpl boxes its ints before
     * calling.
     */
    @bwm(a = "exchange_reality")
    big<ResultMessage> exchangeReality(@bwr(a = "addressId") Integer addressId, @bwr(a = "giftId") Integer giftId, @bwr(a = "number") Integer number);

    @bwd(a = "reality_gift")
    big<Result<List<RealityExchange>>> getRealityGifts();

    String path = ApiConfig.BASE_URL + "user/";
}
