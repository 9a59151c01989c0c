/*
 * ButterKnife binding that assigns a WebView and a Toolbar of a GameActivity from source by
 * resource id, failing if either is missing or mistyped. unbind nulls both fields and the target,
 * so only the first unbind succeeds.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.ui.home.activity.GameActivity;

public class GameActivityBinding<T extends GameActivity> implements Unbinder {

    protected T target;

    public GameActivityBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.webView = finder.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.webView = null;
        target.toolbar = null;

        // Clearing target is what the null check above relies on.
        this.target = null;
    }
}
