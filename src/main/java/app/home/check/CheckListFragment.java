/*
 * Shows a paged list of audit entries for one task type and status, and opens the check screens
 * from it. loadData asks TaskApi through the CheckPresenter. CheckCallback passes each page back
 * as replaceItems or appendItems, which fill dataList and redraw the CheckListAdapter. A tap
 * toggles selection in batch mode, opens one rejected entry for re-review, or hands the whole
 * loaded list to TaskCheckActivity through its static taskList with the tapped index. After a
 * batch, onBatchSuccess reloads page 1 and posts events so other screens refresh.
 */
package app.home.check;

import org.greenrobot.eventbus.EventBus;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.adapter.CheckListAdapter;
import app.api.TaskApi;
import app.api.check.CheckCallback;
import app.api.check.CheckPresenter;
import app.api.check.CheckView;
import app.base.BaseRecyclerAdapter;
import lib.base.mvp.BasePresenter;
import app.entity.AuditInfo;
import app.entity.RejectInfo;
import app.helper.EventMessage;
import app.constant.TaskStatus;
import app.util.Logger;
import app.util.Utils;

import com.jojo.android.zxlib.view.EmptyRecyclerView;
import com.zx.core.code.activity.NoPassDetailActivity;
import com.zx.core.code.activity.TaskCheckActivity;
import com.zx.core.code.fragment.BaseListFragment;

import java.util.List;

public class CheckListFragment extends BaseListFragment<BasePresenter, BaseRecyclerAdapter, AuditInfo> implements CheckView {

    /**
     * Sent to getAuditList and mapped through TaskStatus.getStatus; while null, taps never take
     * the rejected-entry branch and getTipsText returns an empty string.
     */
    public Integer taskStatus;
    /**
     * Sent to the server as text through string concatenation, so a null value is sent as the four
     * letters "null".
     */
    public Integer typeId;
    /** The tab title the list screen gives this list. */
    public CharSequence title;

    @Override
    public CharSequence getTitle() {
        return title;
    }

    /**
     * When true, taps change the selection instead of opening a screen, and only while the
     * adapter's editMode is also on.
     */
    public boolean batchMode;

