package modules.app.core.code.mvp.record;

import java.util.List;

import app.api.AvatarPresenter;
import app.entity.ClockItem;
import app.entity.PageResult;
import app.util.AppHelper;
import net.rentarex.HttpObserver;

/**
 * Presenter of the clock-in records: the totals are requested by the screen (RecordSubscriber), the days by
 * loadRecords.
 */
public class RecordPresenter extends AvatarPresenter<RecordView> {
    /** The records shown: the latest days, one page. */
    public static final int RECORD_COUNT = 100;

    public RecordPresenter(RecordView view) {
        super(view);
    }

    /** The latest days of the user's clock-in challenge go to view.onRecordsLoaded, a failure to onError. */
    public void loadRecords() {
        if (model == null) {
            return;
        }
        AppHelper.subscribeOnMain(model.getClockList(RECORD_COUNT, 1), new HttpObserver<PageResult<ClockItem>>() {
            @Override
            public void onSuccess2(PageResult<ClockItem> page) {
                if (view != null) {
                    List<ClockItem> records = page == null ? null : page.getRecords();
                    view.onRecordsLoaded(records);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (view != null) {
                    view.onError(code, errorMsg);
                }
            }
        });
    }
}
