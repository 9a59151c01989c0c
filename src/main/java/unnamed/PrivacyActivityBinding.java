/*
 * Assigns a PrivacyActivity's toolbar from the source by id, failing if it is missing, and clears
 * it in unbind, which throws when repeated.
 */
package unnamed;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.ui.main.activity.PrivacyActivity;

public class PrivacyActivityBinding<T extends PrivacyActivity> implements Unbinder {
  protected T target;

  public PrivacyActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local so that the null check and the clearing work on the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;

    this.target = null;
  }
}
