package unnamed;

/**
 * View of a presenter that makes no requests.
 */
public interface PlaceholderView extends BaseView {
}
