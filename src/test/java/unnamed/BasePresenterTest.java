/*
 * Checks that detachView clears the presenter's view and disposes subscriptions added through both
 * addSubscription and addSubscribe. A PublishProcessor shows the first kind: it has a subscriber
 * while the ResultSubscriber is live and none after detach. An empty Disposable shows the second
 * kind.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.processors.PublishProcessor;

public class BasePresenterTest {

    @Test
    public void detachViewDropsTheViewAndDisposesBothKindsOfSubscription() {
        BasePresenter<BaseView> presenter = new BasePresenter<>();
        BaseView view = new RxTransformersTest.RecordingView();
        presenter.attachView(view);
        assertSame(view, presenter.view);

        PublishProcessor<String> source = PublishProcessor.create();
        presenter.addSubscription(source.subscribeWith(new ResultSubscriber<String>(view) {
            @Override
            public void onResult(String result) {
            }
        }));
        Disposable other = Disposables.empty();
        presenter.addSubscribe(other);
        assertTrue(source.hasSubscribers());

        presenter.detachView();
        assertNull(presenter.view);
        assertFalse(source.hasSubscribers());
        assertTrue(other.isDisposed());
    }
}
