/*
 * Presenter that fetches a count with getNewApplyCount and shows it through the view's
 * showUnreadCount. The chain unwraps an Integer through handleResult. Its onError reacts only to a
 * message of exactly "411", by calling clearUnreadCount on the view.
 */
package unnamed;

public class CreditsPresenter extends BasePresenter<CreditsContract.View> implements CreditsContract.Presenter {
    private CompositeApi dataManager;
    CreditsPresenter(CompositeApi dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Shows the unread count.
     */
    public void loadUnreadCount() {
        addSubscribe(dataManager.getNewApplyCount()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ViewSubscriber<Integer>(view) {
                    @Override
                    public void onNext(Integer integer) {
                        handleUnreadCount(integer);
                    }

                    public void handleUnreadCount(Integer unreadCount) {
                        CreditsPresenter.this.view.showUnreadCount(unreadCount);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A message of exactly "411" asks for login. Other errors are dropped,
                        // since super.onError is not called.
                        if ("411".equals(e.getMessage())) {
                            CreditsPresenter.this.view.clearUnreadCount();

                        }
                    }
                }));
    }
}
