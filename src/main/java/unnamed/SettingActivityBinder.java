/*
 * Binds a settings screen. The toolbar, a head view and the version text go into the activity's
 * fields, and five views get debounced click listeners that call outClick, aboutClick,
 * functionClick, feedbackClick and versionClick on the activity. Each clickable view is kept in
 * its own private field so that unbind can remove its listener after clearing the three activity
 * fields.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.ui.mine.activity.SettingActivity;

public class SettingActivityBinder<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View outView;

  private View feedbackView;

  private View functionView;

  private View aboutView;

  private View versionView;

  public SettingActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // head is stored as a plain View, so no type check is made on it.
    target.head = finder.findRequiredView(source, R.id.view_head, "field 'head'");
    target.version = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'version'", TextView.class);
    // The local view is reused for each lookup, so each private field takes the reference before
    // the next lookup replaces it.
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
        // Unlike the other four handlers, versionClick is called without the tapped view.
        target.versionClick();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.head = null;
    target.version = null;

    // Each field used here is set in the constructor; after they are nulled, a second unbind stops
    // at the target check above.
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
