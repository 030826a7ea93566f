/*
 * Requests system notices a page at a time through the presenter's model and shows them in the
 * base list fragment's rows. loadData starts each request, and showRecords receives a page plus a
 * refresh flag and either replaces or extends dataList before redrawing.
 */
package app.home.helper;

import com.zx.core.code.adapter.AA_SystemAnnouncementAdapter;
import com.zx.core.code.fragment.BaseListFragment;

import java.util.List;

import app.chat.records.RecordsCallback;
import app.chat.records.RecordsPresenter;
import app.chat.records.RecordsView;
import app.entity.SystemNotice;
import app.util.AppHelper;

/**
 * 系统公告列表: the platform's announcements, newest page first, 25 a page (pull to refresh,
 * load more). Shown by SystemAnnouncementActivity.
 */
public class AnnouncementFragment extends BaseListFragment<RecordsPresenter, AA_SystemAnnouncementAdapter, SystemNotice>
        implements RecordsView {

    @Override
    public RecordsPresenter createPresenter() {
        return new RecordsPresenter(this);
    }

    @Override
    public AA_SystemAnnouncementAdapter createAdapter() {
        return new AA_SystemAnnouncementAdapter(getContext());
    }

    @Override
    public CharSequence getTipsText() {
        return null;
    }

    @Override
    public void loadData(int size, int start) {
        // Without a presenter or its model the call does nothing, and no request is started.
        if (presenter == null || presenter.model == null) {
            return;
        }
        // Page 1 replaces the rows (RecordsCallback type 1), later pages are appended.
        AppHelper.subscribeOnMain(presenter.model.getSystemNotice(size, start),
                new RecordsCallback(presenter, start == 1 ? 1 : 2));
    }

    @Override
    public void showRecords(List<SystemNotice> messages, boolean refresh) {
        // The dialog and both refresh indicators are stopped before the rows change.
        loadingDialog.cancel();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // With refresh true and messages null the list ends up empty; with refresh false a null
        // page leaves the rows unchanged.
        if (refresh) {
            dataList.clear();
        }
        if (messages != null) {
            dataList.addAll(messages);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int code, String message) {
        onRequestError(code, message);
    }
}
