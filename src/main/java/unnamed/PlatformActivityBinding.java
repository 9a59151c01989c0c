/*
 * ButterKnife binding for a PlatformActivity that assigns a refresh layout, a HeaderRecyclerView
 * and a Toolbar from source by resource id, then nulls them on unbind. A missing or mistyped view
 * makes construction fail with the field named in the message. unbind may run once.
 */
package unnamed;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.donkingliang.headerviewadapter.view.HeaderRecyclerView;
import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.ui.home.activity.PlatformActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlatformActivityBinding<T extends PlatformActivity> implements Unbinder {

    protected T target;

    public PlatformActivityBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Lookups run in this order, so a missing refreshLayout fails before the other two are
        // tried.
        target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", HeaderRecyclerView.class);
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.refreshLayout = null;
        target.recyclerView = null;
        target.toolbar = null;

        // Clearing target marks the binding as used up.
        this.target = null;
    }
}
