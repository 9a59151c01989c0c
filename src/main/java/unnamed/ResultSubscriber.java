/*
 * Turns each onNext item into an onResult call, so subclasses write only the success path and keep
 * ViewSubscriber's error handling.
 */
package unnamed;

/**
 * ViewSubscriber whose items arrive through onResult.
 */
public abstract class ResultSubscriber<T> extends ViewSubscriber<T> {

    public ResultSubscriber(BaseView view) {
        super(view);
    }

    public abstract void onResult(T result);

    @Override
    public void onNext(T t) {
        onResult(t);
    }
}
