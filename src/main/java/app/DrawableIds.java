package app;

import com.fenberel.android.darenbang.R;

/** Drawable ids the toasts of app.util.AppHelper use: the app's R.drawable values. */
public final class DrawableIds {
    public static final int bg_black_alpha = R.drawable.bg_black_alpha;
    public static final int bg_white_alpha = R.drawable.bg_white_alpha;
    public static final int zx_icon_notify_done = R.drawable.zx_icon_notify_done;
    public static final int zx_icon_notify_error = R.drawable.zx_icon_notify_error;
    public static final int zx_icon_notify_info = R.drawable.zx_icon_notify_info;

    private DrawableIds() {}
}
