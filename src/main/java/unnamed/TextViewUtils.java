/*
 * Sets one compound drawable, with bounds set to its intrinsic size as setCompoundDrawables
 * requires. A null drawable, or a side outside 0 to 3, clears all four sides.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * Compound drawables of a TextView.
 */
public class TextViewUtils {

    /**
     * Puts drawable at its own size beside the text: side 0 left, 1 top, 2 right, 3 bottom. The
     * other sides are cleared.
     */
    public static void setDrawable(TextView textView, Drawable drawable, int side) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        textView.setCompoundDrawables(side == 0 ? drawable : null, side == 1 ? drawable : null,
                side == 2 ? drawable : null, side == 3 ? drawable : null);
    }
}
