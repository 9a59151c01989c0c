/*
 * Binds a ViewPager, a CirclePageIndicator and a credits text view into the activity, and sends
 * taps on the back view to backClick. unbind clears those three fields, detaches the back listener
 * and nulls target, so a second unbind throws.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.ui.mine.activity.IntegrationActivity;
import com.dalmelia.ajid.wafc.widget.indicator.CirclePageIndicator;

public class IntegrationActivityBinder<T extends IntegrationActivity> implements Unbinder {
  protected T target;

  private View backView;

  public IntegrationActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each field is looked up by its id in source and checked against its declared type, failing
    // with the quoted field name if it is absent.
    target.view_pager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    target.tvCredits = finder.findRequiredViewAsType(source, R.id.tv_credits, "field 'tvCredits'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_pager = null;
    target.indicator = null;
    target.tvCredits = null;

    // Detaching the listener drops the anonymous class's reference to target.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
