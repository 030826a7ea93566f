/*
 * Connects the step-setting screen's views to its activity. The constructor stores the step list
 * and the agreement checkbox in the activity's fields, and it attaches debounced click handlers to
 * six controls. It also keeps each clicked view in a field of this binding. The handlers read and
 * change shared activity state (check_iv selection, steps, addTask, confirmDialog, popupWindow),
 * so that state has to be ready before a click. unbind clears the activity's fields and detaches
 * every listener, and it can succeed only once per binding.
 */
package com.zx.core.code.activity.publishtask;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.zxing.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zx.core.code.activity.TaskDetailsActivity;

import app.helper.ViewUtils;
import app.feedback.ui.ConfirmDialog;
import app.entity.Task;
import app.entity.TaskStep;
import app.main.core.base.listener.publish.RewardSubmitListener;
import app.util.AppHelper;

import java.util.ArrayList;
import java.util.Objects;

public class StepSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that null to detect a second call.
     */
    public StepSettingActivity activity;
    /**
     * These view fields exist only so unbind can later remove their click listeners and drop the
     * references.
     */
    public View publishRuleView;
    public View protocolView;
    public View backView;
    public View previewView;
    public View publishView;
    public View addStepView;

    public StepSettingActivity_ViewBinding(StepSettingActivity target, View source) {
        this.activity = target;

        // findRequiredViewAsType throws an exception naming the quoted field if the id is absent
        // from source or the view has another type.
        target.swipe_recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_recyclerview, "field 'swipe_recyclerview'", SwipeRecyclerView.class);
        target.check_iv = Utils.findRequiredViewAsType(source, R.id.check_iv, "field 'check_iv'", ImageView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.publish_rule_tv, "field 'publish_rule_tv' and method 'publish_rule_tv'");
        Utils.castView(view, R.id.publish_rule_tv, "field 'publish_rule_tv'", TextView.class);
        publishRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Objects.requireNonNull(target);
                // Opens the rule page for the task_publish_rule key, with the activity as the
                // context and a fixed title string.
                AppHelper.openRuleH5(target, "task_publish_rule", "\u53d1\u5e03\u89c4\u5219");
            }
        });
        view = Utils.findRequiredView(source, R.id.protocol_tv, "field 'protocol_tv' and method 'protocol_tv'");
        protocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Toggles the agreement checkbox and its image
                target.check_iv.setSelected(!target.check_iv.isSelected());
                // The publish handler reads the same isSelected flag to decide whether the rules
                // were accepted, so this image always reflects that state.
                target.check_iv.setImageResource(target.check_iv.isSelected() ? 2131558503 : 2131558504);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackPressed();
            }
        });
        previewView = Utils.findRequiredView(source, R.id.preview_tv, "method 'preview_tv'");
        previewView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The preview takes the task and steps from addTask, not from the activity's steps
                // list that publish checks. They are sent with mode 0 to TaskDetailsActivity.
                Task task = target.addTask.getTask();
                ArrayList<TaskStep> steps = (ArrayList) target.addTask.getSteps();
                Intent intent = new Intent(target, TaskDetailsActivity.class);
                intent.putExtra("mode", 0);
                intent.putExtra("task", task);
                intent.putExtra("taskSteps", steps);
                target.startActivity(intent);
            }
        });
        publishView = Utils.findRequiredView(source, R.id.publish_btn, "method 'publish_btn'");
        publishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The checks run in order and stop at the first failure, so only one toast
                // appears: first for agreement not selected, then for an empty step list, then for
                // no step of type 6. Only when all three pass is the dialog shown.
                if (!target.check_iv.isSelected()) {
                    ViewUtils.showToast("\u8bf7\u5148\u9605\u8bfb\u5e76\u540c\u610f\u300a\u53d1\u5e03\u89c4\u5219\u300b");
                } else if (target.steps.size() < 1) {
                    ViewUtils.showToast("\u8bf7\u5148\u6dfb\u52a0\u6b65\u9aa4\u3002");
                } else {
                    // A "collect screenshot" step (type 6) is required before publishing
                    boolean hasScreenshotStep = false;
                    // The result depends only on whether any step has type 6. For example, types
                    // [1, 6, 3] set the flag to true, and [1, 3] leave it false.
                    for (TaskStep step : target.steps) {
                        if (step.getType() == 6) {
                            hasScreenshotStep = true;
                        }
                    }
                    if (!hasScreenshotStep) {
                        ViewUtils.showToast("\u60a8\u9700\u8981\u6dfb\u52a0\u201c\u6536\u96c6\u622a\u56fe\u201d\u6b65\u9aa4\u54e6\uff01");
                    } else {
                        // The dialog is created on the first valid click and reused afterwards.
                        // Its texts, cancel behaviour and listener are set again on every click,
                        // so each show gets a new RewardSubmitListener.
                        if (target.confirmDialog == null) target.confirmDialog = new ConfirmDialog(target);
                        target.confirmDialog.setCancelable(true);
                        target.confirmDialog.setCanceledOnTouchOutside(true);
                        target.confirmDialog.titleView.setText("\u63d0\u793a");
                        target.confirmDialog.messageView.setText("\u786e\u5b9a\u63d0\u4ea4\u60ac\u8d4f\uff1f");
                        target.confirmDialog.confirmView.setText("\u63d0\u4ea4\u60ac\u8d4f");
                        ConfirmDialog dialog = target.confirmDialog;
                        dialog.listener = new RewardSubmitListener(target);
                        dialog.show();
                    }
                }
            }
        });
        addStepView = Utils.findRequiredView(source, R.id.addStep_tv, "method 'addStep_tv'");
        addStepView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The popup and its seven option listeners are built only on the first click.
                // Later clicks reuse the same popupWindow and only dim the window and show it
                // again.
                if (target.popupWindow == null) {
                    View popupView = LayoutInflater.from(target).inflate(2131493396, null, false);
                    target.popupWindow = ViewUtils.createPopupWindow(target, popupView, -1, -2);
                    // Each step option is found by its tag and handled by the activity
                    popupView.findViewWithTag(target.getString(2131755326)).setOnClickListener(target);
                    popupView.findViewWithTag(target.getString(2131755327)).setOnClickListener(target);
                    popupView.findViewWithTag(target.getString(2131755325)).setOnClickListener(target);
                    popupView.findViewWithTag(target.getString(2131755321)).setOnClickListener(target);
                    popupView.findViewWithTag(target.getString(2131755324)).setOnClickListener(target);
                    popupView.findViewWithTag(target.getString(2131755322)).setOnClickListener(target);
                    popupView.findViewWithTag(target.getString(2131755323)).setOnClickListener(target);
                }
                // Dims the window behind the popup
                WindowManager.LayoutParams attributes = target.getWindow().getAttributes();
                // The alpha is only lowered here, and this handler never sets it back.
                attributes.alpha = 0.4F;
                target.getWindow().setAttributes(attributes);
                // The popup is anchored to the activity's rootView, so rootView must already be
                // set when the button is clicked.
                target.popupWindow.showAtLocation(target.rootView, 80, 0, 0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading the field into a local lets the field be cleared first while the target's fields
        // are still reachable.
        StepSettingActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing this first makes any second unbind throw instead of touching released
            // views.
            this.activity = null;
            target.swipe_recyclerview = null;
            target.check_iv = null;
            // Removing each listener drops the anonymous handler that holds the activity, so the
            // views no longer keep it reachable.
            this.publishRuleView.setOnClickListener((View.OnClickListener) null);
            this.publishRuleView = null;
            this.protocolView.setOnClickListener((View.OnClickListener) null);
            this.protocolView = null;
            this.backView.setOnClickListener((View.OnClickListener) null);
            this.backView = null;
            this.previewView.setOnClickListener((View.OnClickListener) null);
            this.previewView = null;
            this.publishView.setOnClickListener((View.OnClickListener) null);
            this.publishView = null;
            this.addStepView.setOnClickListener((View.OnClickListener) null);
            this.addStepView = null;
        }
    }
}
