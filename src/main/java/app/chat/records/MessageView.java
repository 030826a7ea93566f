/*
 * View contract through which MessageRecordsCallback delivers sorted chat messages and the refresh
 * flag.
 */
package app.chat.records;

import app.base.view.BaseView;
import app.entity.ChatMessage;

import java.util.List;

public interface MessageView extends BaseView {
    void showMessages(List<ChatMessage> messages, boolean refresh);
}
