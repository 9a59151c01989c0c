/*
 * Assigns a MainActivity's bottom navigation bar and fl_change frame by id and nulls them in
 * unbind, which throws on a second call.
 */
package unnamed;

import android.support.design.widget.BottomNavigationView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.ui.main.MainActivity;

public class MainActivityBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws at construction when bottom_navigation is absent or is not a BottomNavigationView, so
    // layout mismatches surface as soon as binding runs.
    target.bottomNavigationView = finder.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.fl_change = finder.findRequiredViewAsType(source, R.id.fl_change, "field 'fl_change'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bottomNavigationView = null;
    target.fl_change = null;

    this.target = null;
  }
}
