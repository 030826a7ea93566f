package modules.app.core.code.mvp.record;

import java.util.List;

import app.base.view.BaseView;
import app.entity.ClockCollection;
import app.entity.ClockItem;

/** View of the clock-in records: the totals, then the days (errors through onError of BaseView). */
public interface RecordView extends BaseView {

    void onSummaryLoaded(ClockCollection collection);

    void onRecordsLoaded(List<ClockItem> recordItems);
}
