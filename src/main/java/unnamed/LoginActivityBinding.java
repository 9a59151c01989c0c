/*
 * Connects a LoginActivity to its phone-login layout. The constructor assigns the login button,
 * the time text, the phone and code inputs, the toolbar and the root layout, and hooks four
 * clickable views to loginClick, timeClick, tvTermsClick and tvPrivacyClick. Each clickable view
 * is also stored privately so unbind can remove its listener after the activity's fields are
 * nulled; the terms and privacy views exist only there. unbind must be called at most once, since
 * it throws when target is already null.
 */
package unnamed;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.ui.main.activity.LoginActivity;

public class LoginActivityBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * The same view as target.login; unbind still needs it after that field is cleared.
   */
  private View loginView;

  private View timeView;

  private View termsView;

  private View privacyView;

  public LoginActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'loginClick'");
    target.login = finder.castView(view, R.id.login, "field 'login'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginClick();
      }
    });
    // The time view is found once and used both for the tvTime field and for the click listener;
    // castView requires it to be a TextView.
    view = finder.findRequiredView(source, android.support.v4.R.id.time, "field 'tvTime' and method 'timeClick'");
    target.tvTime = finder.castView(view, android.support.v4.R.id.time, "field 'tvTime'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.timeClick();
      }
    });
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rootView = finder.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
    // Bound for clicks only, so the view is not cast and can be reached only through termsView.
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
    target.tvTime = null;
    target.etPhone = null;
    target.etCode = null;
    target.toolbar = null;
    target.rootView = null;

    // Each listener holds the final target captured in the constructor, so removing it stops taps
    // from calling into the activity after unbind.
    loginView.setOnClickListener(null);
    loginView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    termsView.setOnClickListener(null);
    termsView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;

    this.target = null;
  }
}
