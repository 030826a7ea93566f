package com.zx.core.code.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.entity.SubmitItem;
import app.entity.TaskStep;
import app.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The step list of the task detail page: one row per step with its number (sort + 1), title and
 * content. Image content (QR code, explanation and check images: types 2, 3, 6) is shown as a
 * picture, any other content as text. The proof a worker hands in is collected here: a type 6
 * step takes a screenshot (its row asks the listener to pick one), a type 7 step takes text.
 * Both are locked until setSign(true).
 */
public class TaskStepView extends LinearLayout {
    public List<TaskStep> steps = new ArrayList<>();
    public boolean signed = false;
    public StepButtonListener stepButtonListener;
    /** The step whose screenshot slot asked for a picture; setImage fills it. -1 when none. */
    public int pendingIndex = -1;
    private final List<String> images = new ArrayList<>();
    private final List<EditText> inputs = new ArrayList<>();
    private final List<ImageView> imageSlots = new ArrayList<>();

    public TaskStepView(Context context) {
        this(context, null);
    }

    public TaskStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Replaces the rows with one row per step, in the given order. A null list clears them. */
    public void setSteps(List<TaskStep> steps) {
        this.steps = steps == null ? new ArrayList<>() : steps;
        removeAllViews();
        images.clear();
        inputs.clear();
        imageSlots.clear();
        pendingIndex = -1;
        for (int i = 0; i < this.steps.size(); i++) {
            addView(createRow(i, this.steps.get(i)));
        }
        setSign(signed);
    }

    private View createRow(final int index, TaskStep step) {
        Context context = getContext();
        int dp = UiUtils.dpToPx(1);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(VERTICAL);
        row.setPadding(0, 8 * dp, 0, 8 * dp);

        TextView titleTv = new TextView(context);
        titleTv.setTextSize(15);
        titleTv.setTextColor(0xFF333333);
        titleTv.setText((step.getSort() + 1) + "、" + (step.getTitle() == null ? "" : step.getTitle()));
        row.addView(titleTv);

        String content = step.getContent();
        int type = step.getType();
        if (!TextUtils.isEmpty(content)) {
            if (type == 2 || type == 3 || type == 6) {
                ImageView imageIv = new ImageView(context);
                imageIv.setAdjustViewBounds(true);
                imageIv.setMaxHeight(200 * dp);
                Glide.with(context).load(content).into(imageIv);
                row.addView(imageIv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            } else {
                TextView contentTv = new TextView(context);
                contentTv.setTextSize(14);
                contentTv.setTextColor(0xFF666666);
                contentTv.setTextIsSelectable(true);
                contentTv.setText(content);
                row.addView(contentTv);
            }
        }

        images.add(null);
        inputs.add(null);
        imageSlots.add(null);
        if (type == 6) {
            // the screenshot slot: picking needs sign-up first
            ImageView slot = new ImageView(context);
            slot.setBackgroundColor(0xFFF2F2F2);
            slot.setScaleType(ImageView.ScaleType.CENTER_CROP);
            slot.setContentDescription("上传截图");
            slot.setOnClickListener(v -> {
                if (!signed) {
                    UiUtils.showWarning("请先报名哦~");
                    return;
                }
                pendingIndex = index;
                if (stepButtonListener != null) {
                    stepButtonListener.onButtonClick(1);
                }
            });
            row.addView(slot, new LayoutParams(100 * dp, 100 * dp));
            imageSlots.set(index, slot);
        } else if (type == 7) {
            EditText inputEt = new EditText(context);
            inputEt.setTextSize(14);
            inputEt.setHint("请输入内容");
            row.addView(inputEt, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            inputs.set(index, inputEt);
        }
        return row;
    }

    /** Unlocks (true) or locks the inputs and screenshot slots of the steps. */
    public void setSign(boolean signed) {
        this.signed = signed;
        for (EditText input : inputs) {
            if (input != null) {
                input.setFocusable(signed);
                input.setFocusableInTouchMode(signed);
            }
        }
    }

    /** Puts the picked picture into the slot of the step that asked for it. */
    public void setImage(String path) {
        if (pendingIndex < 0 || pendingIndex >= imageSlots.size() || imageSlots.get(pendingIndex) == null) {
            return;
        }
        images.set(pendingIndex, path);
        Glide.with(getContext()).load(path).into(imageSlots.get(pendingIndex));
        pendingIndex = -1;
    }

    /**
     * The worker's answers in step order: a picture path for each type 6 step and the typed text
     * for each type 7 step. Returns null, after a warning naming the step, while one is missing.
     */
    public List<SubmitItem> getSubmitItems() {
        List<SubmitItem> items = new ArrayList<>();
        for (int i = 0; i < steps.size(); i++) {
            int type = steps.get(i).getType();
            if (type != 6 && type != 7) {
                continue;
            }
            SubmitItem item = new SubmitItem();
            item.setImg(type == 6);
            String content = type == 6 ? images.get(i) : inputs.get(i).getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                UiUtils.showWarning("请完成第" + (steps.get(i).getSort() + 1) + "步");
                return null;
            }
            item.setContent(content);
            items.add(item);
        }
        return items;
    }

    /** Told which button of a step was pressed; 1 is the screenshot slot of a type 6 step. */
    public interface StepButtonListener {
        void onButtonClick(int index);
    }
}
