/*
 * Lists the user's rejected task submissions and handles the actions on each row. Loading asks the
 * TaskListPresenter for tasks with the fail status, and a row tap opens the task detail. Child
 * buttons run after the base handling: btn1 shows a resubmit prompt answered by
 * ResubmitConfirmListener, btn2 shows a report warning answered by TipOffConfirmListener, and
 * lookDetail opens the rejection reason and images in NoPassDetailActivity.
 */
package app.task.list;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;

import com.zx.core.code.activity.NoPassDetailActivity;

import common.util.CommonUtils;
import app.entity.RejectInfo;
import app.entity.TaskSubmission;
import app.feedback.ui.ConfirmDialog;
import app.constant.TaskStatus3;
import app.util.AppHelper;
import app.api.task.TaskListPresenter;
import app.util.CoreUtils;

/**
 * 报名失败的任务
 */
public class FailedTaskFragment extends TaskListFragment {



    /**
     * 点击列表项查看任务详情
     */
    @Override
    public void onItemClick(int position, Object taskSubmission) {
        TaskSubmission task = (TaskSubmission)taskSubmission;
        AppHelper.openTaskDetailWithCache(getContext(), task.getTaskId(), null);
    }

    @Override
    public void loadData(int pageSize, int page) {
        TaskListPresenter presenter = (TaskListPresenter) this.presenter;
        presenter.loadTasks(TaskStatus3.TASK_STATUS_FAIL.getStatus(),pageSize,page);
    }


    public static final int DEFAULT_VALUE = 0;

    /**
     * 未通过 子项点击事件
     */
    @Override
    public void onChildClick(View view, String flag, int position, Object taskSubmission) {
        super.onChildClick(view, flag, position, taskSubmission);
        TaskSubmission task = (TaskSubmission) taskSubmission;
        if (flag.equals("btn1")) {
            //报名失败的重新提交按钮事件
            String tips = "您还有"+(2-task.getSubmitCounter())+"次重新提交的机会，请谨慎修改！！！";

            ConfirmDialog dialog = new ConfirmDialog(getContext());
            // The range 3 to 4 is the single character right after the three-character prefix, so
            // only a one-digit count is fully highlighted.
            SpannableStringBuilder stringBuilder = CommonUtils.highlight(tips,3,4, CoreUtils.getPrimaryDarkColor());
            dialog.messageView.setText(stringBuilder);
            dialog.titleView.setText("提示");
            dialog.messageView.setGravity(Gravity.CENTER);
            dialog.confirmView.setText("继续");
            dialog.cancelView.setText("我再想想");
            dialog.listener = new ResubmitConfirmListener(this,dialog,task);
            dialog.show();

        } else if (flag.equals("btn2")) {
            //举报按钮事件
            final ConfirmDialog dialog = new ConfirmDialog(getContext());
            dialog.titleView.setText("提示");

            String tips = "若任务不通过，可根据原因先与悬赏主沟通，再重新提交任务。\n一旦举报败诉，任务无法再重新提交审核。若存在恶意举报，直接封号。\n确定举报？";
            // The highlight starts at the closing question and runs five characters, its whole
            // length, so the range stays right if the text before it changes.
            int start = tips.indexOf("确定举报？");
            SpannableStringBuilder stringBuilder = CommonUtils.highlight(tips,start,start+5,CoreUtils.getPrimaryDarkColor());
            dialog.messageView.setText(stringBuilder);

            dialog.messageView.setGravity(Gravity.CENTER);
            dialog.confirmView.setText("确定");
            dialog.listener = new TipOffConfirmListener(this,dialog,task);
            dialog.show();
        }

        else if (flag.equals("lookDetail")) {
            RejectInfo rejectInfo = new RejectInfo();
            // Reason text and images are read from the dataList row at the tapped position, not
            // from the object passed in.
            rejectInfo.setRejectReason(dataList.get(position).getRejectReason());
            rejectInfo.setRejectReasonImg(dataList.get(position).getRejectImgs());
            Intent intent = new Intent(getContext(), NoPassDetailActivity.class);
            // RejectInfo travels as an extra under the key failDetail, so putExtra needs it to be
            // Serializable or Parcelable.
            intent.putExtra("failDetail", rejectInfo);
            startActivity(intent);
        }
    }

    @Override
    public CharSequence getTitle() {
        return "未通过";
    }

}
