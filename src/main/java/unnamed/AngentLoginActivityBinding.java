/*
 * Connects an AngentLoginActivity to its login screen. The constructor fills the activity's
 * button, two text inputs, toolbar and root layout from the source, and routes clicks on the login
 * button and on the terms and privacy views to the activity's handler methods. The three clicked
 * views are also kept in private fields, because unbind must detach their listeners and terms and
 * privacy have no field on the activity. After unbind, both the activity's fields and the
 * listeners are gone, and a further call throws.
 */
package unnamed;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.ui.main.activity.AngentLoginActivity;

public class AngentLoginActivityBinding<T extends AngentLoginActivity> implements Unbinder {
  protected T target;

  /**
   * The same view as target.login, kept here because unbind still needs it after that field has
   * been nulled.
   */
  private View loginView;

  private View termsView;

  private View privacyView;

  public AngentLoginActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView then requires the found view to
    // be a Button.
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'loginClick'");
    target.login = finder.castView(view, R.id.login, "field 'login'", Button.class);
    loginView = view;
    // The debouncing listener drops rapid repeat taps, and it calls through the final target
    // parameter captured here rather than this.target, so only removing the listener in unbind
    // cuts it off.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginClick();
      }
    });
    target.etUsername = finder.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = finder.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rootView = finder.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
    // Bound for clicks only, so the view is not cast and no activity field receives it.
    view = finder.findRequiredView(source, R.id.tv_terms, "method 'tvTermsClick'");
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvTermsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_privacy, "method 'tvPrivacyClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvPrivacyClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.login = null;
    target.etUsername = null;
    target.etPassword = null;
    target.toolbar = null;
    target.rootView = null;

    loginView.setOnClickListener(null);
    loginView = null;
    termsView.setOnClickListener(null);
    termsView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;

    this.target = null;
  }
}
