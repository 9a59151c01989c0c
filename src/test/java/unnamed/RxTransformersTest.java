/*
 * Tests the Rx transformers that turn the app's server wrappers (Result, ResultTotal, ResultRow)
 * into their rows or into errors, and how the view-bound subscribers react to failures. For the
 * whole class, every scheduler is swapped for trampoline, so each chain completes during subscribe
 * and the assertions can follow directly. One test pushes failed results and a network error
 * through the subscribers and checks the calls recorded on a fake view. The other unwraps
 * successful wrappers with blockingFirst.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalmelia.ajid.wafc.model.bean.Result;
import com.dalmelia.ajid.wafc.model.bean.ResultRow;
import com.dalmelia.ajid.wafc.model.bean.ResultTotal;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

public class RxTransformersTest {
    private static final Gson GSON = new Gson();

    /** Records the generic calls a subscriber makes on its view. */
    static class RecordingView implements BaseView {
        /**
         * Tags are kept in call order; a message keeps its text after the prefix, so different
         * messages stay distinguishable.
         */
        final List<String> calls = new ArrayList<>();

        public void showMessage(String message) { calls.add("message:" + message); }
        public void showLoading() { calls.add("loading"); }
        public void hideLoading() { calls.add("hide"); }
        public void showHttpError() { calls.add("http"); }
    }

    @BeforeClass
    public static void runEverythingInline() {
        // A plain JVM has no Android main looper: deliver "main thread" and io work inline.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(new Function<Callable<Scheduler>, Scheduler>() {
            @Override
            public Scheduler apply(Callable<Scheduler> s) {
                // Trampoline runs each task on the subscribing thread, so the chains below finish
                // before subscribeWith returns.
                return Schedulers.trampoline();
            }
        });
        // The init handler only counts if AndroidSchedulers has not yet been initialized; this
        // handler covers every later main-thread lookup either way.
        RxAndroidPlugins.setMainThreadSchedulerHandler(new Function<Scheduler, Scheduler>() {
            @Override
            public Scheduler apply(Scheduler s) {
                return Schedulers.trampoline();
            }
        });

        // Work sent to Schedulers.io() runs inline too, so no step of a chain leaves the test
        // thread.
        RxJavaPlugins.setIoSchedulerHandler(new Function<Scheduler, Scheduler>() {
            @Override
            public Scheduler apply(Scheduler s) {
                return Schedulers.trampoline();
            }
        });
    }

    @AfterClass
    public static void reset() {
        // Resetting after the class keeps the inline schedulers from leaking into other test
        // classes run in the same JVM.
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    /** A wrapper as the app gets it: parsed from the server's JSON. */
    private static Result<String> result(boolean success, String message, String rows) {
        JsonObject json = new JsonObject();
        json.addProperty("success", success);
        json.addProperty("message", message);
        json.addProperty("rows", rows);
        // The anonymous TypeToken keeps the String type argument, so Gson builds a Result<String>
        // rather than a raw Result.
        return GSON.fromJson(json, new TypeToken<Result<String>>() {}.getType());
    }

    @Test
    public void failedResultErrorsWithTheServersMessage() {
        final RecordingView view = new RecordingView();
        final List<Throwable> errors = new ArrayList<>();
        // A failed result must reach onError as an ApiException carrying the server's message, and
        // must never reach onResult.
        Flowable.just(result(false, "411", null))
                .compose(RxTransformers.<Result<String>>applySchedulers())
                .compose(RxTransformers.<String>handleResult())
                .subscribeWith(new ViewObserver<String>(view) {
                    @Override
                    public void onResult(String result) {
                        throw new AssertionError("no result expected");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super runs first, so the view records what the subscriber itself does on
                        // error, and only then is the error kept for the assertions.
                        super.onError(e);
                        errors.add(e);
                    }
                });
        assertEquals(1, errors.size());
        assertTrue(errors.get(0) instanceof ApiException);
        assertEquals("411", errors.get(0).getMessage());
        // "411" is left to the presenter: the view only loses its loading state.
        assertEquals(Arrays.asList("hide"), view.calls);

        // In the second case, the RxSchedulers pair with ResultSubscriber must hide loading and
        // then show the server's message on the view.
        view.calls.clear();
        Flowable.just(result(false, "手机号错误", null))
                .compose(RxSchedulers.<Result<String>>io())
                .compose(RxSchedulers.<String>handleResult())
                .subscribeWith(new ResultSubscriber<String>(view) {
                    @Override
                    public void onResult(String result) {
                    }
                });
        assertEquals(Arrays.asList("hide", "message:手机号错误"), view.calls);

        view.calls.clear();
        // In the third case, an IOException reaches the view as loading hidden, followed by the
        // generic HTTP error.
        Flowable.<String>error(new IOException("refused"))
                .subscribeWith(new ViewSubscriber<String>(view) {
                    @Override
                    public void onNext(String s) {
                    }
                });
        assertEquals(Arrays.asList("hide", "http"), view.calls);
    }

    @Test
    public void wrappersUnwrapToTheirRows() {
        // A successful Result unwraps to its rows value, the string url here.
        assertEquals("url", Flowable.just(result(true, "ok", "url"))
                .compose(RxTransformers.<String>result()).blockingFirst());

        // Parsed from JSON with total 2; both list and handleSearchResult must return the rows
        // list as is.
        ResultTotal<List<Integer>> total = GSON.fromJson("{\"success\":true,\"total\":2,\"rows\":[1,2]}",
                new TypeToken<ResultTotal<List<Integer>>>() {}.getType());
        assertEquals(Arrays.asList(1, 2), Flowable.just(total)
                .compose(RxTransformers.<List<Integer>>list()).blockingFirst());
        assertEquals(Arrays.asList(1, 2), Flowable.just(total)
                .compose(RxTransformers.<List<Integer>>handleSearchResult()).blockingFirst());

        // Built directly with only rows set rather than parsed from JSON; handleNameResult must
        // still return those rows.
        ResultRow<List<String>> row = new ResultRow<>();
        row.setRows(Arrays.asList("奥迪"));
        assertEquals(Arrays.asList("奥迪"), Flowable.just(row)
                .compose(RxTransformers.<List<String>>handleNameResult()).blockingFirst());
    }
}
