/*
 * Uploads the local pictures of a task's image steps, writes the returned URLs back into those
 * steps, then posts the task to the model as an update or as a new task. The view follows each
 * phase: please wait, uploading, submitting, then success or a submit error. Without local
 * pictures the upload is skipped.
 */
package app.api.step;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

import app.entity.TaskStep;
import app.entity.TaskWithSteps;
import app.oaid.OssManager;
import app.presenter.BaseTaskPresenter;
import app.util.AppHelper;
import net.rentarex.HttpObserver;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Submits a task with its steps: the pictures of image steps (2, 3, 6) that are still local files go to
 * OSS first and their URLs replace the paths; then task/add (or task/update when editing).
 */
public class StepSettingPresenter extends BaseTaskPresenter<StepSettingView> {

    public StepSettingPresenter(StepSettingView view) {
        super(view);
    }

    public void submit(final TaskWithSteps task, final boolean update) {
        view.showPleaseWait();
        // Kept in the same order as images, since upload results are matched to steps by position.
        final List<TaskStep> local = new ArrayList<>();
        List<LocalMedia> images = new ArrayList<>();
        for (TaskStep step : task.getSteps()) {
            int type = step.getType();
            String content = step.getContent();
            // Empty content, or content already starting with "http", is kept as it is; any other
            // content of types 2, 3 or 6 counts as a local file.
            if ((type == 2 || type == 3 || type == 6) && !TextUtils.isEmpty(content) && !content.startsWith("http")) {
                local.add(step);
                LocalMedia media = new LocalMedia();
                media.setPath(content);
                images.add(media);
            }
        }
        if (local.isEmpty()) {
            send(task, update);
            return;
        }
        view.showUploadingImage();
        AppHelper.compressImages(images, true, OssManager.ImagePathType.TASK, new Observer<String>() {
            private int index;

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String url) {
                // The n-th URL emitted is written into the n-th collected step, so this relies on
                // the uploads arriving in the order of the images list.
                local.get(index++).setContent(url);
            }

            @Override
            public void onError(Throwable e) {
                // An upload failure is reported with code -1, and the task is not sent.
                view.onSubmitError(-1, e.getMessage());
            }

            @Override
            public void onComplete() {
                send(task, update);
            }
        });
    }

    private void send(TaskWithSteps task, boolean update) {
        view.showSubmitting();
        AppHelper.subscribeOnMain(update ? model.updateTask(task) : model.addTask(task), new HttpObserver<String>() {
            @Override
            public void onSuccess2(String result) {
                view.onSuccess(result);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                view.onSubmitError(code, errorMsg);
            }
        });
    }
}
