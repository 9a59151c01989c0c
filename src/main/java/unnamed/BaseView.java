/*
 * Only the message text is a parameter; the loading and error calls take no arguments.
 */
package unnamed;

/**
 * View基类: BaseActivity/BaseFragment实现, presenter和订阅者通过它做通用的提示
 */
public interface BaseView {
    void showMessage(String message);

    void showLoading();

    void hideLoading();

    void showHttpError();
}
