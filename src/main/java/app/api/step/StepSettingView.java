package app.api.step;

import app.base.view.BaseView;

/** StepSettingActivity as its presenter drives it through the submit. */
public interface StepSettingView extends BaseView {
    /** The submit started: a waiting dialog. */
    void showPleaseWait();

    void showUploadingImage();

    void showSubmitting();

    /** The server took the task (its answer). */
    void onSuccess(Object result);

    /** Upload or submit failed; code 1110 means the balance does not cover the task. */
    void onSubmitError(int code, String msg);
}