    @Override
    public void onItemClick(int position, Object data) {
        if (batchMode) {
            CheckListAdapter adapter = (CheckListAdapter) this.adapter;
            //批量模式下切换该项的选中状态
            try {
                // selectedItems is keyed by the adapter's item id: a tap adds the row when its id
                // is absent and removes it when present, and any exception is logged rather than
                // thrown.
                if (adapter.editMode && adapter.items != null) {
                    long itemId = adapter.getItemId(position);
                    if ((AuditInfo) adapter.selectedItems.get(itemId) == null) {
                        adapter.selectedItems.put(itemId, adapter.items.get(position));
                    } else {
                        adapter.selectedItems.remove(Long.valueOf(itemId));
                    }
                    // Only the tapped row is redrawn to show its new checked state.
                    adapter.notifyItemChanged(position);
                }
            } catch (Exception e) {
                Logger.error(Logger.TAG, e);
            }
        } else if (taskStatus != null && TaskStatus.getStatus(taskStatus) == TaskStatus.TASK_STATUS_FAIL) {
            // A rejected submission is re-reviewed on its own (FAIL_REVIEW): the check screen adds
            // "entity" to the emptied shared list.
            TaskCheckActivity.taskList.clear();
            Intent intent = new Intent(getContext(), TaskCheckActivity.class);
            intent.putExtra("mode", TaskCheckActivity.Mode.FAIL_REVIEW);
            intent.putExtra("entity", dataList.get(position));
            startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), TaskCheckActivity.class);
            // The shared static list is emptied before it is refilled, so entries from an earlier
            // list don't linger, and "index" then points into the same order as dataList.
            TaskCheckActivity.taskList.clear();
            TaskCheckActivity.taskList.addAll(dataList);
            intent.putExtra("index", position);
            startActivity(intent);
        }
    }

    @Override
    public void loadData(int pageSize, int page) {
        CheckPresenter presenter = (CheckPresenter) this.presenter;
        Integer size = pageSize;
        Integer pageNo = page;
        // The callback gets the same page number that was requested.
        Utils.subscribe(((TaskApi) presenter.model).getAuditList("" + this.typeId, this.taskStatus, size, pageNo), new CheckCallback(presenter, pageNo));
    }

    @Override
    public BasePresenter createPresenter() {
        return new CheckPresenter(this);
    }

    @Override
    public void showLoading(String message) {
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    @Override
    public void appendItems(List<AuditInfo> auditInfos) {
        // Ends the load-more spinner, then puts the new page after the rows already loaded.
        smartRefreshLayout.finishLoadMore();
        this.dataList.addAll(auditInfos);
        Log.i("CheckListFragment", "onRefresh: " + this.dataList.size());
        ((CheckListAdapter) this.adapter).notifyDataSetChanged();
    }

    @Override
    public void replaceItems(List<AuditInfo> auditInfos) {
        // A refresh replaces everything: the loading dialog and refresh spinner close, and
        // dataList is rebuilt from the new page alone.
        loadingDialog.cancel();
        smartRefreshLayout.finishRefresh();
        this.dataList.clear();
        this.dataList.addAll(auditInfos);
        ((CheckListAdapter) adapter).notifyDataSetChanged();
    }

    @Override
    public void onChildClick(View ch, String tag, int position, Object data) {
        // Only the "failDetails" tag is handled; the reject reason and images are copied from the
        // entry's task order into a RejectInfo for NoPassDetailActivity.
        if (tag.equals("failDetails")) {
            RejectInfo rejectInfo = new RejectInfo();
            rejectInfo.setRejectReason(dataList.get(position).getTaskOrder().getRejectReason());
            rejectInfo.setRejectReasonImg(dataList.get(position).getTaskOrder().getRejectImgs());
            Intent intent1 = new Intent(getContext(), NoPassDetailActivity.class);
            intent1.putExtra("failDetail", rejectInfo);
            startActivity(intent1);
        }
    }

    @Override
    public void onMsg(EventMessage msg) {
        super.onMsg(msg);
        if ("REQUEST_UPDATE_CHECK_LIST".equals(msg.type)) {
            // Reloads with the current page value rather than page 1, with the page size of 25
            // that this class uses for every load.
            loadData(25, page);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (loadingDialog != null) {
            // page is reset so that later load-more requests count on from the first page again.
            page = 1;
            loadData(25, 1);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        recyclerView.setOnAdapterDataUpdate(new EmptyRecyclerView.OnAdapterDataUpdateListener() {});
    }

    @Override
    public void onBatchSuccess(Integer succ) {
        loadingDialog.cancel();
        // After a batch the list restarts at page 1, and the two events let other screens refresh
        // their own data.
        page = 1;
        loadData(25, 1);
        EventBus.getDefault().post(new EventMessage("TASK_CHECK_BATCH_SUCCESS", null));
        EventBus.getDefault().post(new EventMessage("REQUEST_UPDATE_DATA_TASK_MANAGER_LIST_ITEM", null));
        // The toast with the number of entries that succeeded appears only when that count is
        // non-null.
        if (succ != null) {
            Utils.showToast("处理完成，成功" + succ + "条！");
        }
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new CheckListAdapter(getContext());
    }

    @Override
    public CharSequence getTipsText() {
        if (taskStatus == null) {
            return "";
        }
        // Cases are TaskStatus ordinals; each listed case sets the tips colour from a resource and
        // returns its notice, and any other status gets a single space.
        switch (TaskStatus.getStatus(taskStatus).ordinal()) {
            case 6:
                tips_tv.setTextColor(getResources().getColor(2131099808));
                return "仅显示最近30天内未通过数据";
            case 5:
                tips_tv.setTextColor(getResources().getColor(2131099808));
                return "仅显示最近30天内已通过数据";
            case 4:
                tips_tv.setTextColor(getResources().getColor(2131100049));
                return "注意:未在要求时间内审核，系统将自动审核通过";
            default:
                return " ";
        }
    }
}
