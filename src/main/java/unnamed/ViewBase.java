package unnamed;

/**
 * UI层基类
 */
public interface ViewBase extends BaseView {
}
