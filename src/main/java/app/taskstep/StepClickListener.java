/*
 * Forwards a click to the step's button listener with code 1, without checking the signed flag.
 */
package app.taskstep;

import android.view.View;

import com.zx.core.code.view.TaskStepView;

/**
 * 点击监听（验证图）
 */
public final class StepClickListener implements View.OnClickListener {
    public final TaskStepView2 stepView;

    @Override
    public final void onClick(View view) {
        // The cast succeeds only if the listener also implements TaskStepView.StepButtonListener.
        if (stepView.buttonClickListener != null)
            ((TaskStepView.StepButtonListener) stepView.buttonClickListener).onButtonClick(1);
    }

    public StepClickListener(TaskStepView2 stepView) {
        this.stepView = stepView;
    }
}
