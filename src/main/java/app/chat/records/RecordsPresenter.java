/*
 * Presenter holding a RecordsView for RecordsCallback to report to; onDestroy does nothing.
 */
package app.chat.records;

import app.api.AvatarPresenter;

public class RecordsPresenter extends AvatarPresenter<RecordsView> {

    public RecordsPresenter(RecordsView view) {
        super(view);
    }

    @Override
    public void onDestroy() {
    }
}
