/*
 * Presenter with no methods; it keeps only the CompositeApi from its constructor.
 */
package unnamed;

public class ReservedPresenter extends BasePresenter<ViewBase> implements ComponentBase {
    private CompositeApi dataManager;
    ReservedPresenter(CompositeApi dataManager) {
        this.dataManager = dataManager;
    }
}
