// Stand-in for youth Banner (not served): loads one banner item into its page's ImageView.
package unnamed;

import android.content.Context;
import android.widget.ImageView;

public abstract class BannerLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
