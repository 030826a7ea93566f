package com.zx.core.code.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.entity.SubmitItem;
import app.entity.TaskStep;
import app.taskstep.TaskStepView2;
import app.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The step list of the task detail page: one TaskStepView2 per step, in order, which shows the step
 * by its type and does its actions (open or copy a link, save or scan a QR code, copy a text,
 * preview a picture). The proof a worker hands in is collected here: a type 6 step takes a
 * screenshot (its slot asks the listener to pick one), a type 7 step takes text. Both are locked
 * until setSign(true).
 */
public class TaskStepView extends LinearLayout {
    public List<TaskStep> steps = new ArrayList<>();
    public final List<TaskStepView2> stepViews = new ArrayList<>();
    public boolean signed = false;
    public StepButtonListener stepButtonListener;
    /** The step whose screenshot slot asked for a picture; setImage fills it. -1 when none. */
    public int pendingIndex = -1;

    public TaskStepView(Context context) {
        this(context, null);
    }

    public TaskStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Replaces the rows with one TaskStepView2 per step, in the given order. A null list clears them. */
    public void setSteps(List<TaskStep> steps) {
        this.steps = steps == null ? new ArrayList<>() : steps;
        removeAllViews();
        stepViews.clear();
        pendingIndex = -1;
        for (int i = 0; i < this.steps.size(); i++) {
            TaskStepView2 stepView = new TaskStepView2(getContext(), this.steps.get(i));
            stepView.setOnButtonClickListener(new StepListener(i));
            stepView.setSign(signed);
            stepViews.add(stepView);
            addView(stepView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** Unlocks (true) or locks the steps' actions; typed answers are kept. */
    public void setSign(boolean signed) {
        this.signed = signed;
        for (TaskStepView2 stepView : stepViews) {
            if (stepView.getStep().getType() == 7) {
                stepView.setInputContent(stepView.getInputText());
            }
            stepView.setSign(signed);
        }
    }

    /** Puts the picked picture into the slot of the step that asked for it. */
    public void setImage(String path) {
        if (pendingIndex < 0 || pendingIndex >= stepViews.size()) {
            return;
        }
        stepViews.get(pendingIndex).setInputContent(path);
        stepViews.get(pendingIndex).refresh();
        pendingIndex = -1;
    }

    /** Puts answers handed in before back into the type 6 and 7 steps, in step order. */
    public void setAnswers(List<SubmitItem> items) {
        int next = 0;
        for (TaskStepView2 stepView : stepViews) {
            int type = stepView.getStep().getType();
            if ((type == 6 || type == 7) && items != null && next < items.size()) {
                stepView.setInputContent(items.get(next++).getContent());
                stepView.refresh();
            }
        }
    }

    /**
     * The worker's answers in step order: a picture path for each type 6 step and the typed text
     * for each type 7 step. Returns null, after a warning naming the step, while one is missing.
     */
    public List<SubmitItem> getSubmitItems() {
        List<SubmitItem> items = new ArrayList<>();
        for (TaskStepView2 stepView : stepViews) {
            int type = stepView.getStep().getType();
            if (type != 6 && type != 7) {
                continue;
            }
            SubmitItem item = new SubmitItem();
            item.setImg(type == 6);
            String content = stepView.getInputText();
            if (TextUtils.isEmpty(content == null ? null : content.trim())) {
                UiUtils.showWarning("请完成第" + (stepView.getStep().getSort() + 1) + "步");
                return null;
            }
            item.setContent(content.trim());
            items.add(item);
        }
        return items;
    }

    /** Told which button of a step was pressed; 1 is the screenshot slot of a type 6 step. */
    public interface StepButtonListener {
        void onButtonClick(int index);
    }

    /** Listens to one step's buttons: remembers which step asked, then tells stepButtonListener. */
    public class StepListener implements TaskStepView2.OnButtonClickListener, StepButtonListener {
        public final int index;

        public StepListener(int index) {
            this.index = index;
        }

        @Override
        public void onButtonClick(int which) {
            pendingIndex = index;
            if (stepButtonListener != null) {
                stepButtonListener.onButtonClick(which);
            }
        }
    }
}
