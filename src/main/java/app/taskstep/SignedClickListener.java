/*
 * Forwards a click to the step's button listener with code 1 once the user has signed up; before
 * that it only shows a warning.
 */
package app.taskstep;

import android.view.View;

import com.zx.core.code.view.TaskStepView;

import app.util.UiUtils;

/**
 * 需先报名的点击监听
 */
public final class SignedClickListener implements View.OnClickListener {
    public final TaskStepView2 stepView;

    @Override
    public final void onClick(View view) {
        if (this.stepView.signed) {
            // The listener must also implement TaskStepView.StepButtonListener or the cast throws;
            // with no listener set the click does nothing.
            if (this.stepView.buttonClickListener != null) {
                ((TaskStepView.StepButtonListener) this.stepView.buttonClickListener).onButtonClick(1);
            }
        } else {
            UiUtils.showWarning("请先报名哦~");
        }
    }

    public SignedClickListener(TaskStepView2 stepView) {
        this.stepView = stepView;
    }
}
