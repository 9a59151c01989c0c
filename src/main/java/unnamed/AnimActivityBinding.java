/*
 * Binds an AnimActivity's single image view by id in the constructor and clears it in unbind,
 * which throws if called a second time.
 */
package unnamed;

import android.support.design.R;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalmelia.ajid.wafc.ui.main.activity.AnimActivity;

public class AnimActivityBinding<T extends AnimActivity> implements Unbinder {
  protected T target;

  public AnimActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails at bind time if the source has no view with this id or that view is not an ImageView.
    target.imageView = finder.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;

    this.target = null;
  }
}
