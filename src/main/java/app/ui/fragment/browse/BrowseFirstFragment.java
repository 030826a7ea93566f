/*
 * Shows the user's recently opened tasks as a paged list, and BrowseSecondFragment reuses all of
 * it with another request. loadData sends the page start and size to the model. RowsCallback, an
 * inner class with direct access to the fragment's list, adapter and indicators, turns the JSON
 * rows into Task2 objects and merges them into dataList.
 */
package app.ui.fragment.browse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zx.core.code.fragment.AA_HallFragment;
import com.zx.core.code.fragment.BaseListFragment;

import java.util.List;

import app.api.AvatarPresenter;
import app.base.view.BaseView;
import app.entity.Task2;
import app.util.AppHelper;
import net.rentarex.HttpObserver;

/** BrowseRecordsActivity's "浏览记录" tab. The tasks the user opened lately (task/readingRecords/page), newest first; a tap opens the task. */
public class BrowseFirstFragment extends BaseListFragment<AvatarPresenter<BaseView>, AA_HallFragment.HallTaskAdapter, Task2> {

    @Override
    public AvatarPresenter<BaseView> createPresenter() {
        return new AvatarPresenter<>(this);
    }

    @Override
    public AA_HallFragment.HallTaskAdapter createAdapter() {
        return new AA_HallFragment.HallTaskAdapter(getContext());
    }

    @Override
    public CharSequence getTipsText() {
        return null;
    }

    @Override
    public CharSequence getTitle() {
        return "浏览记录";
    }

    @Override
    public void loadData(int size, final int start) {
        if (presenter == null || presenter.model == null) {
            return;
        }
        // The type argument only has to match the request's list type; rows of either list type
        // are handled the same way.
        AppHelper.subscribeOnMain(presenter.model.listReadingRecords(start, size), new RowsCallback<List<JSONObject>>(start));
    }

    /** Page start of the rows: page 1 replaces the list, a later page is appended. */
    public class RowsCallback<L extends List<JSONObject>> extends HttpObserver<L> {
        public final int start;

        public RowsCallback(int start) {
            this.start = start;
        }

        @Override
        public void onSuccess2(L rows) {
            loadingDialog.cancel();
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            // start == 1 marks the first page, so a refresh replaces the rows and later pages
            // append; a null first page leaves the list empty.
            if (start == 1) {
                dataList.clear();
            }
            if (rows != null) {
                // The rows are written back to JSON text and parsed as Task2, a round trip that
                // maps each JSONObject's fields onto the entity.
                dataList.addAll(JSON.parseArray(JSON.toJSONString(rows), Task2.class));
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(int code, String errorMsg) {
            onRequestError(code, errorMsg);
        }
    }

    @Override
    public void onItemClick(int position, Object data) {
        // dataList holds only Task2 rows, so the cast holds for any tapped item.
        AppHelper.openTaskDetailWithCache(getActivity(), ((Task2) data).getId(), null);
    }
}
