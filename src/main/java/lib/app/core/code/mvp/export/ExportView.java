package lib.app.core.code.mvp.export;

import app.base.view.BaseView;
import lib.app.core.code.entity.ExportRecord;

import java.util.ArrayList;

/**
 * View of ExportPresenter: the task's past exports with today's remaining count, and the end of an export.
 */
public interface ExportView extends BaseView {
    void showRecords(ArrayList<ExportRecord> records);

    void showRemainingCount(int num);

    void showLoadingWithMessage(String message);

    void onExportSuccess();
}
