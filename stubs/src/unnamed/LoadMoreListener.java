// Stand-in for SmartRefreshLayout (not served): told when the list inside the layout reaches its end.
package unnamed;

import android.support.annotation.NonNull;

public interface LoadMoreListener {

    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
