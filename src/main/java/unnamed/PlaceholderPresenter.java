/*
 * Presenter with no operations of its own; it only stores the CompositeApi passed to its
 * constructor.
 */
package unnamed;

public class PlaceholderPresenter extends BasePresenter<PlaceholderView> implements PlaceholderContract {
    private CompositeApi dataManager;
    PlaceholderPresenter(CompositeApi dataManager) {
        this.dataManager = dataManager;
    }
}
