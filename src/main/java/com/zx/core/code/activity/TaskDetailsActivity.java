package com.zx.core.code.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.fenberel.android.darenbang.R;
import com.jojo.android.zxlib.view.CircleImageView;
import com.jojo.android.zxlib.view.EmptyRecyclerView;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zx.core.code.view.MyScrollView;
import com.zx.core.code.view.RelationView;
import com.zx.core.code.view.TaskStepView;

import app.activity.callback.SuperiorTaskCallback;
import app.activity.callback.TaskCountdownTimer;
import app.activity.callback.TaskDetailsCancelListener;
import app.activity.callback.TaskDetailsDialogListener;
import app.activity.callback.TaskCategoryCallback2;
import app.activity.callback.TaskDetailsLoadCallback;
import app.activity.callback.TaskDetailsSignupConsumer;
import app.api.TaskApi;
import app.api.userinfo.UserInfoPresenter;
import app.config.CategoryHelper;
import app.constant.TaskStatus;
import app.constant.TaskStatus3;
import app.core.main.task.api.service.presenter.ReplacePresenter;
import app.core.main.task.api.service.presenter.ReplaceView;
import app.core.main.task.model.presenter.FilterPresenter;
import app.core.main.task.model.presenter.FilterView;
import app.core.main.task.model.presenter.TaskDetailPresenter;
import app.entity.Comment;
import app.entity.SubmitItem;
import app.entity.Task;
import app.entity.TaskDetail;
import app.entity.TaskReview;
import app.entity.TaskStep;
import app.entity.UserProfile;
import app.enums.SearchType;
import app.feedback.dialog.MessageDialog;
import app.feedback.ui.ConfirmDialog;
import app.main.core.code.common.contract.presenter.TaskDetailsPresenter;
import app.task.submit.TaskSubmitCallback;
import app.task.submit.TaskSubmitView;
import app.util.UiUtils;
import common.util.CommonUtils;
import lib.app.core.code.adapter.CommentAdapter;
import net.rentarex.HttpObserver;

import pl.droidsonroids.gif.GifImageView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务详情: one task with its steps, its publisher, related tasks and comments, and the worker's
 * order on it. Views and clicks are bound by TaskDetailsActivity_ViewBinding.
 * <p>
 * Extras: "mode" (0 the publisher's preview of "task" and "taskSteps" before publishing, no
 * request is made; 1 opened from a task list, "changeCache" being the list's tasks that the
 * replace button cycles through; 2 resubmitting the rejected order "orderId"; 3 view only),
 * "taskId" (a String). While a task is shown its id is kept in SharedPreferences under
 * SP_DETAILS_ID with the time under SP_DETAILS_ID_TIME, so MainActivity can reopen it within
 * 24 hours when the app was closed on this page; leaving the page clears them.
 */
