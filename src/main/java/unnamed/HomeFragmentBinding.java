/*
 * ButterKnife binding for a HomeFragment that assigns a HeaderRecyclerView and a
 * SmartRefreshLayout from source by resource id and nulls them on unbind. Lookups fail on a
 * missing or mistyped view; unbind can succeed once only.
 */
package unnamed;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.donkingliang.headerviewadapter.view.HeaderRecyclerView;
import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.ui.home.fragment.HomeFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragmentBinding<T extends HomeFragment> implements Unbinder {

    protected T target;

    public HomeFragmentBinding(T target, Finder finder, Object source) {
        this.target = target;

        // This uses the resource id recycleView, not the recycle_view id used by the activity
        // bindings, so the fragment layout must declare that id.
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", HeaderRecyclerView.class);
        target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws if unbind already ran, since target is then null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.refreshLayout = null;

        this.target = null;
    }
}
