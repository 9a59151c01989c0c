/*
 * Gives presenters several names for the same few transformers. io and applySchedulers both
 * delegate to RxSchedulers.io, result and handleResult delegate to RxSchedulers.handleResult, and
 * handleSearchResult delegates to list. Only list and handleNameResult hold their own logic, for
 * the ResultTotal and ResultRow wrappers.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.Result;
import com.dalmelia.ajid.wafc.model.bean.ResultRow;
import com.dalmelia.ajid.wafc.model.bean.ResultTotal;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.functions.Function;

/**
 * Rx helpers under the names the presenters use; the thread switch and the Result unwrap are
 * RxSchedulers'.
 */
public class RxTransformers {

    /**
     * Each call returns a new transformer from RxSchedulers; no instance is shared between calls.
     */
    public static <T> FlowableTransformer<T, T> io() {
        return RxSchedulers.io();
    }

    /**
     * Same as io().
     */
    public static <T> FlowableTransformer<T, T> applySchedulers() {
        return RxSchedulers.io();
    }

    /**
     * Result to its rows, failing with ApiException(server message).
     */
    public static <T> FlowableTransformer<Result<T>, T> result() {
        return RxSchedulers.handleResult();
    }

    /**
     * Same as result().
     */
    public static <T> FlowableTransformer<Result<T>, T> handleResult() {
        return RxSchedulers.handleResult();
    }

    /**
     * ResultTotal to its rows, failing with ApiException(server message).
     */
    public static <T> FlowableTransformer<ResultTotal<T>, T> list() {
        return new FlowableTransformer<ResultTotal<T>, T>() {
            @Override
            public Publisher<T> apply(Flowable<ResultTotal<T>> upstream) {
                return upstream.map(new Function<ResultTotal<T>, T>() {
                    @Override
                    public T apply(ResultTotal<T> result) {
                        // Follows the same rule as RxSchedulers.handleResult. An unsuccessful
                        // ResultTotal, or one with null rows, becomes an ApiException carrying the
                        // server's message, and only the rows go downstream.
                        if (!result.isSuccess() || result.getRows() == null) {
                            throw new ApiException(result.getMessage());
                        }
                        return result.getRows();
                    }
                });
            }
        };
    }

    /**
     * Same as list().
     */
    public static <T> FlowableTransformer<ResultTotal<T>, T> handleSearchResult() {
        return list();
    }

    /**
     * ResultRow to its rows (ResultRow has no success flag).
     */
    public static <T> FlowableTransformer<ResultRow<T>, T> handleNameResult() {
        return new FlowableTransformer<ResultRow<T>, T>() {
            @Override
            public Publisher<T> apply(Flowable<ResultRow<T>> upstream) {
                return upstream.map(new Function<ResultRow<T>, T>() {
                    @Override
                    public T apply(ResultRow<T> result) {
                        // ResultRow has no success flag, so only missing rows fail here. The
                        // message is the fixed "no rows", which ViewSubscriber shows to the user
                        // as it is.
                        if (result.getRows() == null) {
                            throw new ApiException("no rows");
                        }
                        return result.getRows();
                    }
                });
            }
        };
    }
}
