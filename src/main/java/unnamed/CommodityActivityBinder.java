/*
 * Binds a CommodityActivity layout: thirteen view fields are filled from required lookups under
 * the source. Two views also get debounced clicks: tv_submit calls submitClick and rl_collect
 * calls favorityClick. Each of those two is held both in the target's field and in this binder, so
 * unbind can null the field and also detach the listener. unbind may run only once; a second call
 * throws.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.ui.type.activity.CommodityActivity;
import com.youth.banner.Banner;

public class CommodityActivityBinder<T extends CommodityActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the submit listener; collectView below serves the same purpose.
   */
  private View submitView;

  private View collectView;

  public CommodityActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.gridView = finder.findRequiredViewAsType(source, R.id.gv_choose, "field 'gridView'", GridView.class);
    View view;
    // One lookup feeds both the tvSubmit field and submitClick; castView then checks that it is a
    // TextView.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'submitClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitClick(v);
      }
    });
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // Same pattern for the collect area, which is cast to RelativeLayout for rlCollect.
    view = finder.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'favorityClick'");
    target.rlCollect = finder.castView(view, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.favorityClick(v);
      }
    });
    target.llBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.ivCollect = finder.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvDiscount = finder.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvSign = finder.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    // ivLeader is read from im_leader and layout from framelayout, so the field names do not
    // follow the ids here.
    target.ivLeader = finder.findRequiredViewAsType(source, R.id.im_leader, "field 'ivLeader'", ImageView.class);
    target.layout = finder.findRequiredViewAsType(source, R.id.framelayout, "field 'layout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the same thirteen fields that the constructor filled.
    target.banner = null;
    target.gridView = null;
    target.tvSubmit = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.rlCollect = null;
    target.llBottom = null;
    target.ivCollect = null;
    target.tvDiscount = null;
    target.tvSign = null;
    target.ivLeader = null;
    target.layout = null;

    // Detaching both listeners removes their captured reference to the target.
    submitView.setOnClickListener(null);
    submitView = null;
    collectView.setOnClickListener(null);
    collectView = null;

    this.target = null;
  }
}
