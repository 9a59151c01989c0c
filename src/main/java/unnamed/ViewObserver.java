/*
 * Adds nothing to ResultSubscriber; subclasses implement onResult there.
 */
package unnamed;

/**
 * Same as ResultSubscriber.
 */
public abstract class ViewObserver<T> extends ResultSubscriber<T> {

    public ViewObserver(BaseView view) {
        super(view);
    }
}
