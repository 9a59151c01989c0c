package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;

import com.dalmelia.ajid.wafc.R;

/**
 * A dialog showing one inflated layout, such as the loading and the network error dialogs.
 */
public class CommonDialog extends Dialog {

    private CommonDialog(DialogBuilder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(builder.contentView);
        setCancelable(builder.cancelable);
    }

    /**
     * inflateView must run first: setClickListener and startLoading look up views inside it.
     */
    public static final class DialogBuilder {
        private Context context;
        private boolean cancelable = true;
        private View contentView;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        public DialogBuilder inflateView(int res) {
            this.contentView = LayoutInflater.from(context).inflate(res, null);
            return this;
        }

        /**
         * false: neither back nor a touch outside closes the dialog.
         */
        public DialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public DialogBuilder setClickListener(int viewId, View.OnClickListener clickListener) {
            this.contentView.findViewById(viewId).setOnClickListener(clickListener);
            return this;
        }

        /**
         * Runs the loading animation on view viewId (the inflated view itself if it has that id).
         */
        public DialogBuilder startLoading(int viewId) {
            contentView.findViewById(viewId).startAnimation(
                    AnimationUtils.loadAnimation(context, R.anim.dialog_loading_animation));
            return this;
        }

        public CommonDialog create() {
            return new CommonDialog(this);
        }
    }
}
