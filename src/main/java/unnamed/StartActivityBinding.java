/*
 * Binds a StartActivity's two choice buttons, person and agent, and routes each one's taps to
 * personClick or agentClick with the tapped view. Both views are stored privately so unbind can
 * strip their listeners after nulling the activity's fields. A second unbind throws.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.ui.main.activity.StartActivity;

public class StartActivityBinding<T extends StartActivity> implements Unbinder {
  protected T target;

  private View personView;

  private View agentView;

  public StartActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Taps go through a debouncing listener, so a rapid double tap produces one call. The found
    // view must be a Button, or castView fails.
    view = finder.findRequiredView(source, R.id.btn_person, "field 'person' and method 'personClick'");
    target.person = finder.castView(view, R.id.btn_person, "field 'person'", Button.class);
    personView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.personClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_agent, "field 'agent' and method 'agentClick'");
    target.agent = finder.castView(view, R.id.btn_agent, "field 'agent'", Button.class);
    agentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.agentClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.person = null;
    target.agent = null;

    // Listeners are removed last, through the private copies, because target.person and
    // target.agent are already null at this point.
    personView.setOnClickListener(null);
    personView = null;
    agentView.setOnClickListener(null);
    agentView = null;

    this.target = null;
  }
}
