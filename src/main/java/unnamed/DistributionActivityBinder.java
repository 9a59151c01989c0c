/*
 * Binds a distribution screen into its activity: a toolbar, two tappable area rows, several text
 * views, an image and a submit view. Each tappable view is looked up and wired in one pass. It is
 * also kept in a private field so that unbind can detach its listener after clearing the
 * activity's fields. unbind may run only once; a second call throws.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.ui.mine.activity.DistributionActivity;

public class DistributionActivityBinder<T extends DistributionActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these three fields holds a view whose click listener unbind later clears.
   */
  private View areaNoView;

  private View areaView;

  private View submitView;

  public DistributionActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the field and the click handler: castView casts that same view to the
    // field's type, so the field and the listener refer to one object.
    view = finder.findRequiredView(source, R.id.rl_area_no, "field 'rlAreaNo' and method 'noClick'");
    target.rlAreaNo = finder.castView(view, R.id.rl_area_no, "field 'rlAreaNo'", RelativeLayout.class);
    areaNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // noClick and areaClick receive the tapped view, while submitClick below is called with no
        // argument.
        target.noClick(v);
      }
    });
    // Same pattern as the row above: this view is cast to LinearLayout for rlArea and also gets
    // the areaClick listener.
    view = finder.findRequiredView(source, R.id.rl_area, "field 'rlArea' and method 'areaClick'");
    target.rlArea = finder.castView(view, R.id.rl_area, "field 'rlArea'", LinearLayout.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.areaClick(v);
      }
    });
    target.tvUser = finder.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvArea = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvCount = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvDown = finder.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.imageView = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'imageView'", ImageView.class);
    target.tvBanner = finder.findRequiredViewAsType(source, R.id.tv_banner, "field 'tvBanner'", TextView.class);
    // The submit view is bound only for its click, so no activity field receives it.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'submitClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitClick();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.rlAreaNo = null;
    target.rlArea = null;
    target.tvUser = null;
    target.tvPhone = null;
    target.tvArea = null;
    target.tvCount = null;
    target.tvDown = null;
    target.tvNumber = null;
    target.imageView = null;
    target.tvBanner = null;

    // Each anonymous listener holds target, so detaching all three lets the activity be released
    // together with its views.
    areaNoView.setOnClickListener(null);
    areaNoView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
