/*
 * Task management screen: six status pages in a ViewPager under a sliding tab bar, plus a publish
 * button the user can drag around. initView builds the pages in a fixed order, opens the "index"
 * extra (default 1), registers ReportNoticeHelper for the check notice id and resets an unread
 * counter. onInitData requests the task-manage data through TaskManageSubscriber. onPageSelected
 * re-queries a status count when its counter is positive and zeroes it, and onTouch separates
 * drags of the publish button from taps.
 */
package com.zx.core.code.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jojo.android.zxlib.view.tablayout.SlidingTabLayout;
import com.tencent.qcloud.tim.uikit.UnReadManager;
import com.tencent.qcloud.tim.uikit.config.SysUserConfig;
import com.fenberel.android.darenbang.R;

import app.activity.callback.ManageTaskCountCallback;
import app.task.manage.status.FailedTaskPage;
import app.task.manage.status.OffShelfTaskPage;
import app.task.manage.status.StoppedTaskPage;
import app.task.manage.status.TaskManagerFragment;
import app.task.manage.status.ViolationTaskPage;
import app.task.manage.status.WaitingTaskPage;
import app.constant.TaskStatus;
import app.api.TaskApi;
import com.app.main.core.ui.mvp.presenter.ManageTaskPresenter;
import com.app.main.core.ui.mvp.presenter.TaskManageSubscriber;
import app.helper.ReportNoticeHelper;
import lib.adapter.TabPagerAdapter;
import lib.base.BaseFragment;
import lib.base.mvp.BasePresenter;
import app.util.AppHelper;
import app.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class ManageTaskActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnTouchListener {
    @BindView(R.id.tablayout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.publish_iv)
    public View publish_iv;
    /**
     * Index into fragments, 0 to 5.
     */
    public int currentPage;
    /**
     * The order defines the indices used in onPageSelected: 2 stopped, 3 failed, 4 off-shelf, 5
     * violation.
     */
    public List<BaseFragment> fragments = new ArrayList<>();
    public ReportNoticeHelper taskManager;
    /**
     * Each counter is read and reset by onPageSelected; a positive value makes selecting its page
     * query that status again.
     */
    public int stopCount;
    public int leaveCount;
    public int frozenCount;
    public int failCount;

    @Override
    public void initView() {
        // Without the extra, page 1, the TaskManagerFragment, is shown first.
        currentPage = getIntent().getIntExtra("index", 1);
        // Cleared first so building the view again does not add a second set of six pages.
        fragments.clear();
        fragments.add(new WaitingTaskPage());
        fragments.add(new TaskManagerFragment());
        fragments.add(new StoppedTaskPage());
        fragments.add(new FailedTaskPage());
        fragments.add(new OffShelfTaskPage());
        fragments.add(new ViolationTaskPage());
        viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        tabLayout.setViewPager(viewpager);
        viewpager.setCurrentItem(currentPage);

        taskManager = new ReportNoticeHelper();
        // Registered here and unregistered in onDestroy, which null-checks in case initView never
        // ran.
        taskManager.register(SysUserConfig.CHECK_NOTICE.getId());
        UnReadManager.getInstance().setUncheck(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_manage_task;
    }

    @Override
    public boolean useDefaultTitleBar() {
        return true;
    }

    @Override
    public void initListener() {
        publish_iv.setOnTouchListener(this);
        viewpager.addOnPageChangeListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, then the same result is passed to AppHelper.onImageResult.
        AppHelper.onImageResult(requestCode, resultCode, data);
    }
    @Override
    public void onDestroy() {
        if (taskManager != null) taskManager.unregister();
        super.onDestroy();
    }
    @Override
    public BasePresenter createPresenter() {
        // The presenter receives a ManageTaskCountCallback wrapping this activity rather than the
        // activity itself.
        return new ManageTaskPresenter(new ManageTaskCountCallback(ManageTaskActivity.this));
    }

    @Override
    public void onInitData() {
        ManageTaskPresenter manageTaskPresenter = (ManageTaskPresenter) presenter;
        TaskApi taskApi = manageTaskPresenter.model;
        if (taskApi != null) {
            // With no model, no request is made and the page counts are not loaded.
            AppHelper.subscribeOnMain(taskApi.getTaskManage(), new TaskManageSubscriber(manageTaskPresenter));
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        currentPage = i;
        // Keeps the tab bar in step when the page changes by swiping.
        if (tabLayout != null)
            tabLayout.setCurrentTab(i);
        switch (i) {
            case 2:
                // Each counter is zeroed before its query, so one positive value causes one query:
                // stopCount 3 becomes 0 and TASK_STOP is queried once, and reselecting page 2
                // queries nothing until the counter is positive again. Pages 0 and 1 never query.
                if (stopCount > 0) {
                    stopCount = 0;
                    ((ManageTaskPresenter) presenter).queryCount(TaskStatus.TASK_STOP);
                }
                break;
            case 3:
                if (failCount > 0) {
                    failCount = 0;
                    ((ManageTaskPresenter) presenter).queryCount(TaskStatus.TASK_FAIL);
                }
                break;
            case 4:
                if (leaveCount > 0) {
                    leaveCount = 0;
                    ((ManageTaskPresenter) presenter).queryCount(TaskStatus.TASK_LEAVE_MARKET);
                }
                break;
            case 5:
                if (frozenCount > 0) {
                    frozenCount = 0;
                    ((ManageTaskPresenter) presenter).queryCount(TaskStatus.TASK_FROZEN);
                }
                break;

        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Drag state for the publish button, kept across the events of one gesture.
     */
    public float downX;
    public float downY;
    public boolean isMoved;


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Raw screen coordinates stay stable while the view itself moves under the finger.
            downX = event.getRawX();
            downY = event.getRawY();
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            Logger.debug(Logger.TAG, new StringBuilder()
                    .append("移动中 X:")
                    .append(Math.abs(event.getRawX() - downX))
                    .append("  Y:")
                    .append(Math.abs(event.getRawY() - downY))
                    .toString());
            // A move counts as a drag only past 10 px on either axis; a finger drifting 6 px
            // across and 8 px down stays a tap.
            if (Math.abs(event.getRawX() - downX) > 10 || Math.abs(event.getRawY() - downY) > 10) {//这里是避免误操作的一个偏移量
                isMoved = true;
                //处理View的移动.
                view.setX(view.getX() + event.getX() - view.getWidth() / 2);
                view.setY(view.getY() + event.getY() - view.getHeight() / 2);
            }
        }
        // After a drag, returning true consumes the UP so the view does not treat it as a click
        // and the publish screen is not opened; isMoved is reset for the next gesture.
        if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            Logger.debug(Logger.TAG, "抬起手指");
            if (isMoved) {
                Logger.debug(Logger.TAG, "移动后抬起手指");
                isMoved = false;
                return true;
            }
        }

        // Returning false lets the view's own touch handling run, so an undragged tap reaches the
        // click listener.
        return false;
    }
}
