package unnamed;

import com.dalmelia.ajid.wafc.model.bean.Agent;
import com.dalmelia.ajid.wafc.model.bean.CarAgentApply;
import com.dalmelia.ajid.wafc.model.bean.Check;
import com.dalmelia.ajid.wafc.model.bean.Order;
import com.dalmelia.ajid.wafc.model.bean.Result;
import com.dalmelia.ajid.wafc.model.bean.ResultMessage;
import com.dalmelia.ajid.wafc.model.bean.Suggest;

import java.util.List;

/**
 * Endpoints under the agent/ path; ShopApiImpl sends several ShopApi methods here under different
 * names.
 */
public interface AgentApi {
    @bwd(a = "get_uncheck_number")
    big<Result<Check>> getUncheckNumber();

    @bwd(a = "get_apply")
    big<Result<List<CarAgentApply>>> getApply(@bwr(a = "status") int status);

    @bwm(a = "change_status")
    big<ResultMessage> changeStatus(@bwr(a = "id") int id, @bwr(a = "status") int status);

    /**
     * id goes out as carStyleId.
     */
    @bwm(a = "submit_order")
    big<ResultMessage> submitOrder(@bwr(a = "carStyleId") int id, @bwr(a = "number") int number,
                                   @bvy bpu body);

    @bwm(a = "put_suggest")
    big<ResultMessage> putSuggest(@bwr(a = "content") String content, @bvy bpu body);

    /**
     * Same put_suggest endpoint as the overload above; only the body type differs.
     */
    @bwm(a = "put_suggest")
    big<ResultMessage> putSuggest(@bwr(a = "content") String content, @bvy Suggest s);

    /**
     * phone goes out under the name key.
     */
    @bwm(a = "login")
    big<ResultMessage> login(@bwr(a = "name") String phone, @bwr(a = "password") String password);

    @bwd(a = "agent_infor")
    big<Result<Agent>> getAgentInfo();

    /**
     * The int, named phone, is sent as the status parameter.
     */
    @bwd(a = "get_order")
    big<Result<List<Order>>> getOrder(@bwr(a = "status") int phone);

    @bwd(a = "log_off")
    big<ResultMessage> logOff();

    @bwd(a = "unpass_cause")
    big<Result<String>> getUnpassCause(@bwr(a = "orderId") int orderId);

    @bwd(a = "car_apply_uncheck")
    big<Result<Integer>> getCarApplyUncheck();

    @bwd(a = "get_express_no")
    big<Result<String>> getExpressNo(@bwr(a = "orderId") int orderId);

    @bwm(a = "express_sign")
    big<ResultMessage> signExpress(@bwr(a = "orderId") int orderId);

    /**
     * Interface fields are implicitly public static final.
     */
    String path = ApiConfig.BASE_URL + "agent/";
}
