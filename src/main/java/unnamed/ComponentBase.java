package unnamed;

/**
 * 组件基类
 */
public interface ComponentBase {
}
