/*
 * Binds an ApplyActivity layout: eleven views are looked up under the source and stored in the
 * target's fields. The submit view gets a debounced click that calls submitClick with the clicked
 * view. unbind nulls those same eleven fields, detaches the submit listener and drops the target,
 * so it must follow construction and may run only once.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.ui.type.activity.ApplyActivity;

public class ApplyActivityBinder<T extends ApplyActivity> implements Unbinder {
  protected T target;

  private View submitView;

  public ApplyActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the view is missing or of another type, so the layout must contain
    // every id used here; note that etArea is read from ed_area, not tv_area.
    target.tvArea = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etArea = finder.findRequiredViewAsType(source, R.id.ed_area, "field 'etArea'", EditText.class);
    target.rbLoan = finder.findRequiredViewAsType(source, R.id.rb_loan, "field 'rbLoan'", RadioButton.class);
    target.rbAll = finder.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.edCity = finder.findRequiredViewAsType(source, R.id.et_city, "field 'edCity'", EditText.class);
    target.edRegion = finder.findRequiredViewAsType(source, R.id.et_region, "field 'edRegion'", EditText.class);
    target.radioGroup = finder.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    View view;
    // The submit view is not stored in the target; it is kept here only so unbind can remove its
    // listener.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'submitClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, since the first clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvArea = null;
    target.etName = null;
    target.etPhone = null;
    target.etArea = null;
    target.rbLoan = null;
    target.rbAll = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.edCity = null;
    target.edRegion = null;
    target.radioGroup = null;

    // Removing the listener drops the anonymous class's captured reference to the target.
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
