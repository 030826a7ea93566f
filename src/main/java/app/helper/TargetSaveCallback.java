/*
 * Passes a String result to the ShareTarget's save, together with the folder fixed at
 * construction; a result of any other type fails the cast.
 */
package app.helper;

import app.callback.ResultCallback;
import app.presenter.model.ShareTarget;

public final class TargetSaveCallback implements ResultCallback {
    public final ShareTarget target;
    public final String folder;

    @Override
    public final void onResult(Object result) {
        this.target.save((String) result, this.folder);
    }

    public TargetSaveCallback(ShareTarget target, String folder) {
        this.target = target;
        this.folder = folder;
    }

}
