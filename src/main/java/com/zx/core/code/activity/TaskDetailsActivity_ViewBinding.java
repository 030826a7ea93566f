/*
 * Binds the task detail screen's views into fields of TaskDetailsActivity and attaches click
 * handlers that act on the activity's loaded state, such as taskDetail, taskId, status, its
 * presenters and its replace queue. The constructor looks up each required view under the given
 * root, casts it where the activity field is typed, and for every clickable view also keeps the
 * raw View in a field of this binding. Handlers read activity fields when the click happens, not
 * when binding runs, so they see whatever the activity has loaded since. unbind undoes the binding
 * once: it nulls each activity field the constructor set and detaches all thirteen listeners, and
 * a second call throws IllegalStateException.
 */
package com.zx.core.code.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alibaba.fastjson.JSONObject;
import com.jojo.android.zxlib.view.CircleImageView;
import com.jojo.android.zxlib.view.EmptyRecyclerView;
import com.king.zxing.R;
import com.fenberel.android.darenbang.App;
import com.zx.core.code.view.MyScrollView;
import com.zx.core.code.view.RelationView;
import com.zx.core.code.view.TaskStepView;

import app.api.TaskApi;
import app.core.main.task.api.service.presenter.ContactPresenter;
import app.core.main.task.api.service.presenter.ReplacePresenter;
import app.core.main.task.api.service.presenter.ReplaceTasksCallback;
import app.constant.TaskStatus;
import app.core.main.task.dialog.TipsDialog;
import app.entity.TaskDetail;
import app.entity.UserAccount;
import app.core.main.task.listener.ContactCallback;
import app.core.main.task.listener.IntentionCallback;
import app.core.main.task.listener.MoreMenuClickListener;
import app.core.main.task.listener.SignConfirmListener;
import app.activity.callback.IntentionTaskResultCallback;
import app.model.TaskModel;
import app.task.submit.FlagResultCallback;
import app.task.submit.SubmitResultCallback;
import app.core.main.task.model.presenter.TaskDetailPresenter;
import app.util.AppHelper;
import app.util.UiUtils;
import app.util.StrUtils;
import common.util.CommonUtils;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements ButterKnife's Unbinder and keeps the bound activity plus each view that got a click
 * listener, so unbind can still reach those views after the constructor has returned.
 */
