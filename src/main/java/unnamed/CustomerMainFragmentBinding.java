/*
 * Looks up a CustomerMainFragment's tab strip and view pager by the customer-specific ids and
 * assigns them to the fragment; unbind nulls them so the fragment holds no views afterwards. The
 * binding is single-use: once unbind clears target, any further call throws.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.flyco.tablayout.SlidingTabLayout;
import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.ui.inbox.fragment.CustomerMainFragment;

public class CustomerMainFragmentBinding<T extends CustomerMainFragment> implements Unbinder {
  protected T target;

  public CustomerMainFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_customer, "field 'tabLayout'", SlidingTabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.vp_customer, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
