/*
 * Integer resource ids grouped by kind into animation, layout, miscellaneous and view constants.
 * Callers reach them through the nested class, as in ResourceIds.ViewIds.photo_view.
 */
package unnamed;

public final class ResourceIds {
    /**
     * Every member is a compile-time constant, so Java inlines its value into the code that uses
     * it.
     */
    public static final class AnimIds {
        public static final int fade_in = 2130771989;
        public static final int fade_out = 2130771990;
    }
    public static final class LayoutIds {
        public static final int activity_preview = 2131427379;
        public static final int item_photoview = 2131427469;
    }
    public static final class MiscIds {
        public static final int app_name = 2131689519;
        public static final int indicator = 2131689537;
    }
    public static final class ViewIds {
        public static final int fm_image = 2131296430;
        public static final int img_download = 2131296463;
        public static final int photo_view = 2131296603;
        public static final int progress_view = 2131296620;
        public static final int rootView = 2131296660;
        public static final int tv_indicator = 2131296821;
        public static final int tv_show_origin = 2131296850;
        public static final int viewPager = 2131296883;
    }
}
