/*
 * ButterKnife binding for a ResponseActivity that assigns a Toolbar and a TextView from source by
 * resource id and nulls them on unbind. Construction fails on a missing or mistyped view; a second
 * unbind throws.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.ui.inbox.activity.ResponseActivity;

public class ResponseActivityBinding<T extends ResponseActivity> implements Unbinder {

    protected T target;

    public ResponseActivityBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvResponse = finder.findRequiredViewAsType(source, R.id.tv_response, "field 'tvResponse'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a repeated unbind, as target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.tvResponse = null;

        // This null is what the check above tests.
        this.target = null;
    }
}
