/*
 * Binds an About screen's toolbar and version text view into the target activity's fields, each
 * looked up by resource id in source. unbind sets both back to null.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.ui.mine.activity.AboutActivity;

public class AboutActivityBinder<T extends AboutActivity> implements Unbinder {
  protected T target;

  public AboutActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.version = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'version'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.version = null;

    this.target = null;
  }
}
