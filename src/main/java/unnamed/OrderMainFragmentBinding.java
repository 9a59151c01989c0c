/*
 * Fills an OrderMainFragment's tab strip, view pager and submit image by id, and sends taps on the
 * submit image to OrderSubmitClick together with the tapped view. The submit view is kept in its
 * own field so unbind can detach the listener after clearing the fragment's fields. unbind may run
 * only once.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.flyco.tablayout.SlidingTabLayout;
import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.ui.inbox.fragment.OrderMainFragment;

public class OrderMainFragmentBinding<T extends OrderMainFragment> implements Unbinder {
  protected T target;

  private View orderSubmitView;

  public OrderMainFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_order, "field 'tabLayout'", SlidingTabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.vp_order, "field 'mViewPager'", ViewPager.class);
    // One lookup supplies both orderSubmit and the click target; castView then requires the view
    // to be an ImageView.
    view = finder.findRequiredView(source, R.id.order_submit, "field 'orderSubmit' and method 'OrderSubmitClick'");
    target.orderSubmit = finder.castView(view, R.id.order_submit, "field 'orderSubmit'", ImageView.class);
    orderSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OrderSubmitClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.mViewPager = null;
    target.orderSubmit = null;

    // Removing the listener drops its captured reference to the fragment.
    orderSubmitView.setOnClickListener(null);
    orderSubmitView = null;

    this.target = null;
  }
}
