package app.api.check;

import app.api.AvatarPresenter;

/**
 * Presenter of an audit list: its requests (task/auditList, task/batchConfirm) are sent by the list
 * and its screen through model, each answered through a CheckCallback.
 */
public class CheckPresenter extends AvatarPresenter<CheckView> {

    public CheckPresenter(CheckView view) {
        super(view);
    }
}
