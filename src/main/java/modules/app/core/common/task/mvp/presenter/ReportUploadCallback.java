package modules.app.core.common.task.mvp.presenter;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import app.util.AppHelper;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import net.rentarex.HttpObserver;

/**
 * Collects the URLs of the uploaded screenshots (into urls, in order); when all are up it sends the report
 * of the task {taskId, type, content, images} and tells the view. A failed upload ends with the error and
 * sends nothing.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ReportUploadCallback implements Observer<String> {
    public final ReportTaskPresenter presenter;
    public final List urls;
    public final String type;
    public final String taskId;
    public final String content;

    public ReportUploadCallback(ReportTaskPresenter presenter, List urls, String type, String taskId, String content) {
        this.presenter = presenter;
        this.urls = urls;
        this.type = type;
        this.taskId = taskId;
        this.content = content;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String url) {
        urls.add(url);
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view != null) {
            presenter.view.onError(-1, e.getMessage());
        }
    }

    @Override
    public void onComplete() {
        if (presenter.model == null) {
            return;
        }
        JSONObject report = new JSONObject(true);
        report.put("taskId", taskId);
        report.put("type", type);
        report.put("content", content);
        report.put("images", urls);
        AppHelper.subscribeOnMain(presenter.model.submitTaskReport(report), new HttpObserver<Object>() {
            @Override
            public void onSuccess2(Object o) {
                if (presenter.view != null) {
                    presenter.view.onReportSuccess();
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (presenter.view != null) {
                    presenter.view.onError(code, errorMsg);
                }
            }
        });
    }
}
