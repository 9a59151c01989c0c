/*
 * ButterKnife binding for an OrderNumberActivity that assigns a Toolbar and a TextView from source
 * by resource id and clears them on unbind. Each lookup fails when its view is missing or of
 * another type; only the first unbind succeeds.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalmelia.ajid.wafc.R;
import com.dalmelia.ajid.wafc.ui.inbox.activity.OrderNumberActivity;

public class OrderNumberActivityBinding<T extends OrderNumberActivity> implements Unbinder {

    protected T target;

    public OrderNumberActivityBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvExpressNo = finder.findRequiredViewAsType(source, R.id.tv_expressNo, "field 'tvExpressNo'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws here because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.tvExpressNo = null;

        // Nulling target lets the check above detect a second unbind.
        this.target = null;
    }
}
