/*
 * Supplies two FlowableTransformers for use with compose(). The first moves upstream work to the
 * io scheduler and results to the Android main thread. The second maps a Result to its rows or
 * ends the stream with an error.
 */
package unnamed;

import com.dalmelia.ajid.wafc.model.bean.Result;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx helpers: thread switching and unwrapping of Result.
 */
public class RxSchedulers {

    /**
     * Subscribes on the io scheduler and delivers on the main thread.
     */
    public static <T> FlowableTransformer<T, T> io() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                // subscribeOn decides where the upstream request runs, and observeOn decides where
                // subscribers receive items. Without observeOn, view callbacks would run off the
                // main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Unwraps Result to its rows; a failed Result ends in an ApiException carrying the server's
     * message.
     */
    public static <T> FlowableTransformer<Result<T>, T> handleResult() {
        return new FlowableTransformer<Result<T>, T>() {
            @Override
            public Publisher<T> apply(Flowable<Result<T>> upstream) {
                return upstream.map(new Function<Result<T>, T>() {
                    @Override
                    public T apply(Result<T> result) {
                        // A success flag with null rows also fails, since RxJava does not allow
                        // null items. The thrown ApiException reaches onError, where
                        // ViewSubscriber shows its message to the user.
                        if (!result.isSuccess() || result.getRows() == null) {
                            throw new ApiException(result.getMessage());
                        }
                        return result.getRows();
                    }
                });
            }
        };
    }
}
