/*
 * Shows one task's audit entries in three pager tabs (pending, passed, failed) and runs a
 * batch-approve mode on the pending tab. The task comes from the "managerTask" intent extra.
 * initView builds the three CheckListFragment pages and links the tab bar to the pager.
 * initListener wires page changes, select-all and approve-selected. The batchMode flag is shared
 * state: setBatchMode pushes it into the title button, the bottom bar, the pending fragment and
 * its adapter, and back presses and event messages turn it off. The selection lives in the pending
 * adapter's selectedItems map, keyed by order id, which select-all fills and the select-update
 * event reads back.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jojo.android.zxlib.view.checkbox.SmoothCheckBox;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.tencent.qcloud.tim.uikit.R;

import app.adapter.CheckListAdapter;
import app.api.TaskApi;
import app.api.check.CheckCallback;
import app.api.check.CheckPresenter;
import app.api.check.CheckView;
import app.constant.TaskStatus3;
import app.entity.AuditInfo;
import app.entity.BatchCheckRequest;
import app.entity.TaskStats;
import app.helper.EventMessage;
import app.home.check.CheckListFragment;
import lib.base.BaseFragment;
import lib.base.mvp.BasePresenter;
import app.base.view.BaseView;
import lib.adapter.TabPagerAdapter;
import app.util.AppHelper;
import app.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 审核列表页面
 * <p>
 * 选项：待审核、已通过、未通过
 */
public class TaskCheckListActivity extends BaseActivity {
    /**
     * Filled by the TaskCheckListActivity_ViewBinding constructor and set back to null by its
     * unbind, so setBatchMode checks two of these views for null before touching them.
     */
    @BindView(2131297836)
    public QMUITabSegment tabLayout;
    @BindView(2131298112)
    public ViewPager viewpager;

    @BindView(2131297418)
    public TextView oneClickPass_tv;
    @BindView(2131297417)
    public View oneClickPass_layout;
    @BindView(2131297692)
    public View selectAll;
    @BindView(2131297693)
    public TextView selectAll_tv;
    @BindView(2131297698)
    public SmoothCheckBox selectedCheckBox;
    @BindView(2131297944)
    public TextView title_right_tv;


    /**
     * Pages in tab order, handed to TabPagerAdapter in initView.
     */
    public List<BaseFragment> fragments = new ArrayList<>();
    public CheckListFragment pendingFragment;
    public CheckListFragment passFragment;
    public CheckListFragment failFragment;

    /**
     * Taken from the managerTask extra and copied into each fragment as typeId; it stays 0 when
     * the extra is missing.
     */
    public int taskId;

    /**
     * Also forwarded unchanged to ExportDataActivity when the title-right view is tapped on the
     * passed tab.
     */
    public TaskStats managerTask;


    @Override
    public int getLayoutId() {
        return 2131493021;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter of its own; the batch approve call borrows the pending fragment's presenter
        // and model.
        return null;
    }


    @Override
    public void onInitData() {
    }


    @Override
    public void initView() {
        managerTask = (TaskStats) getIntent().getSerializableExtra("managerTask");
        if (managerTask != null) {
            taskId = managerTask.getTask().getId();
            // Read from the extra but not used further in this method.
            int waitConfirm = managerTask.getWaitAuditCount();
        }

        // Clearing first stops a repeated initView from appending a second set of tabs. The add
        // order fixes tab positions 0 pending, 1 passed, 2 failed, which onPageSelected and the
        // title-right click handler depend on.
        fragments.clear();
        fragments.add(pendingFragment = new CheckListFragment());
        pendingFragment.title = "待审核";
        pendingFragment.typeId = taskId;
        // Each tab differs only in title and the status filter it passes to its fragment.
        pendingFragment.taskStatus = TaskStatus3.TASK_STATUS_SUBMIT.getStatus();

        fragments.add(passFragment = new CheckListFragment());
        passFragment.title = "已通过";
        passFragment.typeId = taskId;
        passFragment.taskStatus = TaskStatus3.TASK_STATUS_PASS.getStatus();

        fragments.add(failFragment = new CheckListFragment());
        failFragment.title = "未通过";
        failFragment.typeId = taskId;
        failFragment.taskStatus = TaskStatus3.TASK_STATUS_FAIL.getStatus();

        // init viewpager
        TabPagerAdapter pager = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pager);

        // init tab
        tabLayout.setDefaultNormalColor(getResources().getColor(2131099807));
        tabLayout.setDefaultSelectedColor(getResources().getColor(R.color.colorPrimaryDark));
        tabLayout.setTabTextSize(AppHelper.dpToPx(14));

