// Stand-in for SmartRefreshLayout (not served): the refresh layout as its listeners and TypeFragment see it.
package unnamed;

/**
 * A layout that refreshes on a pull down and loads more when its list reaches the end. The delays
 * are in milliseconds.
 */
public interface RefreshLayout {

    /**
     * Void here; the library's versions return the layout for chaining.
     */
    void setOnRefreshListener(RefreshListener listener);

    void setOnLoadMoreListener(LoadMoreListener listener);

    void setEnableRefresh(boolean enabled);

    void finishRefresh();

    void finishRefresh(int delayed);

    void finishLoadMore();

    void finishLoadMore(int delayed);

    /**
     * True from a load-more until finishLoadMore ends it.
     */
    boolean isLoading();
}
