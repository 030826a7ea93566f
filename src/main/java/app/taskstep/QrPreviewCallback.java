/*
 * Preview action callback registered by QrPreviewClickListener; any action in the preview opens
 * the selection dialog for the step's content URL.
 */
package app.taskstep;

import android.app.Activity;

import com.jojo.android.zxlib.view.preview.enitity.IPreviewInfo;

import lib.view.preview.listener.OnPreviewActionListener;

public class QrPreviewCallback implements OnPreviewActionListener {
    public final TaskStepView2 stepView;

    public QrPreviewCallback(TaskStepView2 taskStepView) {
        stepView = taskStepView;
    }

    @Override
    public void onAction(Activity activity, IPreviewInfo iPreviewInfo) {
        // The preview info argument is not used.
        TaskStepView2.showSelectedDialog(stepView, activity, stepView.getStep().getContent());
    }
}
