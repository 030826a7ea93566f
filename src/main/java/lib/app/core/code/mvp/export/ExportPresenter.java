package lib.app.core.code.mvp.export;

import app.api.TaskApi;
import lib.base.mvp.BasePresenter;

/**
 * Holds the TaskApi through which a task's export records are read (task/exportInfo) and its successful
 * submissions are exported (task/successDataToExcel).
 */
public class ExportPresenter extends BasePresenter<ExportView, TaskApi> {

    public ExportPresenter(ExportView view) {
        super(view);
    }

    @Override
    protected Class<TaskApi> apiClass() {
        return TaskApi.class;
    }
}
