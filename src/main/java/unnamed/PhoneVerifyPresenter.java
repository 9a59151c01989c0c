package unnamed;

import com.dalmelia.ajid.wafc.model.bean.ResultMessage;

public class PhoneVerifyPresenter extends BasePresenter<PhoneVerifyContract.View> implements PhoneVerifyContract.Presenter {
    private CompositeApi dataManager;
    PhoneVerifyPresenter(CompositeApi dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Sends the phone and code together. Every returned message goes to showVerifyResult, whatever
     * its content.
     */
    public void submitPhoneCode(String phone, String code) {
        addSubscribe(dataManager.verifyPhone(phone, code)
                .a(RxTransformers.applySchedulers())
                .a(new bjk<bus>() {
                    @Override
                    public void a(bus serverResponse) {
                        view.showLoading();
                    }
                })
                .c(new ViewSubscriber<ResultMessage>(view){
                    @Override
                    public void a_(ResultMessage message) {
                        handleResult(message);
                    }

                    public void handleResult(ResultMessage message) {
                        PhoneVerifyPresenter.this.view.showVerifyResult(message);
                    }

                    @Override
                    public void a(Throwable e) {
                        // Only defers to the base handling, so this acts the same as no override.
                        super.a(e);
                    }
                }));
    }
}
