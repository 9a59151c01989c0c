/*
 * Base for subscribers that report to a BaseView. ResourceSubscriber lets the caller dispose it,
 * subclasses handle onNext, and onError maps every failure onto the view.
 */
package unnamed;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Subscriber bound to a view: subclasses handle onNext; errors get the view's generic handling
 * (loading hidden, then the server's message, or the network error view).
 */
public abstract class ViewSubscriber<T> extends ResourceSubscriber<T> {
    private final BaseView baseView;

    public ViewSubscriber(BaseView view) {
        this.baseView = view;
    }

    @Override
    public void onError(Throwable e) {
        // Without a view there is no one to tell, so the error is dropped.
        if (baseView == null) {
            return;
        }
        baseView.hideLoading();
        if (e instanceof ApiException) {
            // "411" (not logged in) is left to the presenters, which send the view to login.
            if (e.getMessage() != null && !"411".equals(e.getMessage())) {
                baseView.showMessage(e.getMessage());
            }
        } else {
            baseView.showHttpError();
        }
    }

    /**
     * Completion does nothing, so hiding the loading indicator after success is left to the
     * subclass.
     */
    @Override
    public void onComplete() {
    }
}
