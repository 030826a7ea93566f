/*
 * Shows and edits the steps of a task being published and hands the result back to the caller.
 * initView reads a TaskWithSteps and an editMode from the intent. Its step list is the same object
 * the StepAdapter displays, so drag, swipe and dialog edits all act on that one list. Tagged views
 * open the step dialog for a new step of a given type, and tapping a row reopens it on that step.
 * Going back saves a local draft in modes 0 and 2. A successful submit through the presenter
 * deletes the draft and posts a TASK_PUBLISH_SUCCESS event.
 */
package com.zx.core.code.activity.publishtask;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;
import com.zx.core.code.activity.BaseActivity;
import com.zx.core.code.dialog.AA_PublishStepDialog;

import app.feedback.ui.ConfirmDialog;
import app.adapter.StepAdapter;
import app.entity.Task;
import app.entity.TaskStep;
import app.entity.TaskWithSteps;
import app.api.step.StepSettingPresenter;
import app.api.step.StepSettingView;
import app.helper.EventMessage;
import app.util.AppHelper;
import app.util.AppContext;
import app.util.DbManager;
import app.util.Logger;
import app.util.ToastUtils;
import common.util.CommonUtils;
import app.db.dao.DbUtils;
import app.db.core.DbInstance;
import lib.base.mvp.BasePresenter;
import app.util.StrUtils;

import io.reactivex.functions.Consumer;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
发布任务--步骤设置
 */
public class StepSettingActivity extends BaseActivity implements OnItemMoveListener, OnItemStateChangedListener, View.OnClickListener, AA_PublishStepDialog.StepCallback, StepAdapter.OnStepListener,StepSettingView {
    @BindView(2131296547)
    public ImageView check_iv;
    @BindView(2131297830)
    public SwipeRecyclerView swipe_recyclerview;
    public PopupWindow popupWindow;
    public AA_PublishStepDialog publishStepDialog;
    public StepAdapter adapter;
    public ConfirmDialog confirmDialog;
    /**
     * Shared with adapter.data. After every move or removal, each step's sort equals its index.
     */
    public ArrayList<TaskStep> steps;
    public TaskWithSteps addTask;
    //是否编辑模式
    public int editMode;

    /**
     * Used when the intent carries no editMode extra.
     */
    public static final int defaultEditMode = 0;

    @Override
    public int getLayoutId() {
        return 2131493014;
    }

    @Override
    public void onInitData() {

    }

    @Override
    public void initView() {

        addTask = (TaskWithSteps) getIntent().getSerializableExtra("addTask");
        editMode = getIntent().getIntExtra("editMode", defaultEditMode);
        // Without a task the screen shows a toast and closes after 1000 ms through the app
        // handler; the early return skips the list setup.
        if (addTask == null) {
            ToastUtils.showBottomErrorToast("找不到任务！");
            AppContext.getInstance().handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000L);
            return;
        }


        if (addTask.getSteps() != null) {
            // The cast requires getSteps() to return an ArrayList; any other List type throws
            // ClassCastException here.
            steps = (ArrayList<TaskStep>) addTask.getSteps();
        } else {
            steps = new ArrayList<>();
        }

        // Modes 1 and 2 start with check_iv selected, and the next line picks one of two images
        // from that selected state.
        if (editMode == 2 || editMode == 1) {
            check_iv.setSelected(true);
        }

        check_iv.setImageResource(check_iv.isSelected() ? 2131558503 : 2131558504);
        swipe_recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        //拖动排序
        swipe_recyclerview.setLongPressDragEnabled(true); // 长按拖拽
        swipe_recyclerview.setItemViewSwipeEnabled(true); // 侧滑删除

        adapter = new StepAdapter(this);
        // The adapter gets the same list instance, so each change to steps must be followed by the
        // matching notify call for the rows to update.
        adapter.data = steps;
        swipe_recyclerview.setAdapter(adapter);
        confirmDialog = new ConfirmDialog(this);


