/*
 * Binds the recycler list and SmartRefreshLayout of a CollectionFragment layout into the target's
 * fields, and clears them on unbind; no click handlers are bound, so unbind only nulls the two
 * fields and the target.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.ui.mine.fragment.CollectionFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionFragmentBinder<T extends CollectionFragment> implements Unbinder {
  protected T target;

  public CollectionFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