public class TaskDetailsActivity extends BaseActivity<TaskDetailPresenter>
        implements TaskSubmitView, ReplaceView, FilterView, TaskStepView.StepButtonListener {
    public static final String SP_DETAILS_ID = "SP_DETAILS_ID";
    public static final String SP_DETAILS_ID_TIME = "SP_DETAILS_ID_TIME";
    /** Request code of the picture picker (PictureSelector's). */
    public static final int REQUEST_PICTURE = 188;
    /** Request code of the block management screen (FilterTaskActivity). */
    public static final int REQUEST_FILTER = 2;

    public MyScrollView scrollView;
    public TaskStepView task_step_view;
    public LinearLayout bottom_layout;
    public TextView title_tv;
    public View title_layout;
    public TextView id_tv;
    public TextView earned_tv;
    public TextView taskId_tv;
    public CircleImageView head_iv;
    public TextView currentStock_tv;
    public TextView table1_tv;
    public TextView table3_tv;
    public TextView taskTime_tv;
    public TextView checkTime_tv;
    public TextView device_tv;
    public TextView task_step_tv;
    public ImageView icon_android;
    public ImageView icon_iphone;
    public TextView money_tv;
    public TextView task_remark_title;
    public TextView task_remark;
    public TextView hosting_tv;
    public ViewGroup submitLayout;
    public ViewGroup tipsLayout;
    public ViewGroup replaceLayout;
    public ViewGroup signLayout;
    public TextView bottom_tips_tv;
    public TextView submit_tv;
    public TextView num_tv;
    public ImageView vip_iv;
    public View replace;
    public GifImageView replace_iv;
    public View sendMsg;
    public TextView signTv;
    public FrameLayout modify_layout;
    public TextView countdown_time_tv;
    public View comment_empty_layout;
    public EmptyRecyclerView comment_emptyRecyclerView;
    public TextView more_comment;
    public TextView official_tips_tv;
    public TextView audit_time_tv;
    public ImageView want_do_iv;
    public RelationView superiorTaskView;
    public RelationView subordinateTaskView;
    public LinearLayout subordinate_layout;
    public LinearLayout superior_layout;
    public ImageView subordinate_want_do_iv;
    public TextView area_tv;

    /** The view the title-right menu pops up from. */
    public View rootView;

    public int mode = 1;
    public String taskId;
    /** The order being resubmitted (mode 2); null otherwise. */
    public Integer orderId;
    /** The loaded detail and its task; null until loaded. */
    public TaskDetail taskDetail;
    public Task task;
    /** The worker's order status on the task (TaskStatus.TASK_STATUS_*); null until known. */
    public Integer status;
    public boolean intentionTask;
    public JSONObject subordinateTask;
    /** Tips the worker confirms before signing up; null or empty signs up at once. */
    public List<JSONObject> tipsList;
    /** Which blocks (屏蔽) the user has on this task, as task/userBan/checkTask returns them. */
    public JSONObject banInfo;
    /** The last rejected submission, when resubmitting. */
    public TaskReview lastReview;
    /** Tasks the replace button shows next, and the index of the next one. */
    public List<Task> replaceTasks = new ArrayList<>();
    public int replaceIndex;
    public UserProfile userProfile;
    /** Counts down the time a taken order has left; null while none runs. */
    public TaskCountdownTimer countdownTimer;

    public ReplacePresenter replacePresenter;
    public FilterPresenter filterPresenter;
    /** Loads the publisher's profile into userCallback. */
    public UserInfoPresenter avatarPresenter;
    public TaskDetailsLoadCallback userCallback;
    public TaskDetailsPresenter relationPresenter;

    public final List<Comment> comments = new ArrayList<>();
    public CommentAdapter commentAdapter;

    /** Public: PromotionView (through TaskSubmitView) declares onStart too. */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_details;
    }

    @Override
    public TaskDetailPresenter createPresenter() {
        return new TaskDetailPresenter(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        Intent intent = getIntent();
        mode = intent.getIntExtra("mode", 1);
        taskId = intent.getStringExtra("taskId");
        orderId = (Integer) intent.getSerializableExtra("orderId");
        ArrayList<Task> cache = (ArrayList<Task>) intent.getSerializableExtra("changeCache");
        if (cache != null) {
            replaceTasks = cache;
            // start after the shown task, so the first replacement is another one
            for (int i = 0; i < cache.size(); i++) {
                if (cache.get(i).getId() != null && cache.get(i).getId().toString().equals(taskId)) {
                    replaceIndex = i + 1;
                }
            }
        }

        title_tv.setText("任务详情");
        task_step_view.stepButtonListener = this;
        commentAdapter = new CommentAdapter(this);
        commentAdapter.items = comments;
        comment_emptyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        comment_emptyRecyclerView.setAdapter(commentAdapter);
        comment_emptyRecyclerView.setEmptyView(comment_empty_layout);
        more_comment.setVisibility(View.GONE);
        superior_layout.setVisibility(View.GONE);
        subordinate_layout.setVisibility(View.GONE);
        vip_iv.setVisibility(View.GONE);
        replaceLayout.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);

        replacePresenter = new ReplacePresenter(this);
        filterPresenter = new FilterPresenter(this);
        userCallback = new TaskDetailsLoadCallback(this);
        avatarPresenter = new UserInfoPresenter(userCallback);
        relationPresenter = new TaskDetailsPresenter(new SuperiorTaskCallback(this));
        showStatus();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onInitData() {
        if (mode == 0) {
            // the publisher's preview: shown as given, nothing is asked of the server
            TaskDetail preview = new TaskDetail();
            preview.setTask((Task) getIntent().getSerializableExtra("task"));
            preview.setSteps((ArrayList<TaskStep>) getIntent().getSerializableExtra("taskSteps"));
            taskDetail = preview;
            task = preview.getTask();
            showDetail();
            bottom_layout.setVisibility(View.GONE);
            return;
        }
        loadingDialog.show();
        presenter.loadDetail(taskId);
        if (mode == 2) {
            presenter.loadRecord(taskId);
        }
    }

    /** Loads the shown task again (the menu's refresh). */
    public void refresh() {
        if (mode == 0) {
            return;
        }
        loadingDialog.show();
        presenter.loadDetail(taskId);
    }

    // ------------------------------------------------------------------ TaskSubmitView

    @Override
    public void onSuccess(TaskDetail detail) {
        loadingDialog.cancel();
        if (detail == null || detail.getTask() == null) {
            return;
        }
        taskDetail = detail;
        task = detail.getTask();
        taskId = String.valueOf(detail.getId());
        showDetail();
        CommonUtils.putSp(this, SP_DETAILS_ID, taskId);
        CommonUtils.putSp(this, SP_DETAILS_ID_TIME, System.currentTimeMillis());
        // the related tasks of a task shown before (replace) are not this one's
        subordinateTask = null;
        superior_layout.setVisibility(View.GONE);
        subordinate_layout.setVisibility(View.GONE);
        relationPresenter.loadRelatedTasks(taskId);
        userCallback.onRefreshUser();
    }

    /** Fills the page from taskDetail and task. */
    public void showDetail() {
        if (task == null) {
            return;
        }
        title_tv.setText(task.getTitle());
        id_tv.setText(task.getName());
        taskId_tv.setText("任务ID：" + task.getId());
        money_tv.setText(task.getMoney() == null ? "" : "+" + task.getMoney().stripTrailingZeros().toPlainString() + "元");
        currentStock_tv.setText("剩余" + value(task.getCurrentStock()) + "份");
        taskTime_tv.setText(value(task.getTaskTime()) + "分钟");
        checkTime_tv.setText(value(task.getAuditTime()) + "小时");
        Integer device = task.getDevice();
        boolean android = device == null || device == 0 || device == 1;
        boolean iphone = device == null || device == 0 || device == 2;
        icon_android.setVisibility(android ? View.VISIBLE : View.GONE);
        icon_iphone.setVisibility(iphone ? View.VISIBLE : View.GONE);
        device_tv.setText(android && iphone ? "不限" : android ? "安卓" : "苹果");
        boolean hasRemark = !TextUtils.isEmpty(task.getRemark());
        task_remark_title.setVisibility(hasRemark ? View.VISIBLE : View.GONE);
        task_remark.setVisibility(hasRemark ? View.VISIBLE : View.GONE);
        task_remark.setText(task.getRemark());
        if (!TextUtils.isEmpty(task.getAvatar())) {
            Glide.with(this).load(task.getAvatar()).into(head_iv);
        }
        List<TaskStep> steps = taskDetail.getSteps();
        task_step_tv.setText("任务步骤（共" + (steps == null ? 0 : steps.size()) + "步）");
        task_step_view.setSteps(steps);
        showLastAnswers();
        showCategory();
    }

    private static String value(Integer number) {
        return number == null ? "-" : number.toString();
    }

    /** The category title comes from CategoryHelper, which loads the categories once if needed. */
    private void showCategory() {
        if (task.getCategoryId() == null) {
            return;
        }
        if (CategoryHelper.isLoaded()) {
            JSONObject category = CategoryHelper.getCategory(task.getCategoryId());
            table1_tv.setText(category == null ? "" : category.getString("title"));
        } else {
            CategoryHelper.loadCategories(new TaskCategoryCallback2(this));
        }
    }

    /** The bottom bar follows the order status: sign up, submit, or the state of the submission. */
    public void showStatus() {
        TaskStatus taskStatus = TaskStatus.getStatus(status);
        modify_layout.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
        if (mode == 2) {
            signLayout.setVisibility(View.GONE);
            submitLayout.setVisibility(View.GONE);
            task_step_view.setSign(true);
            return;
        }
        boolean signedUp = taskStatus != null && taskStatus != TaskStatus.TASK_STATUS_UN;
        signLayout.setVisibility(signedUp ? View.GONE : View.VISIBLE);
        submitLayout.setVisibility(signedUp ? View.VISIBLE : View.GONE);
        task_step_view.setSign(taskStatus == TaskStatus.TASK_STATUS_TAKE);
        if (taskStatus == TaskStatus.TASK_STATUS_SUBMIT) {
            submit_tv.setText("审核中");
        } else if (taskStatus == TaskStatus.TASK_STATUS_PASS) {
            submit_tv.setText("已通过");
        } else if (taskStatus == TaskStatus.TASK_STATUS_FAIL) {
            submit_tv.setText("未通过");
        } else {
            submit_tv.setText("提交审核");
        }
    }

    /**
     * The user's order on the task (task/fetch/check/v2): "status" is the order status (missing
     * means not signed up), "orderId" the order, "intentionTask" whether the task is in the
     * want-to-sign-up list.
     */
    @Override
    public void showDetailInfo(JSONObject info) {
        if (info == null) {
            return;
        }
        status = info.getInteger("status");
        if (info.getInteger("orderId") != null) {
            orderId = info.getInteger("orderId");
        }
        intentionTask = info.getBooleanValue("intentionTask");
        want_do_iv.setImageResource(intentionTask ? R.mipmap.ic_want_do_added : R.mipmap.ic_want_do);
        showStatus();
        // a taken order counts down the time it has left ("leftTime", ms); at its end the status is read again
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        countdown_time_tv.setText("");
        if (TaskStatus.getStatus(status) == TaskStatus.TASK_STATUS_TAKE && info.getLongValue("leftTime") > 0) {
            countdownTimer = new TaskCountdownTimer(this, info.getLongValue("leftTime"), 1000);
            countdownTimer.start();
        }
    }

    /** The order status could not be read; the page stays as it is. */
    @Override
    public void showErrorCode(Integer code) {
    }

    @Override
    public void showTaskInfo(JSONObject info) {
        banInfo = info;
    }

    @Override
    public void showTipsList(List<JSONObject> tipsList) {
        this.tipsList = tipsList;
    }

    @Override
    public void showItemList(List<Comment> list) {
        comments.clear();
        if (list != null) {
            comments.addAll(list);
        }
        commentAdapter.notifyDataSetChanged();
        more_comment.setVisibility(comments.size() >= TaskDetailPresenter.COMMENT_PAGE_SIZE ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showGoodsInfo(TaskReview review) {
        lastReview = review;
        showLastAnswers();
    }

    /** Resubmitting: the answers of the last submission go back into the steps once both have loaded. */
    public void showLastAnswers() {
        if (lastReview != null && !TextUtils.isEmpty(lastReview.getContent()) && taskDetail != null) {
            task_step_view.setAnswers(JSON.parseArray(lastReview.getContent(), SubmitItem.class));
        }
    }

    /**
     * Result of the block precheck (task/userBan/banPreCheck): its message is confirmed before the
     * block is kept, or only shown when the limit is reached ("allow" false).
     */
    @Override
    public void showTaskDetail(JSONObject result, SearchType type, String target) {
        loadingDialog.cancel();
        if (!result.getBooleanValue("allow")) {
            UiUtils.showWarning(result.getString("message"));
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.titleView.setText("提示");
        dialog.messageView.setText(result.getString("message"));
        dialog.listener = choice -> {
            if (choice == ConfirmDialog.CHOICE_CONFIRM) {
                loadingDialog.show();
                filterPresenter.addFilter(type, target);
            }
        };
        dialog.show();
    }

    @Override
    public void reset() {
        loadingDialog.setMessage("加载中...");
    }

    @Override
    public void showLoading() {
        loadingDialog.setMessage("正在提交...");
        loadingDialog.show();
    }

    @Override
    public void showUploading() {
        loadingDialog.setMessage("正在上传图片...");
        loadingDialog.show();
    }

    /** Signed up (task/fetch): the order status is read again, which unlocks the steps. */
    @Override
    public void showSuccess() {
        loadingDialog.cancel();
        UiUtils.showBottomSuccessToast("报名成功");
        presenter.loadUserInfo(taskId);
    }

    @Override
    public void onSubmitSuccess() {
        loadingDialog.cancel();
        UiUtils.showBottomSuccessToast("提交成功，请等待审核");
        presenter.loadUserInfo(taskId);
    }

    @Override
    public void showError(int code, String message) {
        onError(code, message);
    }

    @Override
    public void onError(int code, String message) {
        loadingDialog.cancel();
        UiUtils.showBottomErrorToast(message);
    }

    // ------------------------------------------------------------------ ReplaceView, FilterView

    /** A new batch for the replace button: its first task is shown at once. */
    @Override
    public void showReplaceTasks(List<Task> tasks) {
        if (tasks == null || tasks.isEmpty()) {
            UiUtils.showWarning("暂无更多任务");
            return;
        }
        replaceTasks = tasks;
        replaceIndex = 1;
        loadingDialog.show();
        presenter.loadDetail(tasks.get(0).getId().toString());
    }

    @Override
    public void onFilterCancelled(SearchType type) {
        loadingDialog.cancel();
        UiUtils.showBottomSuccessToast("已取消屏蔽");
        presenter.loadSummary(taskId);
    }

    @Override
    public void onFilterAdded(SearchType type) {
        loadingDialog.cancel();
        UiUtils.showBottomSuccessToast("屏蔽成功");
        presenter.loadSummary(taskId);
    }

    // ------------------------------------------------------------------ actions

    /** Signs the user up for the task (task/fetch/{taskId}); TaskSubmitCallback reports back. */
    public void signUp() {
        loadingDialog.setMessage("正在报名...");
        loadingDialog.show();
        UiUtils.subscribeOnMain(((TaskApi) presenter.model).fetchTask(taskId), new TaskSubmitCallback(presenter));
    }

    /**
     * Submits the answers of the steps (submit_layout), or resubmits them for the rejected order
     * (modify_layout).
     */
    public void submit_layout(View view) {
        if (taskDetail == null || mode == 0) {
            return;
        }
        boolean resubmit = view == modify_layout;
        TaskStatus taskStatus = TaskStatus.getStatus(status);
        if (!resubmit) {
            if (taskStatus == null || taskStatus == TaskStatus.TASK_STATUS_UN) {
                UiUtils.showWarning("请先报名哦~");
                return;
            }
            if (taskStatus != TaskStatus.TASK_STATUS_TAKE) {
                return;
            }
        }
        List<SubmitItem> items = task_step_view.getSubmitItems();
        if (items == null) {
            return;
        }
        presenter.submitTask(taskDetail.getId(), items, resubmit ? orderId : null);
    }

    /**
     * The title menu's cancel item: a taken order asks "确定取消报名？" (TaskDetailsCancelListener), a
     * timed-out one "确定删除记录？" (TaskDetailsDialogListener); the item is hidden otherwise.
     */
    public String cancelItemText() {
        return TaskStatus.getStatus(status) == TaskStatus.TASK_STATUS_TAKE ? "取消报名"
                : TaskStatus3.getStatus(status) == TaskStatus3.TASK_STATUS_TIMEOUT ? "删除记录" : null;
    }

    public void confirmCancel() {
        if (TaskStatus.getStatus(status) == TaskStatus.TASK_STATUS_TAKE) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.titleView.setText("提示");
            dialog.messageView.setText("确定取消报名？");
            dialog.listener = new TaskDetailsCancelListener(this, dialog);
            dialog.show();
        } else if (TaskStatus3.getStatus(status) == TaskStatus3.TASK_STATUS_TIMEOUT) {
            MessageDialog dialog = new MessageDialog(this);
            dialog.setTitleText("提示");
            dialog.setContent("确定删除记录？");
            dialog.setCancelText("取消");
            dialog.setSubmitText("确定");
            dialog.setOnClickListener(new TaskDetailsDialogListener(this));
            dialog.show();
        }
    }

    /** Cancels the user's sign-up (the order orderId) for the task. */
    public void cancelTask() {
        loadingDialog.setMessage("正在取消报名");
        loadingDialog.show();
        UiUtils.subscribeOnMain(((TaskApi) presenter.model).cancelFetch(orderId), new HttpObserver<Object>() {
            @Override
            public void onSuccess2(Object o) {
                loadingDialog.cancel();
                UiUtils.showBottomSuccessToast("报名已取消");
                presenter.loadUserInfo(taskId);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                TaskDetailsActivity.this.onError(code, errorMsg);
            }
        });
    }

    /** Deletes the user's order record of the task; nothing happens while the order is unknown. */
    public void deleteTask() {
        if (orderId == null) {
            return;
        }
        loadingDialog.show();
        UiUtils.subscribeOnMain(((TaskApi) presenter.model).deleteOrder(orderId), new HttpObserver<Object>() {
            @Override
            public void onSuccess2(Object o) {
                loadingDialog.cancel();
                UiUtils.showBottomSuccessToast("删除成功！");
                finish();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                TaskDetailsActivity.this.onError(code, errorMsg);
            }
        });
    }

    /** A step's screenshot slot (1) asks for a picture: the picker opens once storage is granted. */
    @Override
    public void onButtonClick(int index) {
        if (index == 1) {
            new RxPermissions(this)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new TaskDetailsSignupConsumer(this));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICTURE && resultCode == Activity.RESULT_OK && data != null) {
            List<LocalMedia> media = (List<LocalMedia>) data.getSerializableExtra("extra_result_media");
            if (media != null && !media.isEmpty()) {
                task_step_view.setImage(media.get(0).getPath());
            }
        } else if (requestCode == REQUEST_FILTER && taskId != null) {
            // the blocks may have changed on the block management screen
            presenter.loadSummary(taskId);
        }
    }

    @Override
    protected void onDestroy() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    /** Leaving the page on purpose: MainActivity is not to reopen it. */
    @Override
    public void finish() {
        CommonUtils.remove(this, SP_DETAILS_ID);
        CommonUtils.remove(this, SP_DETAILS_ID_TIME);
        super.finish();
    }
}
