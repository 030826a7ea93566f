package app;

import com.fenberel.android.darenbang.R;

/** Style ids of the app (R.style values): the popup window animation. */
public final class StyleIds {
    public static final int popup_anim = R.style.popup_anim;

    private StyleIds() {}
}
