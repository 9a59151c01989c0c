/*
 * Binds a HistoryFragment layout's recycler list and SmartRefreshLayout into the target from
 * required lookups; unbind nulls both fields and the target, with no listeners to remove.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.ui.mine.fragment.HistoryFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryFragmentBinder<T extends HistoryFragment> implements Unbinder {
  protected T target;

  public HistoryFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
