/*
 * Presenter holding a MessageView for MessageRecordsCallback to report to; onDestroy does nothing.
 */
package app.chat.records;

import app.api.AvatarPresenter;

public class MessageRecordsPresenter extends AvatarPresenter<MessageView> {

    public MessageRecordsPresenter(MessageView view) {
        super(view);
    }

    @Override
    public void onDestroy() {
    }
}
