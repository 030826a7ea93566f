package com.zx.core.code.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jojo.android.zxlib.view.tablayout.SlidingTabLayout;
import com.tencent.qcloud.tim.uikit.UnReadManager;
import com.tencent.qcloud.tim.uikit.config.SysUserConfig;

import app.activity.callback.MyTaskListener;
import app.constant.TaskStatus;
import app.task.list.FailedTaskFragment;
import app.task.list.OngoingTaskFragment;
import app.task.list.PassedTaskFragment;
import app.task.list.PendingReviewFragment;
import app.helper.ActivityResultHelper;
import app.helper.ReportNoticeHelper;
import modules.app.core.code.task.mvp.TaskRepository;
import modules.app.core.code.task.mvp.presenter.MyTaskPresenter;
import modules.app.core.code.task.mvp.presenter.TaskCountSubscriber;
import modules.app.core.code.task.mvp.presenter.TaskListSubscriber;
import lib.adapter.TabPagerAdapter;
import lib.base.BaseFragment;
import lib.base.mvp.BasePresenter;
import app.util.AppHelper;
import app.util.StrUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的任务Activity
 *
 */
public class MyTaskActivity extends BaseActivity {
    /**
     * Pages are kept in pager order: 0 ongoing, 1 pending review, 2 passed, 3 failed.
     * onPageSelected relies on positions 0, 2 and 3.
     */
    public List<BaseFragment> fragments = new ArrayList<BaseFragment>();

    /**
     * These are not assigned in this class, apart from being reset to zero in onPageSelected.
     */
    public int successCount;
    public int failCount;
    public int wantDoCount;
    public ReportNoticeHelper noticePresenter;
    @BindView(2131297838)
    public SlidingTabLayout tabLayout;
    @BindView(2131298112)
    public ViewPager viewpager;

    @BindView(2131298122)
    public ViewGroup want_do_layout;

    @BindView(2131298123)
    public TextView want_do_tv;

    @Override
    public void initView() {
        // Clearing first keeps a repeated initView from adding the four fragments twice.
        fragments.clear();
        fragments.add(new OngoingTaskFragment());
        fragments.add(new PendingReviewFragment());
        fragments.add(new PassedTaskFragment());
        fragments.add(new FailedTaskFragment());
        viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        tabLayout.setViewPager(viewpager);

        noticePresenter = new ReportNoticeHelper();
        noticePresenter.start(SysUserConfig.TASK_NOTICE.getId());
        // Opening this screen resets the unread task count to zero.
        UnReadManager.getInstance().setUnreadTask(0);

        AppHelper.startPulseAnimation(want_do_layout);
    }

    @Override
    public void initListener() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Keeps the tab strip in step with the pager and reloads the passed or failed list
            // only while its count is above zero. The want-to-join bubble shows only on the first
            // tab.
            @Override
            public void onPageSelected(int position) {
                if(tabLayout != null) {
                    tabLayout.setCurrentTab(position);
                }

                TaskStatus status = null;
                // The count is zeroed before loading, so selecting the same tab again does not
                // reload until the count is set again.
                if (position == 2 && successCount > 0) {
                    successCount = 0;
                    status = TaskStatus.WORKING_SUCCESS;
                } else if (position == 3 && failCount > 0) {
                    failCount = 0;
                    status = TaskStatus.WORKING_FAIL;
                }
                if (null != status)
                    ((MyTaskPresenter) presenter).loadByStatus(status);
                if (position == 0 && wantDoCount > 0) {
                    want_do_layout.setVisibility(View.VISIBLE);
                    // For example, a wantDoCount of 3 shows "想报名3".
                    want_do_tv.setText(StrUtils.newBuilder("想报名").append(wantDoCount).toString());
                } else {
                    want_do_layout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultHelper.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * The notice helper is released before the base teardown. It is null only if initView never
     * ran.
     */
    @Override
    public void onDestroy() {
        if (noticePresenter != null) {
            noticePresenter.stop();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return 2131492951;
    }

    @Override
    public BasePresenter createPresenter() {
        return new MyTaskPresenter(new MyTaskListener(this));
    }

    /**
     * The task list is fetched once here. A null model skips the request without any message.
     */
    @Override
    public void onInitData() {
        // 获取当前用户的任务列表
        MyTaskPresenter taskPresenter = (MyTaskPresenter) this.presenter;
        TaskRepository repository = taskPresenter.model;
        if (repository != null) {
            AppHelper.subscribeOnMain(repository.getWorkerTasks(), new TaskListSubscriber(taskPresenter));
        }
    }


    /**
     * The intention count is fetched again on every resume, not only on first load.
     */
    @Override
    public void onResume() {
        super.onResume();
        MyTaskPresenter taskPresenter = (MyTaskPresenter) this.presenter;
        TaskRepository repository = taskPresenter.model;
        if (repository != null) {
            AppHelper.subscribeOnMain(repository.getIntentionCount(), new TaskCountSubscriber(taskPresenter));
        }
    }
}
