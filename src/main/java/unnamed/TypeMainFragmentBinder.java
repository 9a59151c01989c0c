/*
 * Binds nine views of a TypeMainFragment layout into the target: a MagicIndicator tab bar, a view
 * pager, two SpinnerViews, an app bar, and several image and layout views. No click handlers are
 * bound, so the binder keeps no view references of its own. unbind simply nulls the nine fields
 * and the target, and throws if it is called again.
 */
package unnamed;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.ui.type.fragment.TypeMainFragment;
import com.dalmelia.ajid.wafc.widget.SpinnerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TypeMainFragmentBinder<T extends TypeMainFragment> implements Unbinder {
  protected T target;

  public TypeMainFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.magicIndicator = finder.findRequiredViewAsType(source, R.id.tab_main, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.vp_main, "field 'mViewPager'", ViewPager.class);
    target.spinnerView = finder.findRequiredViewAsType(source, R.id.spinnerid, "field 'spinnerView'", SpinnerView.class);
    // spinnerViewnext comes from spinneridnext, a separate view from spinnerid; both must exist in
    // the layout.
    target.spinnerViewnext = finder.findRequiredViewAsType(source, R.id.spinneridnext, "field 'spinnerViewnext'", SpinnerView.class);
    target.fab = finder.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ImageView.class);
    target.llTop = finder.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.ivChange = finder.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
    target.ivChangeDo = finder.findRequiredViewAsType(source, R.id.iv_change_do, "field 'ivChangeDo'", ImageView.class);
    target.appBarLayout = finder.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks an unbind that has already been done.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the same nine fields set in the constructor, so the fragment no longer holds the
    // layout's views.
    target.magicIndicator = null;
    target.mViewPager = null;
    target.spinnerView = null;
    target.spinnerViewnext = null;
    target.fab = null;
    target.llTop = null;
    target.ivChange = null;
    target.ivChangeDo = null;
    target.appBarLayout = null;

    this.target = null;
  }
}