public class TaskDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind; unbind uses null here as its "already cleared"
     * marker.
     */
    public TaskDetailsActivity target;
    /**
     * Each View field from here down exists only so unbind can remove that view's click listener
     * and drop the reference.
     */
    public View headIvView; // 2131296984
    public View submitLayoutView; // 2131297814
    public View signLayoutView; // 2131297753
    public View replaceView; // 2131297595
    public View sendMsgView; // 2131297703
    public View followTvView; // 2131296884
    public View copyTvView; // 2131296634
    public View modifyLayoutView; // 2131297269
    public View moreCommentView; // 2131297282
    public View wantDoIvView; // 2131298121
    public View subordinateWantDoIvView; // 2131297820
    /**
     * backView and titleRightIvView have no matching activity field, so this binding holds the
     * only stored reference to them.
     */
    public View backView; // R.id.back
    public View titleRightIvView; // 2131297943

    /**
     * view is the root searched for every id. ButterKnife's findRequiredView and castView throw
     * IllegalStateException when an id is absent or the view is not the requested class, with the
     * quoted description in the message. So a layout missing any of these ids fails here, before
     * the activity can use a null field. The anonymous listeners capture the taskDetailsActivity
     * parameter directly rather than reading this.target.
     */
    public TaskDetailsActivity_ViewBinding(TaskDetailsActivity taskDetailsActivity, View view) {
        this.target = taskDetailsActivity;
        taskDetailsActivity.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
        taskDetailsActivity.task_step_view = Utils.findRequiredViewAsType(view, R.id.task_step_view, "field 'task_step_view'", TaskStepView.class);
        taskDetailsActivity.bottom_layout = Utils.findRequiredViewAsType(view, R.id.bottom_layout, "field 'bottom_layout'", LinearLayout.class);
        taskDetailsActivity.title_tv = Utils.findRequiredViewAsType(view, R.id.title_tv, "field 'title_tv'", TextView.class);
        // title_layout is assigned as a plain View, so no cast is checked for it.
        taskDetailsActivity.title_layout = Utils.findRequiredView(view, R.id.title_layout, "field 'title_layout'");
        taskDetailsActivity.id_tv = Utils.findRequiredViewAsType(view, R.id.id_tv, "field 'id_tv'", TextView.class);
        taskDetailsActivity.earned_tv = Utils.findRequiredViewAsType(view, R.id.earned_tv, "field 'earned_tv'", TextView.class);
        taskDetailsActivity.taskId_tv = Utils.findRequiredViewAsType(view, R.id.taskId_tv, "field 'taskId_tv'", TextView.class);

        // The same pattern repeats for each clickable view: find it once, cast it into the typed
        // activity field, keep the raw View for unbind, then set the listener.
        View headIvView = Utils.findRequiredView(view, R.id.head_iv, "field 'head_iv' and method 'head_iv'");
        taskDetailsActivity.head_iv = Utils.castView(headIvView, R.id.head_iv, "field 'head_iv'", CircleImageView.class);
        this.headIvView = headIvView;
        headIvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // opens the publisher's home page
                if (AppHelper.checkLogin(taskDetailsActivity)) {
                    // Runs only once checkLogin has returned true. Before the detail has loaded,
                    // taskDetail is null and the tap does nothing.
                    TaskDetail taskDetail = taskDetailsActivity.taskDetail;
                    if (taskDetail != null) {
                        app.util.AppHelper.openUserInfo(taskDetailsActivity, taskDetail.getUserId());
                    }
                }
            }
        });
        taskDetailsActivity.currentStock_tv = Utils.findRequiredViewAsType(view, R.id.currentStock_tv, "field 'currentStock_tv'", TextView.class);
        taskDetailsActivity.table1_tv = Utils.findRequiredViewAsType(view, R.id.table1_tv, "field 'table1_tv'", TextView.class);
        taskDetailsActivity.table3_tv = Utils.findRequiredViewAsType(view, R.id.table3_tv, "field 'table3_tv'", TextView.class);
        taskDetailsActivity.taskTime_tv = Utils.findRequiredViewAsType(view, R.id.taskTime_tv, "field 'taskTime_tv'", TextView.class);
        taskDetailsActivity.checkTime_tv = Utils.findRequiredViewAsType(view, R.id.checkTime_tv, "field 'checkTime_tv'", TextView.class);
        taskDetailsActivity.device_tv = Utils.findRequiredViewAsType(view, R.id.device_tv, "field 'device_tv'", TextView.class);
        taskDetailsActivity.task_step_tv = Utils.findRequiredViewAsType(view, R.id.task_step_tv, "field 'task_step_tv'", TextView.class);
        taskDetailsActivity.icon_android = Utils.findRequiredViewAsType(view, R.id.icon_android, "field 'icon_android'", ImageView.class);
        taskDetailsActivity.icon_iphone = Utils.findRequiredViewAsType(view, R.id.icon_iphone, "field 'icon_iphone'", ImageView.class);
        taskDetailsActivity.money_tv = Utils.findRequiredViewAsType(view, R.id.money_tv, "field 'money_tv'", TextView.class);
        taskDetailsActivity.task_remark_title = Utils.findRequiredViewAsType(view, R.id.task_remark_title, "field 'task_remark_title'", TextView.class);
        taskDetailsActivity.task_remark = Utils.findRequiredViewAsType(view, R.id.task_remark, "field 'task_remark'", TextView.class);
        taskDetailsActivity.hosting_tv = Utils.findRequiredViewAsType(view, R.id.hosting_tv, "field 'hosting_tv'", TextView.class);

        // The tap is forwarded to the activity's submit_layout with the clicked view;
        // modify_layout below routes to the same method.
        View submitLayoutView = Utils.findRequiredView(view, R.id.submit_layout, "field 'submitLayout' and method 'submit_layout'");
        taskDetailsActivity.submitLayout = Utils.castView(submitLayoutView, R.id.submit_layout, "field 'submitLayout'", ViewGroup.class);
        this.submitLayoutView = submitLayoutView;
        submitLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                taskDetailsActivity.submit_layout(view2);
            }
        });
        taskDetailsActivity.tipsLayout = Utils.findRequiredViewAsType(view, R.id.tips_layout, "field 'tipsLayout'", ViewGroup.class);
        taskDetailsActivity.replaceLayout = Utils.findRequiredViewAsType(view, R.id.replace_layout, "field 'replaceLayout'", ViewGroup.class);
        View signLayoutView = Utils.findRequiredView(view, R.id.sign_layout, "field 'signLayout' and method 'sign_layout'");
        taskDetailsActivity.signLayout = Utils.castView(signLayoutView, R.id.sign_layout, "field 'signLayout'", ViewGroup.class);
        this.signLayoutView = signLayoutView;
        signLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // Sign-up needs both a logged-in user and a loaded detail. Otherwise the tap is
                // ignored with no message.
                if (AppHelper.checkLogin(taskDetailsActivity) && taskDetailsActivity.taskDetail != null) {
                    // The publisher id is turned into a string through StrUtils so it can be
                    // compared with the current user's id; a match means the user published this
                    // task.
                    if (App.userInfo.getId().equals(StrUtils.newBuilder("").append(taskDetailsActivity.taskDetail.getUserId()).toString())) {
                        UiUtils.showBottomErrorToast("\u60a8\u4e0d\u80fd\u63a5\u53d6\u81ea\u5df1\u53d1\u5e03\u7684\u4efb\u52a1\u54e6~~");
                    } else {
                        List<JSONObject> list = taskDetailsActivity.tipsList;
                        // A null or empty tipsList skips the dialog and calls signUp directly.
                        // Otherwise the tips must be shown first.
                        if (list != null && list.size() > 0) {
                            // show the numbered tips before signing up
                            StringBuilder builder = new StringBuilder();
                            // Numbering starts at 1, and each tip becomes its number, the
                            // separator, its "tips" field and a newline. For example, two entries
                            // A and B give "1<sep>A\n2<sep>B\n".
                            int index = 1;
                            for (JSONObject object : taskDetailsActivity.tipsList) {
                                builder.append(index);
                                builder.append("\u3001");
                                builder.append(object.getString("tips"));
                                builder.append("\n");
                                index++;
                            }
                            TipsDialog dialog = new TipsDialog(taskDetailsActivity);
                            String text = builder.toString();
                            dialog.contentTv.setText(text);
                            dialog.titleTv.setText("\u63d0\u793a");
                            // On this path signUp is not called here; whatever happens on confirm
                            // is left to SignConfirmListener, which gets both the activity and the
                            // dialog.
                            dialog.confirmListener = new SignConfirmListener(taskDetailsActivity, dialog);
                            dialog.show();
                        } else {
                            taskDetailsActivity.signUp();
                        }
                    }
                }
            }
        });
        taskDetailsActivity.bottom_tips_tv = Utils.findRequiredViewAsType(view, R.id.bottom_tips_tv, "field 'bottom_tips_tv'", TextView.class);
        taskDetailsActivity.submit_tv = Utils.findRequiredViewAsType(view, R.id.submit_tv, "field 'submit_tv'", TextView.class);
        taskDetailsActivity.num_tv = Utils.findRequiredViewAsType(view, R.id.num_tv, "field 'num_tv'", TextView.class);
        taskDetailsActivity.vip_iv = Utils.findRequiredViewAsType(view, R.id.vip_iv, "field 'vip_iv'", ImageView.class);
        TextView replaceTv = Utils.findRequiredViewAsType(view, R.id.replace_tv, "field 'replaceTv'", TextView.class);
        TextView sendMsgTv = Utils.findRequiredViewAsType(view, R.id.sendMsg_tv, "field 'sendMsgTv'", TextView.class);

        // replaceIndex walks the cached replaceTasks list. With three cached tasks, clicks one to
        // three load the details at indexes 0, 1 and 2 through the detail presenter, and the
        // fourth click requests a fresh list. This handler never resets replaceIndex or refills
        // replaceTasks itself; the new list from listNowTasks goes to ReplaceTasksCallback.
        View replaceView = Utils.findRequiredView(view, R.id.replace, "field 'replace' and method 'replace'");
        taskDetailsActivity.replace = replaceView;
        this.replaceView = replaceView;
        replaceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                if (AppHelper.checkLogin(taskDetailsActivity)) {
                    // show the next cached task, or fetch a new batch when all were shown
                    if (taskDetailsActivity.replaceIndex < taskDetailsActivity.replaceTasks.size()) {
                        ((TaskDetailPresenter) taskDetailsActivity.presenter).loadDetail(taskDetailsActivity.replaceTasks.get(taskDetailsActivity.replaceIndex).getId().toString());
                        taskDetailsActivity.replaceIndex++;
                    } else {
                        ReplacePresenter replacePresenter = taskDetailsActivity.replacePresenter;
                        TaskApi api = replacePresenter.model;
                        // When the replace presenter has no model, the click does nothing, with no
                        // request and no message.
                        if (api != null) {
                            UiUtils.subscribeOnMain(api.listNowTasks(), new ReplaceTasksCallback(replacePresenter));
                        }
                    }
                }
            }
        });
        taskDetailsActivity.replace_iv = Utils.findRequiredViewAsType(view, R.id.replace_iv, "field 'replace_iv'", GifImageView.class);

        View sendMsgView = Utils.findRequiredView(view, R.id.sendMsg, "field 'sendMsg' and method 'sendMsg'");
        taskDetailsActivity.sendMsg = sendMsgView;
        this.sendMsgView = sendMsgView;
        sendMsgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // Sharing needs the loaded detail, because it passes both the publisher id as a
                // string and the task object from it.
                if (taskDetailsActivity.taskDetail != null) {
                    AppHelper.shareTask(taskDetailsActivity, StrUtils.newBuilder("").append(taskDetailsActivity.taskDetail.getUserId()).toString(), taskDetailsActivity.taskDetail.getTask(), 2);
                }
            }
        });
        taskDetailsActivity.signTv = Utils.findRequiredViewAsType(view, R.id.sign_tv, "field 'signTv'", TextView.class);

        View followTvView = Utils.findRequiredView(view, R.id.follow_tv, "field 'follow_tv' and method 'follow'");
        TextView followTv = Utils.castView(followTvView, R.id.follow_tv, "field 'follow_tv'", TextView.class);
        this.followTvView = followTvView;
        followTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // A null status means the detail status is not known yet, and the tap is ignored.
                Integer status = taskDetailsActivity.status;
                if (status != null) {
                    // For any status except TASK_STATUS_UN and TASK_STATUS_PASS, the contact
                    // lookup runs. Those two statuses get the warning instead.
                    if (TaskStatus.getStatus(status) != TaskStatus.TASK_STATUS_UN && TaskStatus.getStatus(taskDetailsActivity.status) != TaskStatus.TASK_STATUS_PASS) {
                        // A new ContactPresenter is made on each tap, and its result goes to
                        // ContactCallback. The loading dialog is shown after the query starts, and
                        // this handler never dismisses it.
                        new ContactPresenter(new ContactCallback(taskDetailsActivity)).query(taskDetailsActivity.taskId);
                        taskDetailsActivity.loadingDialog.show();
                    } else {
                        UiUtils.showWarning("\u62a5\u540d\u540e\u624d\u80fd\u8054\u7cfb\u60ac\u8d4f\u4e3b\u54e6~");
                    }
                }
            }
        });

        View copyTvView = Utils.findRequiredView(view, R.id.copy_tv, "field 'copy_tv' and method 'copy_tv'");
        TextView copyTv = Utils.castView(copyTvView, R.id.copy_tv, "field 'copy_tv'", TextView.class);
        this.copyTvView = copyTvView;
        copyTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // Copies the task's own id (getId), not the publisher id, as a string, then shows
                // the success toast. Nothing happens before the detail has loaded.
                if (taskDetailsActivity.taskDetail != null) {
                    CommonUtils.copyToClipboard(taskDetailsActivity, StrUtils.newBuilder("").append(taskDetailsActivity.taskDetail.getId()).toString());
                    UiUtils.showBottomSuccessToast("\u5df2\u590d\u5236");
                }
            }
        });

        // Shares the activity's submit_layout handler with submit_layout above, so both views
        // trigger the same method.
        View modifyLayoutView = Utils.findRequiredView(view, R.id.modify_layout, "field 'modify_layout' and method 'submit_layout'");
        taskDetailsActivity.modify_layout = Utils.castView(modifyLayoutView, R.id.modify_layout, "field 'modify_layout'", FrameLayout.class);
        this.modifyLayoutView = modifyLayoutView;
        modifyLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                taskDetailsActivity.submit_layout(view2);
            }
        });

        taskDetailsActivity.countdown_time_tv = Utils.findRequiredViewAsType(view, R.id.countdown_time_tv, "field 'countdown_time_tv'", TextView.class);
        // comment_empty_layout is kept as a plain View, with no cast.
        taskDetailsActivity.comment_empty_layout = Utils.findRequiredView(view, R.id.comment_empty_layout, "field 'comment_empty_layout'");
        taskDetailsActivity.comment_emptyRecyclerView = Utils.findRequiredViewAsType(view, R.id.comment_emptyRecyclerView, "field 'comment_emptyRecyclerView'", EmptyRecyclerView.class);
        TextView toastTv = Utils.findRequiredViewAsType(view, R.id.toast_tv, "field 'toast_tv'", TextView.class);

        View moreCommentView = Utils.findRequiredView(view, R.id.more_comment, "field 'more_comment' and method 'more_comment'");
        taskDetailsActivity.more_comment = Utils.castView(moreCommentView, R.id.more_comment, "field 'more_comment'", TextView.class);
        this.moreCommentView = moreCommentView;
        moreCommentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // Opens the full comment list with the current taskId as the "taskId" extra. There
                // is no login or detail check on this path.
                Intent intent = new Intent(taskDetailsActivity, MoreCommentListActivity.class);
                intent.putExtra("taskId", taskDetailsActivity.taskId);
                taskDetailsActivity.startActivity(intent);
            }
        });
        taskDetailsActivity.official_tips_tv = Utils.findRequiredViewAsType(view, R.id.official_tips_tv, "field 'official_tips_tv'", TextView.class);
        taskDetailsActivity.audit_time_tv = Utils.findRequiredViewAsType(view, R.id.audit_time_tv, "field 'audit_time_tv'", TextView.class);

        View wantDoIvView = Utils.findRequiredView(view, R.id.want_do_iv, "field 'want_do_iv' and method 'want_do_iv'");
        taskDetailsActivity.want_do_iv = Utils.castView(wantDoIvView, R.id.want_do_iv, "field 'want_do_iv'", ImageView.class);
        this.wantDoIvView = wantDoIvView;
        wantDoIvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // The self-check runs only when both the detail and App.userInfo are present. If
                // either is missing, the code falls through and still sends the add or cancel
                // request.
                if (taskDetailsActivity.taskDetail != null) {
                    UserAccount user = App.userInfo;
                    if (user != null && user.getId().equals(StrUtils.newBuilder("").append(taskDetailsActivity.taskDetail.getUserId()).toString())) {
                        UiUtils.showWarning("\u4e0d\u80fd\u52a0\u5165\u81ea\u5df1\u7684\u4efb\u52a1\u54e6~");
                        return;
                    }
                }
                IntentionCallback callback = new IntentionCallback(taskDetailsActivity);
                // intentionTask decides the direction: true sends cancelIntention wrapped in
                // FlagResultCallback, false sends addIntention wrapped in SubmitResultCallback.
                // Both report to the same IntentionCallback. The flag itself is not flipped here.
                if (taskDetailsActivity.intentionTask) {
                    TaskDetailPresenter presenter = (TaskDetailPresenter) taskDetailsActivity.presenter;
                    String taskId = taskDetailsActivity.taskId;
                    // presenter.model is cast to TaskModel because the intention calls are only
                    // reached through that type.
                    UiUtils.subscribeOnMain(((TaskModel) presenter.model).cancelIntention(taskId), new FlagResultCallback(presenter, callback));
                } else {
                    TaskDetailPresenter presenter = (TaskDetailPresenter) taskDetailsActivity.presenter;
                    String taskId = taskDetailsActivity.taskId;
                    UiUtils.subscribeOnMain(((TaskModel) presenter.model).addIntention(taskId), new SubmitResultCallback(presenter, callback));
                }
            }
        });
        taskDetailsActivity.superiorTaskView = Utils.findRequiredViewAsType(view, R.id.superior_task_view, "field 'superiorTaskView'", RelationView.class);
        taskDetailsActivity.subordinateTaskView = Utils.findRequiredViewAsType(view, R.id.subordinate_task_view, "field 'subordinateTaskView'", RelationView.class);
        taskDetailsActivity.subordinate_layout = Utils.findRequiredViewAsType(view, R.id.subordinate_layout, "field 'subordinate_layout'", LinearLayout.class);
        taskDetailsActivity.superior_layout = Utils.findRequiredViewAsType(view, R.id.superior_layout, "field 'superior_layout'", LinearLayout.class);

        View subordinateWantDoIvView = Utils.findRequiredView(view, R.id.subordinate_want_do_iv, "field 'subordinate_want_do_iv' and method 'subordinate_want_do_iv'");
        taskDetailsActivity.subordinate_want_do_iv = Utils.castView(subordinateWantDoIvView, R.id.subordinate_want_do_iv, "field 'subordinate_want_do_iv'", ImageView.class);
        this.subordinateWantDoIvView = subordinateWantDoIvView;
        subordinateWantDoIvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // Works like the want_do_iv handler, but is driven by the subordinateTask JSON
                // fields "userId", "intentionTask" and "id". Unlike that handler, it does nothing
                // at all while subordinateTask is null.
                if (taskDetailsActivity.subordinateTask != null) {
                    UserAccount user = App.userInfo;
                    if (user != null
                            && user.getId().equals(StrUtils.newBuilder("").append(taskDetailsActivity.subordinateTask.getString("userId")).toString())) {
                        UiUtils.showWarning("\u4e0d\u80fd\u52a0\u5165\u81ea\u5df1\u7684\u4efb\u52a1\u54e6~");
                    } else {
                        // Results go to IntentionTaskResultCallback rather than IntentionCallback,
                        // so the subordinate task and the main task are updated through separate
                        // callbacks.
                        IntentionTaskResultCallback callback = new IntentionTaskResultCallback(taskDetailsActivity);
                        // getBooleanValue returns false when "intentionTask" is missing, so a task
                        // without the key is treated as not yet added and gets addIntention.
                        if (taskDetailsActivity.subordinateTask.getBooleanValue("intentionTask")) {
                            TaskDetailPresenter presenter = (TaskDetailPresenter) taskDetailsActivity.presenter;
                            String id = taskDetailsActivity.subordinateTask.getString("id");
                            UiUtils.subscribeOnMain(((TaskModel) presenter.model).cancelIntention(id), new FlagResultCallback(presenter, callback));
                        } else {
                            TaskDetailPresenter presenter = (TaskDetailPresenter) taskDetailsActivity.presenter;
                            String id = taskDetailsActivity.subordinateTask.getString("id");
                            UiUtils.subscribeOnMain(((TaskModel) presenter.model).addIntention(id), new SubmitResultCallback(presenter, callback));
                        }
                    }
                }
            }
        });
        taskDetailsActivity.area_tv = Utils.findRequiredViewAsType(view, R.id.area_tv, "field 'area_tv'", TextView.class);

        View backView = Utils.findRequiredView(view, R.id.back, "method 'back'");
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // The back button only finishes the activity; it does not call unbind.
                taskDetailsActivity.finish();
            }
        });

        View titleRightIvView = Utils.findRequiredView(view, R.id.title_right_iv, "method 'title_right_iv'");
        this.titleRightIvView = titleRightIvView;
        titleRightIvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // bottom popup menu with the task's extra actions
                View rootView = taskDetailsActivity.rootView;
                // The menu layout is inflated with no parent and not attached. Because its root
                // layout params are not applied, the window width is set to MATCH_PARENT
                // explicitly below. A fresh popup is inflated on every tap.
                View popupView = LayoutInflater.from(taskDetailsActivity).inflate(2131493104, null, false);
                PopupWindow window = UiUtils.createPopupWindow(taskDetailsActivity, popupView);
                window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                // The popup is anchored to the activity's rootView at the bottom with zero
                // offsets, so it sits along the bottom edge.
                window.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                View cancelView = popupView.findViewById(2131296508);
                View shareView = popupView.findViewById(2131297645);
                View reportView = popupView.findViewById(2131297600);
                View refreshView = popupView.findViewById(2131297584);
                View complainView = popupView.findViewById(2131296847);
                UserAccount user = App.userInfo;
                // The complain entry is hidden unless a user is logged in and
                // isAlreadyWithdrawAsset returns true; a null user hides it too.
                if (user == null || !user.isAlreadyWithdrawAsset()) {
                    complainView.setVisibility(View.GONE);
                }
                // One listener serves all five entries. It receives the window plus the share,
                // report, refresh and complain views, with the activity passed twice; cancelView
                // is not among the views passed in.
                MoreMenuClickListener menuListener = new MoreMenuClickListener(taskDetailsActivity, window, shareView, taskDetailsActivity, reportView, refreshView, complainView);
                cancelView.setOnClickListener(menuListener);
                shareView.setOnClickListener(menuListener);
                reportView.setOnClickListener(menuListener);
                refreshView.setOnClickListener(menuListener);
                complainView.setOnClickListener(menuListener);
            }
        });
    }

    @Override
    public void unbind() {
        TaskDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as cleared even if a later step throws.
        this.target = null;
        // Every activity field the constructor assigned is nulled here, and nothing else, so the
        // activity stops holding these views.
        target.scrollView = null;
        target.task_step_view = null;
        target.bottom_layout = null;
        target.title_tv = null;
        target.title_layout = null;
        target.id_tv = null;
        target.earned_tv = null;
        target.taskId_tv = null;
        target.head_iv = null;
        target.currentStock_tv = null;
        target.table1_tv = null;
        target.table3_tv = null;
        target.taskTime_tv = null;
        target.checkTime_tv = null;
        target.device_tv = null;
        target.task_step_tv = null;
        target.icon_android = null;
        target.icon_iphone = null;
        target.money_tv = null;
        target.task_remark_title = null;
        target.task_remark = null;
        target.hosting_tv = null;
        target.submitLayout = null;
        target.tipsLayout = null;
        target.replaceLayout = null;
        target.signLayout = null;
        target.bottom_tips_tv = null;
        target.submit_tv = null;
        target.num_tv = null;
        target.vip_iv = null;
        target.replace = null;
        target.replace_iv = null;
        target.sendMsg = null;
        target.signTv = null;
        target.modify_layout = null;
        target.countdown_time_tv = null;
        target.comment_empty_layout = null;
        target.comment_emptyRecyclerView = null;
        target.more_comment = null;
        target.official_tips_tv = null;
        target.audit_time_tv = null;
        target.want_do_iv = null;
        target.superiorTaskView = null;
        target.subordinateTaskView = null;
        target.subordinate_layout = null;
        target.superior_layout = null;
        target.subordinate_want_do_iv = null;
        target.area_tv = null;

        // The anonymous listeners hold the activity and this binding. Setting each to null breaks
        // that link from the views, and the View fields are dropped too. All thirteen views with
        // listeners are handled, ending with titleRightIvView.
        this.headIvView.setOnClickListener(null);
        this.headIvView = null;
        this.submitLayoutView.setOnClickListener(null);
        this.submitLayoutView = null;
        this.signLayoutView.setOnClickListener(null);
        this.signLayoutView = null;
        this.replaceView.setOnClickListener(null);
        this.replaceView = null;
        this.sendMsgView.setOnClickListener(null);
        this.sendMsgView = null;
        this.followTvView.setOnClickListener(null);
        this.followTvView = null;
        this.copyTvView.setOnClickListener(null);
        this.copyTvView = null;
        this.modifyLayoutView.setOnClickListener(null);
        this.modifyLayoutView = null;
        this.moreCommentView.setOnClickListener(null);
        this.moreCommentView = null;
        this.wantDoIvView.setOnClickListener(null);
        this.wantDoIvView = null;
        this.subordinateWantDoIvView.setOnClickListener(null);
        this.subordinateWantDoIvView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.titleRightIvView.setOnClickListener(null);
        this.titleRightIvView = null;
    }
}
