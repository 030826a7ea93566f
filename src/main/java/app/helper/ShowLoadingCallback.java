/*
 * Ignores its result and opens a new AppealDialog on whichever activity ActivityNavigator reports
 * as current; the shared instance keeps no state.
 */
package app.helper;

import app.callback.ResultCallback;
import app.feedback.ui.AppealDialog;
import app.util.ActivityNavigator;

public final class ShowLoadingCallback implements ResultCallback {

    public static final ShowLoadingCallback instance = new ShowLoadingCallback();

    @Override
    public final void onResult(Object ignore) {
        AppealDialog dialog = new AppealDialog(ActivityNavigator.getCurrentActivity());
        dialog.show();
    }

}