        // One dialog is built here and reused for every add and edit.
        publishStepDialog = new AA_PublishStepDialog(this, 1);
    }

    @Override
    public void initListener() {

        swipe_recyclerview.setOnItemMoveListener(this);
        swipe_recyclerview.setOnItemStateChangedListener(this);

        adapter.listener = this;

        publishStepDialog.callback = this;
    }

    @Override
    public BasePresenter createPresenter() {
        return new StepSettingPresenter(this);
    }

    @Override
    public void showPleaseWait() {
        // Only this method shows the loading dialog; showSubmitting and showUploadingImage just
        // change the message of the dialog already showing.
        loadingDialog.setMessage("请稍后...");
        loadingDialog.show();
    }

    @Override
    public void showSubmitting() {
        this.loadingDialog.setMessage("正在提交..");
    }

    @Override
    public void showUploadingImage() {
        loadingDialog.setMessage("图片上传中...");
    }

    @Override
    public void onSuccess(Object result) {
        onSuccess();
    }

    @Override
    public void onSubmitError(int code, String msg) {
        loadingDialog.cancel();
        // Code 1110 means the balance is too low, so the recharge screen opens along with a toast;
        // any other code shows the server message.
        if (code == 1110) {
            AppHelper.openRecharge(this, 2, null, true);
            ToastUtils.showBottomDarkToast("您的余额不足，请充值！");
        } else {
            ToastUtils.showBottomDarkToast("悬赏提交失败：" + msg);
        }

    }

    public void onSuccess() {

        loadingDialog.cancel();
        ToastUtils.showBottomDarkToast("悬赏已提交，审核成功后将自动上架！");

        //清空本地草稿

        DbManager.getDbInstance().deleteByColumn(Task.class, "dbId", addTask.getTask().getDbId());
        DbManager.getDbInstance().deleteByColumn(TaskStep.class, "dbId", addTask.getTask().getDbId());

        CommonUtils.remove(this, "superiorTaskId_" + addTask.getTask().getDbId());
        CommonUtils.remove(this, "superiorTaskName_" + addTask.getTask().getDbId());

        // RESULT_OK tells the caller the task was submitted, unlike the 2001 that onBackPressed
        // sends.
        setResult(RESULT_OK);
        finish();

        StrUtils.postEvent("TASK_PUBLISH_SUCCESS", null, EventBus.getDefault());
    }

    public final void saveSteps(List<TaskStep> steps) {

        // Both the step rows and the task row with this dbId are deleted before the given steps
        // are written. With a null list only the deletions happen.
        DbManager.getDbInstance().deleteByColumn(TaskStep.class, "dbId", addTask.getTask().getDbId());

        DbManager.getDbInstance().deleteByColumn(Task.class, "dbId", addTask.getTask().getDbId());

        DbInstance db = DbManager.getDbInstance();
        // The save is synchronized on the shared DbInstance; an SQLException is logged and not
        // rethrown, so the caller cannot tell whether the save failed.
        synchronized (db) {
            if (steps != null) {
                try {
                    DbUtils.getDao(db.getConnection(), TaskStep.class).saveAll(steps);
                } catch (SQLException e) {
                    Logger.error(Logger.TAG, e);
                }
            }
        }
    }

    public final void resetSortOrder() {
        // Sort is rewritten from list position. Removing index 1 from three steps leaves the other
        // two with sorts 0 and 1.
        for (int i = 0; i < steps.size(); i++) {
            steps.get(i).setSort(i);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to AppHelper.onImageResult, including the image picker's
        // result under request code 188.
        AppHelper.onImageResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // keep the steps as a local draft unless editing a published task
        if (editMode == 0 || editMode == 2) {
            saveSteps(steps);
        }
        // 2001 is returned whether or not a draft was saved, which lets the caller tell a back
        // press from a submit.
        setResult(2001);
        finish();
    }

    @Override
    public void onClick(View v) {


        // Views without a tag are ignored. The popup is dismissed after any tagged tap, even when
        // the tag matches none of the strings.
        if (v.getTag() != null) {
            String tp = v.getTag().toString();
            // the view's tag selects the type of step to add
            if (tp.equals(getString(2131755326))) {
                publishStepDialog.showStep(1, null);
            } else if (tp.equals(getString(2131755327))) {
                publishStepDialog.showStep(2, null);
            } else if (tp.equals(getString(2131755325))) {
                publishStepDialog.showStep(3, null);
            } else if (tp.equals(getString(2131755321))) {
                publishStepDialog.showStep(4, null);
            } else if (tp.equals(getString(2131755324))) {
                publishStepDialog.showStep(5, null);
            } else if (tp.equals(getString(2131755322))) {
                publishStepDialog.showStep(6, null);
            } else if (tp.equals(getString(2131755323))) {
                publishStepDialog.showStep(7, null);
            }

            if (popupWindow != null) {
                popupWindow.dismiss();

            }
        }
    }


    // Drag to sort: the two rows change places and every step's sort follows its new position.
    @Override
    public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        int from = srcHolder.getAdapterPosition();
        int to = targetHolder.getAdapterPosition();
        Collections.swap(steps, from, to);
        adapter.notifyItemMoved(from, to);
        resetSortOrder();
        return true;
    }

    // Swipe to delete: the step leaves the list and the rest are renumbered.
    @Override
    public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
        // The adapter position is read before removal, and notifyItemRemoved must use that same
        // index.
        int position = srcHolder.getAdapterPosition();
        steps.remove(position);
        adapter.notifyItemRemoved(position);
        resetSortOrder();
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    }

    // A tapped step opens the step dialog on that step, which it then edits in place.
    @Override
    public void onEditStep(int position, TaskStep step) {
        publishStepDialog.showStep(step.getType(), step);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMsg(final EventMessage eventMessage) {


        // Only "request_select_img" messages are handled; this runs on the main thread as the
        // Subscribe annotation requires.
        if ("request_select_img".equals(eventMessage.type)) {


            RxPermissions  rxPermissions = new RxPermissions(this);

            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    // The picker result returns under request code 188 and reaches
                    // AppHelper.onImageResult through onActivityResult.
                    AppHelper.createImagePicker(StepSettingActivity.this, 1).forResult(188);
                }
            });


        }
    }
}
