/*
 * Binds a terms screen's toolbar into the activity; unbind nulls that field and target and throws
 * if called again.
 */
package unnamed;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.ui.main.activity.TermsActivity;

public class TermsActivityBinder<T extends TermsActivity> implements Unbinder {
  protected T target;

  public TermsActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Fails with an error naming field 'toolbar' if the id is missing or the view is not a
    // Toolbar.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;

    this.target = null;
  }
}
