package unnamed;

import com.dalmelia.ajid.wafc.model.bean.ResultMessage;

import java.util.Map;

public class FormPresenter extends BasePresenter<FormContract.View> implements FormContract.Presenter {
    private CompositeApi api;

    FormPresenter(CompositeApi api) {
        this.api = api;
    }

    /**
     * The whole map goes to api.updateProfile. showLoading runs in the Callback step, before
     * onSubmitResult.
     */
    @Override
    public void submitForm(Map<String, Object> map) {
        addSubscription(
                api.updateProfile(map)
                        .a(RxSchedulers.io())
                        .a(new Callback<Empty>() {
                            @Override
                            public void call(Empty empty) throws Exception {
                                FormPresenter.this.view.showLoading();
                            }
                        })
                        .c(new ViewObserver<ResultMessage>(view) {
                            @Override
                            public void onResult(ResultMessage result) {
                                FormPresenter.this.view.onSubmitResult(result);
                            }
                        })
        );
    }

    /**
     * Calls api.saveAddress with the form map. Unlike submitForm, it has no showLoading step.
     * Neither method overrides onError, so errors get the base ViewObserver handling.
     */
    @Override
    public void saveForm(Map<String, Object> form) {
        addSubscription(
                api.saveAddress(form)
                        .a(RxSchedulers.io())
                        .c(new ViewObserver<ResultMessage>(view) {
                            @Override
                            public void onResult(ResultMessage result) {
                                FormPresenter.this.view.onSaveResult(result);
                            }
                        })
        );
    }
}
