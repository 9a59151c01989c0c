// Stand-in for SmartRefreshLayout (not served): told when the user pulls the layout down to refresh.
package unnamed;

import android.support.annotation.NonNull;

public interface RefreshListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
