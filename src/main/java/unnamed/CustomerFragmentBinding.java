/*
 * Fills a CustomerFragment's list and pull-to-refresh container from the given source and clears
 * both when unbind is called. A second unbind throws because target is already null.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.ui.inbox.fragment.CustomerFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomerFragmentBinding<T extends CustomerFragment> implements Unbinder {
  protected T target;

  public CustomerFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a repeated call fails
    // loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
