/*
 * Binds the views and click handlers of an AgentMineFragment layout found under a given source,
 * and clears them again on unbind. The constructor writes the login and version TextViews into the
 * target's fields. It also keeps its own references to the six clicked views so that their
 * listeners can be removed later. Each click goes through a debouncing listener to the matching
 * target method. unbind may run only once per binder; a second call throws.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.ui.mine.fragment.AgentMineFragment;

public class AgentMineFragmentBinder<T extends AgentMineFragment> implements Unbinder {
  /**
   * Fragment that receives the bound views and clicks; unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Held only so unbind can detach the listener; the same holds for the five view fields below.
   */
  private View loginView;

  private View outView;

  private View aboutView;

  private View functionView;

  private View feedbackView;

  private View versionView;

  public AgentMineFragmentBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One lookup serves both the login field and loginClick, so the view is found once and then
    // cast to TextView.
    view = finder.findRequiredView(source, R.id.tv_login, "field 'login' and method 'loginClick'");
    target.login = finder.castView(view, R.id.tv_login, "field 'login'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginClick();
        }
    });
    target.version = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'version'", TextView.class);
    // Only a click handler is bound here, with no target field, so the view stays typed as View.
    view = finder.findRequiredView(source, R.id.btn_out, "method 'outClick'");
    outView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.outClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_about, "method 'aboutClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aboutClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_function, "method 'functionClick'");
    functionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.functionClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_feedback, "method 'feedbackClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.feedbackClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_version, "method 'versionClick'");
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.versionClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.login = null;
    target.version = null;

    // Each anonymous listener captures the target, so detaching them ends the views' hold on the
    // fragment.
    loginView.setOnClickListener(null);
    loginView = null;
    outView.setOnClickListener(null);
    outView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    functionView.setOnClickListener(null);
    functionView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    versionView.setOnClickListener(null);
    versionView = null;

    this.target = null;
  }
}
