/*
 * Connects a SubmitActivity to its form. The constructor assigns three text inputs, the down and
 * up controls, the count input, the money text, the toolbar and the list by id, and routes taps on
 * down, up and submit to DownClick, upClick and SubmitClick with the tapped view. The three tapped
 * views are stored privately so unbind can detach their listeners after nulling the activity's
 * fields. A missing or mistyped view fails during construction, and unbind works only once.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.ui.inbox.activity.SubmitActivity;
import com.dalmelia.ajid.wafc.widget.InstantAutoComplete;

public class SubmitActivityBinding<T extends SubmitActivity> implements Unbinder {
  protected T target;

  private View tvDownView;

  private View tvUpView;

  private View tvSubmitView;

  public SubmitActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.setName = finder.findRequiredViewAsType(source, R.id.set_name, "field 'setName'", AutoCompleteTextView.class);
    // setIntroduction and setColor are cast to the app's InstantAutoComplete type, so the source
    // must supply that class for these ids or the type check throws.
    target.setIntroduction = finder.findRequiredViewAsType(source, R.id.set_introduction, "field 'setIntroduction'", InstantAutoComplete.class);
    target.setColor = finder.findRequiredViewAsType(source, R.id.set_color, "field 'setColor'", InstantAutoComplete.class);
    view = finder.findRequiredView(source, R.id.tv_down, "field 'tvDown' and method 'DownClick'");
    target.tvDown = finder.castView(view, R.id.tv_down, "field 'tvDown'", TextView.class);
    tvDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.DownClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'upClick'");
    target.tvUp = finder.castView(view, R.id.tv_up, "field 'tvUp'", TextView.class);
    tvUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.upClick(v);
      }
    });
    // tv_count must be an EditText in the source, whereas tv_money only needs to be a TextView.
    target.tvCount = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", EditText.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // The submit view has no activity field, so tvSubmitView is the only handle unbind has for
    // removing its listener.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'SubmitClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SubmitClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setName = null;
    target.setIntroduction = null;
    target.setColor = null;
    target.tvDown = null;
    target.tvUp = null;
    target.tvCount = null;
    target.tvMoney = null;
    target.toolbar = null;
    target.recyclerView = null;

    // Each listener holds the captured target, so clearing them stops taps from reaching the
    // activity after unbind.
    tvDownView.setOnClickListener(null);
    tvDownView = null;
    tvUpView.setOnClickListener(null);
    tvUpView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    this.target = null;
  }
}
