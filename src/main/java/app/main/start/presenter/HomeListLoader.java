package app.main.start.presenter;

import app.entity.TaskItem;
import app.presenter.TaskApi;
import app.presenter.callback.ListLoadCallback;
import common.util.CommonUtils;
import lib.base.mvp.BasePresenter;
import net.rentarex.HttpObserver;

import java.util.List;

/**
 * Loads pages of the home task list (task/v2/homeList). Page 1 goes to onDataLoaded, any later page
 * to onMoreLoaded; a page that comes back full means there may be more.
 */
public class HomeListLoader extends BasePresenter<ListLoadCallback, TaskApi> {

    public HomeListLoader(ListLoadCallback view) {
        super(view);
    }

    @Override
    protected Class<TaskApi> apiClass() {
        return TaskApi.class;
    }

    public void loadPage(int page, int size) {
        CommonUtils.subscribeOnMain(model.listHomeTasks(page, size), new PageObserver(this, page, size));
    }

    /** Hands one page of home tasks to the loader's view while it is attached. */
    static final class PageObserver extends HttpObserver<List<TaskItem>> {
        final HomeListLoader loader;
        final int page;
        final int size;

        PageObserver(HomeListLoader loader, int page, int size) {
            this.loader = loader;
            this.page = page;
            this.size = size;
        }

        @Override
        public void onSuccess2(List<TaskItem> data) {
            ListLoadCallback view = loader.view;
            if (view == null) {
                return;
            }
            boolean hasMore = data != null && data.size() >= size;
            if (page == 1) {
                view.onDataLoaded(data, hasMore);
            } else {
                view.onMoreLoaded(data, hasMore);
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            if (loader.view != null) {
                loader.view.onError(page, msg);
            }
        }
    }
}
