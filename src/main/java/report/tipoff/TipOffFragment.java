/*
 * Shows a paged list of report records in one of two modes chosen by mine, which sets the title,
 * tips text, adapter and top margin. Pages are fetched through TipOffPresenter's model, and the
 * view callbacks setData, appendData, onPass and onCancel update the list. Row buttons arrive in
 * onChildClick as action strings and open screens, dialogs or chat. Revoke and accept show the
 * loading dialog before their request; their success callbacks hide it and reload the current
 * page.
 */
package report.tipoff;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zx.core.code.activity.TaskCheckActivity;
import com.zx.core.code.adapter.AA_TipOffAdapter;
import com.zx.core.code.dialog.AA_TipOffDialog;
import com.zx.core.code.dialog.InfoDialog;
import com.zx.core.code.fragment.BaseListFragment;
import com.zx.core.code.v2.activity.ReportContentActivityV2;

import app.api.TaskApi;
import app.api.tipoff.ListObserver;
import app.api.tipoff.PassTaskObserver;
import app.api.tipoff.RevokeObserver;
import app.api.tipoff.TipOffPresenter;
import app.api.tipoff.TipOffView;
import app.entity.AppealRecord;
import app.feedback.ui.ConfirmDialog;
import app.util.AppHelper;
import app.helper.EventMessage;

import app.base.BaseRecyclerAdapter;
import lib.base.mvp.BasePresenter;
import app.base.view.BaseView;
import lib.util.AppUtils;

import java.io.Serializable;
import java.util.List;

/**
 * @des 举报
 */
public class TipOffFragment extends BaseListFragment implements TipOffView {
	@Override
	public void loadData(int rows, int page) {
		// Fetches one page of `rows` records for the current page; `mine` picks between reports
		// the user filed and reports filed against them, matching getTitle.
		TipOffPresenter tipOffPresenter = (TipOffPresenter) presenter;
		AppUtils.subscribe(tipOffPresenter.model.getProsecutionList(mine, rows, page), new ListObserver(tipOffPresenter, page));
	}

	@Override
	public BasePresenter createPresenter() {
		return new TipOffPresenter(this);
	}

	@Override
	public void appendData(List<AppealRecord> data) {
		// Ends the load-more indicator, then adds this page after the rows already shown.
		smartRefreshLayout.finishLoadMore();
		dataList.addAll(data);
		((AA_TipOffAdapter) adapter).notifyDataSetChanged();
	}

	@Override
	public void setData(List<AppealRecord> data) {
		// Refresh path: stops pull-to-refresh and the loading dialog from showDefaultLoading, then
		// replaces the whole list with the new page.
		smartRefreshLayout.finishRefresh();
		loadingDialog.cancel();

		dataList.clear();
		dataList.addAll(data);
		((AA_TipOffAdapter) adapter).notifyDataSetChanged();
	}

	@Override
	public void showDefaultLoading() {
		loadingDialog.show();
	}

