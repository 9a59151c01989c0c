package unnamed;

/**
 * Presenter contract with nothing beyond ComponentBase.
 */
public interface PlaceholderContract extends ComponentBase {
}
