/*
 * Wires an address-entry screen. The constructor looks up the toolbar, the name, phone and area
 * inputs, an area label and a checkbox by resource id and stores them in the activity's fields,
 * then makes the submit view call submitClick. The submit view is kept so unbind can detach its
 * listener after clearing every field.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.ui.mine.activity.AddressActivity;

public class AddressActivityBinder<T extends AddressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener it was given.
   */
  private View submitView;

  public AddressActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etArea = finder.findRequiredViewAsType(source, R.id.ed_area, "field 'etArea'", EditText.class);
    target.tvArea = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.rbAll = finder.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", CheckBox.class);
    // Looked up without a cast because only its click is needed; the description string names the
    // handler in the error raised if the id is missing.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'submitClick'");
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
    target.etName = null;
    target.etPhone = null;
    target.etArea = null;
    target.tvArea = null;
    target.rbAll = null;

    // Removing the listener stops later taps from calling into an activity whose bindings are
    // gone.
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
