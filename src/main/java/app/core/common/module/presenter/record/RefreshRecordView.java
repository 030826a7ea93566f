package app.core.common.module.presenter.record;

import java.util.List;

import app.base.view.BaseView;
import app.entity.FlushHistoryItem;

/** The refresh records screen: page 1 replaces the list (showRecords), later pages append. */
public interface RefreshRecordView extends BaseView {
    void showRecords(List<FlushHistoryItem> items);

    void appendRecords(List<FlushHistoryItem> items);
}