        // Linked after the adapter is set, so the tab bar follows the three pages already in the
        // pager.
        tabLayout.setupWithViewPager(viewpager);
    }

    @Override
    public void initListener() {

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only tab 0 offers the batch toggle, and its bottom bar shows only in batch mode.
                // Tab 1 reuses the same title view as an export button, and tab 2 hides both.
                // Leaving tab 0 does not switch batch mode off, so returning to it restores the
                // "放弃" label and the bar.
                switch (position) {
                    case 0:
                        if (batchMode) {
                            title_right_tv.setText("放弃");
                        } else {
                            title_right_tv.setText("批量处理");
                        }
                        title_right_tv.setVisibility(View.VISIBLE);
                        oneClickPass_layout.setVisibility(batchMode ? View.VISIBLE : View.GONE);
                        break;
                    case 1:
                        title_right_tv.setText("导出数据");
                        title_right_tv.setVisibility(View.VISIBLE);
                        oneClickPass_layout.setVisibility(View.GONE);
                        break;
                    case 2:
                        title_right_tv.setVisibility(View.GONE);
                        oneClickPass_layout.setVisibility(View.GONE);
                        break;
                }
            }
        });

        // 一键审核
        selectedCheckBox.setOnClickListener(null);
        selectedCheckBox.setClickable(false);
        selectedCheckBox.setFocusable(false);
        selectAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Toggles from the box's current state. From unchecked, the selection is cleared
                // and then every loaded item is added; from checked, it is only cleared.
                boolean isSelected = !selectedCheckBox.isChecked();
                selectedCheckBox.setChecked(isSelected, false);
                // Acts only while the pending fragment is in batch mode and its adapter is in edit
                // mode.
                if (pendingFragment != null && pendingFragment.batchMode) {
                    if (pendingFragment.adapter != null) {
                        CheckListAdapter adapter = (CheckListAdapter) pendingFragment.adapter;
                        try {
                            if (adapter.editMode && adapter.items != null) {
                                //全部清空
                                adapter.selectedItems.clear();
                                if (isSelected) {
                                    //如果是选中状态
                                    for (AuditInfo item : adapter.items) {
                                        // Keyed by the long order id, so items that share an id
                                        // end up as a single entry.
                                        adapter.selectedItems.put(item.getTaskOrder().getId().longValue(), item);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            Logger.error(Logger.TAG, e);
                        }
                    }
                }
            }
        });
        oneClickPass_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (batchMode) {
                    if (pendingFragment != null) {
                        Map<Long, AuditInfo> selectedItemsMap = null;
                        if (pendingFragment.adapter != null) {
                            selectedItemsMap = ((CheckListAdapter) pendingFragment.adapter).selectedItems;
                        }
                        // Nothing selected (or no adapter yet) gives a toast and sends no request.
                        if (selectedItemsMap == null || selectedItemsMap.size() < 1) {
                            AppHelper.showBottomInfoToast("请先选择您要通过的选项");
                            return;
                        }
                        ArrayList<Integer> ids = new ArrayList<>();
                        Set<Long> keySet = selectedItemsMap.keySet();
                        for (Long key : keySet) {
                            ids.add(key.intValue());
                        }
                        // reject false with a null reason marks the batch as approval of every
                        // selected id.
                        BatchCheckRequest request = new BatchCheckRequest();
                        request.setIds(ids);
                        request.setReject(false);
                        request.setReason(null);
                        CheckPresenter presenter = (CheckPresenter) pendingFragment.presenter;
                        BaseView presenterView = presenter.view;
                        if (presenterView != null) {
                            ((CheckView) presenterView).showLoading("处理中，请稍候..");
                        }
                        // The loading state is shown first; the request runs through the pending
                        // fragment's model, and its result goes to a CheckCallback bound to the
                        // same presenter.
                        AppHelper.subscribeOnMain(((TaskApi) presenter.model).batchConfirm(request), new CheckCallback(presenter));
                    }
                }
            }
        });

    }

    public boolean batchMode;//批量处理模式

    /**
     * The one place that keeps the title label, the bottom bar, the fragment flag and the
     * adapter's editMode in step. Leaving batch mode does not clear selectedItems.
     */
    public final void setBatchMode(boolean batchMode) {
        this.batchMode = batchMode;
        if (title_right_tv != null) {
            title_right_tv.setText(this.batchMode ? "放弃" : "批量处理");
        }
        if (oneClickPass_layout != null) {
            oneClickPass_layout.setVisibility(this.batchMode ? View.VISIBLE : View.GONE);
        }
        if (pendingFragment != null) {
            pendingFragment.batchMode = this.batchMode;
            if (pendingFragment.adapter != null) {
                CheckListAdapter adapter = (CheckListAdapter) pendingFragment.adapter;
                adapter.editMode = this.batchMode;
                // Redrawn so the rows pick up the new editMode.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // In batch mode the first back press only exits batch mode; the next one finishes the
        // activity.
        if (batchMode) {
            setBatchMode(!batchMode);
        } else {
            finish();
        }
    }

    @Override
    public void onMsg(EventMessage event) {
        super.onMsg(event);

        if (event != null) {
            if ("TASK_CHECK_BATCH_SUCCESS".equals(event.type)) {
                // A successful batch confirm ends batch mode.
                setBatchMode(false);
            } else if ("TASK_CHECK_SELECT_UPDATE".equals(event.type)) {
                if (oneClickPass_tv == null) {
                    return;
                }
                Map<Long, AuditInfo> selectedItemsMap = null;
                if (pendingFragment.adapter != null) {
                    selectedItemsMap = ((CheckListAdapter) pendingFragment.adapter).selectedItems;
                }
                int showNum = 0;
                if (selectedItemsMap != null) {
                    showNum = selectedItemsMap.size();
                    // The box is checked only when the selection covers every adapter item and is
                    // non-empty. For example, 3 of 5 selected gives unchecked and "全选", 5 of 5
                    // gives checked and "全不选", and 0 of 0 gives unchecked.
                    if (showNum == (pendingFragment.adapter != null ? ((CheckListAdapter) pendingFragment.adapter).getItemCount() : 0)) {
                        if (showNum == 0) {
                            selectedCheckBox.setChecked(false, false);
                            selectAll_tv.setText("全选");
                        } else {
                            selectedCheckBox.setChecked(true, false);
                            selectAll_tv.setText("全不选");
                        }
                    } else {
                        selectedCheckBox.setChecked(false, false);
                        selectAll_tv.setText("全选");
                    }
                } else {
                    selectedCheckBox.setChecked(false, false);
                    selectAll_tv.setText("全选");
                }
                // The count is the selection size, or 0 when there is no selection map.
                oneClickPass_tv.setText("通过选中项（" + showNum + "）");
            }
        }
    }
}
