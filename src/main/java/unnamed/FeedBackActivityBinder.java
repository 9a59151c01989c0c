/*
 * Binds a feedback screen's toolbar, RecyclerView, text input and submit button into the activity,
 * and routes submit taps to submitClick. The button is kept both in the activity's btnSubmit field
 * and privately as submitView. This lets unbind clear the field and still detach the listener.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.ui.mine.activity.FeedBackActivity;

public class FeedBackActivityBinder<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  private View submitView;

  public FeedBackActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.editText = finder.findRequiredViewAsType(source, R.id.et_better, "field 'editText'", EditText.class);
    // The description names both uses because this one view fills btnSubmit and also carries the
    // submitClick listener; castView then checks that it is a Button.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submitClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitClick();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.recyclerView = null;
    target.editText = null;
    target.btnSubmit = null;

    // submitView still holds the button here, even though target.btnSubmit was already nulled
    // above.
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
