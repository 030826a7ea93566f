/*
 * Loads violation notices page by page into the list that BaseListFragment owns. loadData asks the
 * presenter's model for a page and gives ViolationPageCallback that page's number. The callback
 * then hands the rows to showViolations, which merges them into dataList. Refresh is decided from
 * the number the callback carries, not from fragment state, so each answer is judged by the page
 * it asked for.
 */
package app.ui;

import com.zx.core.code.adapter.AA_ViolationPublicityAdapter;
import com.zx.core.code.fragment.BaseListFragment;

import java.util.List;

import app.api.AvatarPresenter;
import app.base.view.BaseView;
import app.entity.PageResult;
import app.entity.ViolateItem;
import app.util.AppHelper;
import net.rentarex.HttpObserver;

/**
 * 违规通告列表: the published violations (member id, reason, penalty, date), 25 a page (pull to
 * refresh, load more). Shown by ViolationPublicityActivity.
 */
public class ViolationPublicityFragment extends BaseListFragment<AvatarPresenter<BaseView>, AA_ViolationPublicityAdapter, ViolateItem> {

    @Override
    public AvatarPresenter<BaseView> createPresenter() {
        return new AvatarPresenter<>(this);
    }

    @Override
    public AA_ViolationPublicityAdapter createAdapter() {
        return new AA_ViolationPublicityAdapter(getContext());
    }

    @Override
    public CharSequence getTipsText() {
        return null;
    }

    @Override
    public void loadData(int size, int start) {
        // Without a presenter or model no request is sent, and nothing here stops the refresh or
        // load-more indicators.
        if (presenter == null || presenter.model == null) {
            return;
        }
        AppHelper.subscribeOnMain(presenter.model.getViolateInfo(size, start), new ViolationPageCallback(this, start));
    }

    /** Page 1 replaces the rows, later pages are appended. */
    public void showViolations(List<ViolateItem> items, boolean refresh) {
        // All three indicators are stopped whether a refresh, a load-more or the first load
        // started the request.
        loadingDialog.cancel();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // Page 1 clears first so a refresh shows only fresh rows; a null page 1 therefore leaves
        // the list empty.
        if (refresh) {
            dataList.clear();
        }
        if (items != null) {
            dataList.addAll(items);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int code, String message) {
        onRequestError(code, message);
    }

    /** One page of getViolateInfo for the fragment. */
    public static class ViolationPageCallback extends HttpObserver<PageResult<ViolateItem>> {
        public final ViolationPublicityFragment fragment;
        public final int page;

        public ViolationPageCallback(ViolationPublicityFragment fragment, int page) {
            this.fragment = fragment;
            this.page = page;
        }

        @Override
        public void onSuccess2(PageResult<ViolateItem> result) {
            // A null result gives null items, so page 1 empties the list and a later page adds
            // nothing.
            fragment.showViolations(result == null ? null : result.getRecords(), page == 1);
        }

        @Override
        public void onFailure(int code, String errorMsg) {
            // Failures take the same route as the fragment's onError, through onRequestError.
            fragment.onRequestError(code, errorMsg);
        }
    }
}
