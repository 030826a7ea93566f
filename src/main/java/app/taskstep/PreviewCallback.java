/*
 * Preview action callback that opens the selection dialog for the step's content URL on top of the
 * preview activity.
 */
package app.taskstep;

import android.app.Activity;

import com.jojo.android.zxlib.view.preview.enitity.IPreviewInfo;

import lib.view.preview.listener.OnPreviewActionListener;

public class PreviewCallback implements OnPreviewActionListener {
    public final TaskStepView2 stepView;

    public PreviewCallback(TaskStepView2 taskStepView) {
        stepView = taskStepView;
    }

    @Override
    public void onAction(final Activity activity, IPreviewInfo iPreviewInfo) {
        // The preview info is ignored; the step's current content is used instead.
        TaskStepView2.showSelectedDialog(stepView, activity, stepView.getStep().getContent());
    }
}
