package app.helper;

import android.app.Activity;

/**
 * The DuoYou game wall's tool: the activity that opens the wall (instance, set by the game page).
 */
public class DYTool {
    public static DYTool instance;

    public final Activity activity;

    public DYTool(Activity activity) {
        this.activity = activity;
    }
}
