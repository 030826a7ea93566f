package modules.app.core.common.task.mvp.presenter;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import app.base.view.BaseView;
import app.presenter.impl.UploadThenSubmit;
import base.http.HttpResult;
import io.reactivex.Observable;

/**
 * Collects the URLs of the uploaded screenshots (into urls, in order); when all are up it sends the report
 * of the task {taskId, type, content, images} and tells the view. A failed upload ends with the error and
 * sends nothing.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ReportUploadCallback extends UploadThenSubmit {
    public final ReportTaskPresenter presenter;
    public final String type;
    public final String taskId;
    public final String content;

    public ReportUploadCallback(ReportTaskPresenter presenter, List urls, String type, String taskId, String content) {
        super(urls);
        this.presenter = presenter;
        this.type = type;
        this.taskId = taskId;
        this.content = content;
    }

    @Override
    protected BaseView view() {
        return presenter.view;
    }

    @Override
    protected Observable<HttpResult<Object>> submit() {
        if (presenter.model == null) {
            return null;
        }
        JSONObject report = new JSONObject(true);
        report.put("taskId", taskId);
        report.put("type", type);
        report.put("content", content);
        report.put("images", urls);
        return presenter.model.submitTaskReport(report);
    }

    @Override
    protected void onSubmitted() {
        presenter.view.onReportSuccess();
    }
}
