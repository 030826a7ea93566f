package modules.app.core.common.task.mvp.presenter;

import app.api.AvatarPresenter;
import modules.app.core.common.task.mvp.view.ReportTaskView;

/**
 * Presenter of the report-a-task screen: the types load through ReportTaskObserver, the report is sent by
 * ReportUploadCallback once its screenshots are uploaded.
 */
public class ReportTaskPresenter extends AvatarPresenter<ReportTaskView> {

    public ReportTaskPresenter(ReportTaskView view) {
        super(view);
    }
}
