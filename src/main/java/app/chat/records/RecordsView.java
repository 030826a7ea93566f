/*
 * View contract that receives system-notice records and a refresh flag from RecordsCallback.
 */
package app.chat.records;

import app.base.view.BaseView;
import app.entity.SystemNotice;

import java.util.List;

public interface RecordsView extends BaseView {
    void showRecords(List<SystemNotice> messages, boolean refresh);
}
