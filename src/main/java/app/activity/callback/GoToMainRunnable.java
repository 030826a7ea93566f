package app.activity.callback;

import com.zx.core.code.activity.StartActivity;

/** Posted by StartActivity.initSdk: leaves the start screen for the main screen. */
public final class GoToMainRunnable implements Runnable {
    public final StartActivity activity;

    public GoToMainRunnable(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        StartActivity.goToMain(activity);
    }
}
