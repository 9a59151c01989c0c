/*
 * Base for presenters typed by the view they drive; subclasses read the protected view field and
 * register their subscriptions here.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter基类: 持有view, 收集订阅, detachView时全部取消
 */
public class BasePresenter<V extends BaseView> {
    protected V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
        // clear() disposes every tracked subscription but leaves the container usable, so after a
        // later attachView new subscriptions can be added again. view is null from here on.
        disposables.clear();
    }

    protected void addSubscription(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Same as addSubscription.
     */
    protected void addSubscribe(Disposable disposable) {
        addSubscription(disposable);
    }
}
