/*
 * Binds a MineMainFragment layout: the tab strip and the view pager are stored in the target. The
 * login and settings views get debounced clicks, and login is also stored as a TextView field.
 * unbind nulls the three fields, removes both listeners and drops the target; a second call
 * throws.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.ui.mine.fragment.MineMainFragment;
import com.dalmelia.ajid.wafc.widget.SlidingTabLayout;

public class MineMainFragmentBinder<T extends MineMainFragment> implements Unbinder {
  protected T target;

  private View loginView;

  private View settingView;

  public MineMainFragmentBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_mine, "field 'tabLayout'", SlidingTabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.vp_mine, "field 'mViewPager'", ViewPager.class);
    View view;
    // A single lookup serves both the login field and loginClick; loginClick takes no view
    // argument, unlike settingClick.
    view = finder.findRequiredView(source, R.id.tv_login, "field 'login' and method 'loginClick'");
    target.login = finder.castView(view, R.id.tv_login, "field 'login'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginClick();
        }
    });
    // The settings view is bound for clicks only, and is kept here so unbind can detach its
    // listener.
    view = finder.findRequiredView(source, R.id.iv_setting, "method 'settingClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settingClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.mViewPager = null;
    target.login = null;

    loginView.setOnClickListener(null);
    loginView = null;
    settingView.setOnClickListener(null);
    settingView = null;

    this.target = null;
  }
}
