package unnamed;

public class CreditsPresenter extends BasePresenter<CreditsContract.View> implements CreditsContract.Presenter {
    private CompositeApi dataManager;
    CreditsPresenter(CompositeApi dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Shows the credit count.
     */
    public void loadCredits() {
        addSubscribe(dataManager.getCredits()
                .a(RxTransformers.applySchedulers())
                .a(RxTransformers.handleResult())
                .c(new ViewSubscriber<Integer>(view) {
                    @Override
                    public void a_(Integer integer) {
                        handleCredits(integer);
                    }

                    public void handleCredits(Integer credits) {
                        CreditsPresenter.this.view.showCredits(credits);
                    }

                    @Override
                    public void a(Throwable e) {
                        // A message of exactly "411" asks for login. Other errors are dropped,
                        // since super.a is not called.
                        if ("411".equals(e.getMessage())) {
                            CreditsPresenter.this.view.showLogin();
                        }
                    }
                }));
    }
}
