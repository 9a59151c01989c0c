/*
 * ButterKnife binding that looks up four views in source by resource id when constructed, assigns
 * them to FeatureActivity fields, and clears those fields on unbind. findRequiredViewAsType fails
 * when a view is missing or of the wrong type, naming the field from its description argument.
 * unbind works once; a second call throws.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.donkingliang.headerviewadapter.view.HeaderRecyclerView;
import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.ui.home.activity.FeatureActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FeatureActivityBinding<T extends FeatureActivity> implements Unbinder {

    /**
     * Points at the bound object until unbind; null afterwards marks the binding cleared.
     */
    protected T target;

    public FeatureActivityBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", HeaderRecyclerView.class);
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.frameLayout = finder.findRequiredViewAsType(source, R.id.framelayout, "field 'frameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards a repeated unbind, since target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.toolbar = null;
        target.refreshLayout = null;
        target.frameLayout = null;

        // Dropping the reference lets a later unbind detect that bindings were already cleared.
        this.target = null;
    }
}
