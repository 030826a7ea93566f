/*
 * Looks up TaskCheckActivity's views and attaches debounced click handlers that carry out the
 * review actions. The reject view opens a reason dialog, the pass view picks its flow from the
 * activity's mode, and the report view asks for confirmation. The left and right views page
 * through the activity's static taskList, and at the end the right view requests one more item
 * from the server. The handlers read and write the activity's public fields directly, including
 * currentIndex and presenter, and unbind clears the fields and all six listeners, throwing if it
 * is called a second time.
 */
package com.zx.core.code.activity;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.R;
import com.zx.core.code.dialog.AA_ImageTextDialog;

import app.activity.callback.TaskCheckRemoveListener;
import app.activity.callback.TaskCheckInputDialogListener;
import app.activity.callback.TaskCheckDialogListener;
import app.activity.callback.TipOffDialogListener;
import app.api.TaskApi;
import com.app.client.main.presenter.media.CountCallback;
import com.app.client.main.presenter.media.MediaPresenter;
import com.app.client.main.presenter.media.MediaView;
import com.app.client.main.presenter.media.NextItemCallback;
import app.constant.TaskStatus;
import app.entity.AuditInfo;
import app.feedback.ui.ConfirmDialog;

import app.base.view.BaseView;
import app.util.AppHelper;

import common.util.CommonUtils;

import java.util.ArrayList;

public class TaskCheckActivity_ViewBinding implements Unbinder {
  public TaskCheckActivity target;

  /**
   * Each of these fields holds a view that received a listener, so unbind can remove it; the back,
   * right and left views have no field on the activity.
   */
  public View noBtnView;

  public View passBtnView;

  public View titleRightView;

  public View backView;

  public View rightView;

  public View leftView;

  public TaskCheckActivity_ViewBinding(final TaskCheckActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, 2131298112, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, 2131297364, "field 'noBtn' and method 'no_btn'");
    target.noBtn = Utils.castView(view, 2131297364, "field 'noBtn'", Button.class);
    noBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // 填写不通过原因
        AA_ImageTextDialog dialog = new AA_ImageTextDialog(target);
        dialog.titleTv.setText("不通过原因");
        dialog.setOnClickListener(new TaskCheckInputDialogListener(target, dialog));
        dialog.show();
      }
    });
    target.tipsBtn = Utils.findRequiredViewAsType(source, 2131297932, "field 'tipsBtn'", Button.class);
    view = Utils.findRequiredView(source, 2131297445, "field 'passBtn' and method 'pass_btn'");
    target.passBtn = Utils.castView(view, 2131297445, "field 'passBtn'", Button.class);
    passBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        TaskCheckActivity.Mode mode = target.mode;
        // In NORMAL mode the tap opens no dialog here: it sends a request about the same task for
        // the current item's order ID, and the reply goes to CountCallback.
        if (mode == TaskCheckActivity.Mode.NORMAL) {
          MediaPresenter presenter = (MediaPresenter) target.presenter;
          Integer id = TaskCheckActivity.taskList.get(target.currentIndex).getTaskOrder().getId();
          BaseView baseView = presenter.view;
          // The submitting message is shown only while the presenter still has its view, and the
          // request is sent only when a model is present.
          if (baseView != null) {
            ((MediaView) baseView).showSubmitting("请稍候..");
          }
          Object model = presenter.model;
          if (model != null) {
            AppHelper.subscribeOnMain(((TaskApi) model).succeedTheSameTask(id), new CountCallback(presenter));
          }
        } else if (mode == TaskCheckActivity.Mode.REVIEW) {
          ConfirmDialog dialog = new ConfirmDialog(target);
          dialog.titleView.setText("提示");
          dialog.messageView.setText("确认通过吗？");
          dialog.listener = new TaskCheckDialogListener(target, dialog);
          dialog.show();
        } else if (mode == TaskCheckActivity.Mode.FAIL_REVIEW) {
          ConfirmDialog dialog = new ConfirmDialog(target);
          dialog.messageView.setText("确认重审通过吗？");
          dialog.messageView.setGravity(Gravity.CENTER);
          dialog.titleView.setText("提示");
          dialog.confirmView.setText("确认");
          dialog.cancelView.setText("我再看看");
          dialog.listener = new TaskCheckRemoveListener(target, dialog);
          dialog.show();
        }
      }
    });
    view = Utils.findRequiredView(source, 2131297944, "field 'title_right_tv' and method 'title_right_tv'");
    target.title_right_tv = Utils.castView(view, 2131297944, "field 'title_right_tv'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // 举报确认
        ConfirmDialog dialog = new ConfirmDialog(target);
        dialog.titleView.setText("提示");
        // CommonUtils.highlight colours the span of the message given by 17 and 22 in red.
        SpannableStringBuilder builder = CommonUtils.highlight("*若存在恶意举报，严重者将被封号\n确认举报？",
            17, 22, Color.RED);
        dialog.messageView.setText(builder);
        dialog.messageView.setGravity(Gravity.CENTER);
        dialog.confirmView.setText("确定");
        dialog.listener = new TipOffDialogListener(target, dialog);
        dialog.show();
      }
    });
    target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
    // The back view is looked up through another module's R class and only finishes the activity.
    view = Utils.findRequiredView(source, com.king.zxing.R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, com.king.zxing.R.id.right, "method 'right'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ArrayList<AuditInfo> taskList = TaskCheckActivity.taskList;
        // Nothing happens when the shared list is empty.
        if (taskList != null && !taskList.isEmpty()) {
          // Before the last item, the index is raised first and the pager moved after;
          // onPageSelected then sets the same index again and loads the media.
          if (target.currentIndex < taskList.size() - 1) {
            target.viewpager.setCurrentItem(++target.currentIndex, true);
          } else {
            // 已到最后一条，加载下一条待审核数据
            target.loadingDialog.show();
            MediaPresenter presenter = (MediaPresenter) target.presenter;
            ArrayList<AuditInfo> list = TaskCheckActivity.taskList;
            String taskId = String.valueOf(list.get(list.size() - 1).getTaskOrder().getTaskId());
            Integer status = TaskStatus.TASK_STATUS_SUBMIT.getStatus();
            int pageSize = TaskCheckActivity.taskList.size() + 1;
            AppHelper.subscribeOnMain(((TaskApi) presenter.model).getAuditList(taskId, status, 1, pageSize), new NextItemCallback(presenter));
          }
        }
      }
    });
    view = Utils.findRequiredView(source, com.king.zxing.R.id.left, "method 'left'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        int index = target.currentIndex;
        // At index 0 the tap does nothing; otherwise the index is lowered before the pager moves.
        if (index > 0) {
          target.viewpager.setCurrentItem(target.currentIndex = index - 1, true);
        }
      }
    });
  }

  @Override
  public void unbind() {
    TaskCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.noBtn = null;
    target.tipsBtn = null;
    target.passBtn = null;
    target.title_right_tv = null;
    target.tips_tv = null;

    // Removing the listeners drops the handlers' references to the activity.
    noBtnView.setOnClickListener(null);
    noBtnView = null;
    passBtnView.setOnClickListener(null);
    passBtnView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    leftView.setOnClickListener(null);
    leftView = null;
  }
}
