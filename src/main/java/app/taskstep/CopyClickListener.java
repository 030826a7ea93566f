/*
 * Copies the step's content to the clipboard when clicked, but only after the user has signed up;
 * before that it only shows a warning.
 */
package app.taskstep;

import android.view.View;

import common.util.CommonUtils;
import app.util.UiUtils;

/**
 * 复制点击监听
 */
public final class CopyClickListener implements View.OnClickListener {
    public final TaskStepView2 stepView;

    @Override
    public final void onClick(View it) {
        TaskStepView2 stepView = this.stepView;
        // Read at click time, so a later setSign takes effect without registering a new listener.
        if (!stepView.signed) {
            UiUtils.showWarning("请先报名哦~");
            return;
        }
        CommonUtils.copyToClipboard((stepView.getContext()), stepView.step.getContent());
        UiUtils.showToast("已复制至剪贴板");
    }

    public CopyClickListener(TaskStepView2 stepView) {
        this.stepView = stepView;
    }
}