	/**
	 * 动作点击
	 *
	 * @param action
	 */
	@Override
	public void onChildClick(View view, String action, int position, Object o) {
		AppealRecord record = (AppealRecord) o;

		// An action matching no branch does nothing. lookOver passes the whole record as a
		// Serializable extra, so the cast fails unless AppealRecord is Serializable.
		if (action.equals("lookOver")) {
			//查看
			Intent intent = new Intent(getContext(), ReportContentActivityV2.class);
			intent.putExtra("report", (Serializable) o);
			startActivity(intent);
		} else if (action.equals("plea")) {
			//我要辩诉
			ConfirmDialog dialog = new ConfirmDialog(getContext());
			dialog.titleView.setText("提示");
			dialog.messageView.setText("若存在审核/提交过错，可先与对方沟通，若对方确实按照要求完成了任务，可点击查看/重审，重新审核通过后，纠纷自动结束。\n若一旦辩诉，无法撤销，是否辩诉？");
			dialog.confirmView.setText("我要辩诉");
			dialog.cancelView.setText("取消");
			dialog.messageView.setGravity(Gravity.CENTER);
			// Only choice index 2 opens the plea dialog; any other choice just closes the
			// confirmation.
			dialog.listener = new ConfirmDialog.ConfirmListener() {
				@Override
				public void onDialogChoice(int index) {
					dialog.cancel();
					if (index == 2) {
						//我要辩诉
						AA_TipOffDialog tipOffDialog = new AA_TipOffDialog((Activity) getContext(), (AppealRecord) o);
						// When the plea dialog closes, page goes back to 1 and the first 25 rows
						// are fetched again, so the list shows the record's new state.
						tipOffDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
							@Override
							public void onDismiss(DialogInterface dialog) {
								page = 1;
								loadData(25, page);
							}
						});
						tipOffDialog.show();
					}
				}
			};
			dialog.show();
		} else if (action.equals("撤销举报")) {
			//撤销
			ConfirmDialog dialog = new ConfirmDialog(getContext());
			dialog.titleView.setText("提示");
			dialog.messageView.setText("是否要撤销举报？");
			dialog.confirmView.setText("确定撤销");
			dialog.cancelView.setText("取消");
			dialog.messageView.setGravity(Gravity.CENTER);
			dialog.listener = new ConfirmDialog.ConfirmListener() {
				@Override
				public void onDialogChoice(int index) {
					dialog.cancel();
					if (index == 2) {
						TipOffPresenter tipOffPresenter = (TipOffPresenter) presenter;
						Integer id = record.getId();
						BaseView tipOffView = tipOffPresenter.view;
						// The loading dialog is shown only if the presenter still holds a view;
						// the revoke request is sent either way.
						if (tipOffView != null) {
							((TipOffView) tipOffView).showDefaultLoading();
						}
						AppUtils.subscribe(tipOffPresenter.model.closeProsecution(id), new RevokeObserver(tipOffPresenter));
					}
				}
			};
			dialog.show();
		} else if (action.equals("联系举报人")) {
			//联系举报人
			AppHelper.openChat(getContext(), record.getPlaintiff() + "", record.getPlaintiffName(), 4, null);
		} else if (action.equals("通过任务")) {
			//通过任务
			TipOffPresenter tipOffPresenter = (TipOffPresenter) presenter;
			Integer id = record.getId();
			BaseView baseView = tipOffPresenter.view;
			if (baseView != null) {
				((TipOffView) baseView).showDefaultLoading();
			}
			// Unlike closeProsecution, acceptProsecution takes the id as a String, so a null id is
			// sent as the text "null".
			AppUtils.subscribe(tipOffPresenter.model.acceptProsecution(String.valueOf(id)), new PassTaskObserver(tipOffPresenter));
		} else if (action.equals("continue")) {
			//继续 重新辩诉
			AA_TipOffDialog tipOffDialog = new AA_TipOffDialog((Activity) getContext(), (AppealRecord) o);
			// Resuming a plea opens the same dialog as plea but sets no dismiss listener, so the
			// list is not reloaded afterwards.
			tipOffDialog.show();
		} else if (action.equals("review")) {
			//审核

			Intent intent = new Intent(getContext(), TaskCheckActivity.class);
			// The review screen gets the record's bizId as the order id and the record id, as a
			// string, as the prosecution id.
			intent.putExtra("mode", TaskCheckActivity.Mode.REVIEW);
			intent.putExtra("orderId", record.getBizId());
			intent.putExtra("prosecutionId", String.valueOf(record.getId()));
			// The activity is started only while the fragment still has a context; otherwise the
			// tap is ignored.
			if (getContext() != null) {
				getContext().startActivity(intent);
			}

		} else if (action.equals("reason")) {
			//判决原因
			InfoDialog dialog = new InfoDialog(TipOffFragment.this);
			// When title_tv is absent, only the reason text is set.
			if (dialog.title_tv != null) {
				dialog.title_tv.setText("判决原因");
			}

			dialog.setContent(record.getReason());
			dialog.show();
		}
	}

	@Override
	public CharSequence getTitle() {
		return mine ? "我举报的" : "举报我的";
	}

	@Override
	public CharSequence getTipsText() {
		// Returns null in mine mode, so the deadline hint is only supplied for reports filed
		// against the user.
		return mine ? null : "24小时不辩诉将判对方胜";
	}

	@Override
	public void onItemClick(int position, Object o) {

	}

	@Override
	public void onMsg(EventMessage message) {
		super.onMsg(message);
		// An ACCEPT_TASK_SUCCESS event reloads the first 25 rows.
		if ("ACCEPT_TASK_SUCCESS".equals(message.type)) loadData(25, 1);
	}

	@Override
	public void initViews() {
		super.initViews();
		SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) content_layout.getLayoutParams();
		// Each margin is 15 dp, computed as 15 times the pixel size of one dp; the top margin is
		// set only in mine mode.
		layoutParams.rightMargin = 15 * AppUtils.getOneDpPixels();
		layoutParams.leftMargin = 15 * AppUtils.getOneDpPixels();
		if (mine) layoutParams.topMargin = 15 * AppUtils.getOneDpPixels();
		layoutParams.bottomMargin = 15 * AppUtils.getOneDpPixels();

		tips_tv.setTextColor(getResources().getColor(2131100035));
	}

	@Override
	public BaseRecyclerAdapter createAdapter() {
		return new AA_TipOffAdapter(getContext(), mine);
	}

	/**
	 * 通过
	 */
	@Override
	public void onPass() {
		// Hides the dialog shown before acceptProsecution, then reloads 25 rows for the current
		// page.
		loadingDialog.cancel();
		AppUtils.showBottomInfoToast("已通过该举报相关任务");

		loadData(25, page);
	}

	/**
	 * 撤销成功
	 */
	@Override
	public void onCancel() {
		loadingDialog.cancel();
		AppUtils.showCenterSuccessToast("撤销成功！");

		loadData(25, page);
	}

	public static final int DEFAULT_MODE = 0;
	/**
	 * True lists reports the user filed, false lists reports against the user. It is read by
	 * getTitle, getTipsText, createAdapter and initViews, so set it before the views and the
	 * adapter are created.
	 */
	public boolean mine;
}
