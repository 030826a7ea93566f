/*
 * Requests one page of tasks that a new task can be linked to and passes the rows, or the failure
 * code and message, to the view.
 */
package app.presenter.task;

import com.alibaba.fastjson.JSONObject;

import app.presenter.BaseTaskPresenter;
import app.presenter.view.RelationView;
import app.util.AppHelper;
import net.rentarex.HttpObserver;

import java.util.ArrayList;

/** Loads the tasks free to be linked (task/superiorTask/pageFree), 20 a page, page from 1. */
public class RelationPresenter extends BaseTaskPresenter<RelationView> {
    /**
     * Sent as the page size of every request.
     */
    public static final int PAGE_SIZE = 20;

    public RelationPresenter(RelationView view) {
        super(view);
    }

    public void loadRelations(final int page) {
        AppHelper.subscribeOnMain(model.listFreeSuperiorTasks(page, PAGE_SIZE), new HttpObserver<ArrayList<JSONObject>>() {
            @Override
            public void onSuccess2(ArrayList<JSONObject> list) {
                // Only page 1 tells the view to replace its list; page 2, for example, is added to
                // what page 1 showed.
                view.onDataLoaded(list, page == 1);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                view.onRequestFailed(code, errorMsg);
            }
        });
    }
}
