/*
 * Binds an address-list screen's toolbar, RecyclerView and SmartRefreshLayout into the activity
 * and forwards taps on the add button to onClick, passing the tapped view. unbind clears these
 * fields, removes the add button's listener and then nulls target, so a repeat call throws.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.ui.mine.activity.ChooseAddressActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseAddressActivityBinder<T extends ChooseAddressActivity> implements Unbinder {
  protected T target;

  private View addView;

  public ChooseAddressActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    addView = view;
    // butterknife's DebouncingOnClickListener drops a tap that arrives before the previous one has
    // been handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // The anonymous listener holds target, so it is detached before the references are dropped.
    addView.setOnClickListener(null);
    addView = null;

    this.target = null;
  }
}
