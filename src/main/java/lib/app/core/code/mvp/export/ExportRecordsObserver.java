package lib.app.core.code.mvp.export;

import com.alibaba.fastjson.JSONObject;

import lib.app.core.code.entity.ExportRecord;
import net.rentarex.HttpObserver;

import java.util.ArrayList;

/**
 * The export info of a task: "records" (the past exports, newest first) go to showRecords and "num" (exports
 * left today) to showRemainingCount. A failure goes to view.showError.
 */
public class ExportRecordsObserver extends HttpObserver<JSONObject> {
    public final ExportPresenter presenter;

    public ExportRecordsObserver(ExportPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(JSONObject info) {
        if (presenter.view == null) {
            return;
        }
        ArrayList<ExportRecord> records = new ArrayList<>();
        if (info != null && info.getJSONArray("records") != null) {
            records.addAll(info.getJSONArray("records").toJavaList(ExportRecord.class));
        }
        presenter.view.showRecords(records);
        presenter.view.showRemainingCount(info == null ? 0 : info.getIntValue("num"));
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.showError(code, errorMsg);
        }
    }
}
