/*
 * Declares the agent-side HTTP endpoints as a Retrofit interface, and each call returns an RxJava
 * Flowable carrying the parsed response. ShopApiImpl keeps an AgentApi and forwards its agent
 * methods here, so these endpoint strings and query names are exactly what the server receives.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.Agent;
import com.dalmelia.ajid.wafc.model.bean.CarAgentApply;
import com.dalmelia.ajid.wafc.model.bean.Check;
import com.dalmelia.ajid.wafc.model.bean.Order;
import com.dalmelia.ajid.wafc.model.bean.Result;
import com.dalmelia.ajid.wafc.model.bean.ResultMessage;
import com.dalmelia.ajid.wafc.model.bean.Suggest;

import io.reactivex.Flowable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

public interface AgentApi {
    @GET("get_uncheck_number")
    Flowable<Result<Check>> getUncheckNumber();

    @GET("get_apply")
    Flowable<Result<List<CarAgentApply>>> getApply(@Query("status") int status);

    @POST("change_status")
    Flowable<ResultMessage> changeStatus(@Query("id") int id, @Query("status") int status);

    /**
     * All three values travel as URL query parameters even though this is a POST; only the
     * multipart body goes in the request body, and the Java id goes out under the name carStyleId.
     */
    @POST("submit_order")
    Flowable<ResultMessage> submitOrder(@Query("carStyleId") int id, @Query("number") int number,
                                        @Body MultipartBody body);

    @POST("put_suggest")
    Flowable<ResultMessage> putSuggest(@Query("content") String content, @Body MultipartBody body);

    /**
     * Shares put_suggest with the multipart overload; a Suggest body needs a converter on the
     * Retrofit instance, while a MultipartBody is sent as it is.
     */
    @POST("put_suggest")
    Flowable<ResultMessage> putSuggest(@Query("content") String content, @Body Suggest s);

    /**
     * The phone argument is sent under the query name name, so ShopApiImpl.agentLogin passes an
     * agent name through this parameter.
     */
    @POST("login")
    Flowable<ResultMessage> login(@Query("name") String phone, @Query("password") String password);

    @GET("agent_infor")
    Flowable<Result<Agent>> getAgentInfo();

    /**
     * The int is sent as the status parameter.
     */
    @GET("get_order")
    Flowable<Result<List<Order>>> getOrder(@Query("status") int status);

    @GET("log_off")
    Flowable<ResultMessage> logOff();

    @GET("unpass_cause")
    Flowable<Result<String>> getUnpassCause(@Query("orderId") int orderId);

    @GET("car_apply_uncheck")
    Flowable<Result<Integer>> getCarApplyUncheck();

    @GET("get_express_no")
    Flowable<Result<String>> getExpressNo(@Query("orderId") int orderId);

    @POST("express_sign")
    Flowable<ResultMessage> signExpress(@Query("orderId") int orderId);

    /**
     * The trailing slash matters when this is used as a base URL, because relative endpoint
     * strings such as get_apply then resolve beneath agent/ instead of replacing its last segment.
     */
    String path = ApiConfig.BASE_URL + "agent/";
}
