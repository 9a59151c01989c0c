/*
 * Binds a function screen's toolbar into the activity's toolbar field. unbind nulls it and throws
 * if the bindings were already cleared.
 */
package unnamed;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.ui.mine.activity.FunctionActivity;

public class FunctionActivityBinder<T extends FunctionActivity> implements Unbinder {
  protected T target;

  public FunctionActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Raises an error naming field 'toolbar' if the id is missing or the view is not a Toolbar.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;

    this.target = null;
  }
}
