package app.core.main.task.model.presenter;

import com.alibaba.fastjson.JSONObject;

import app.api.TaskApi;
import app.enums.SearchType;
import app.util.UiUtils;
import lib.base.mvp.BasePresenter;
import net.rentarex.HttpObserver;

/**
 * Applies and lifts the user's blocks (屏蔽) from the task detail page: of this task (ID), of every
 * task of this project (NAME) or of this publisher (OWNER).
 */
public class FilterPresenter extends BasePresenter<FilterView, TaskApi> {

    public FilterPresenter(FilterView view) {
        super(view);
    }

    @Override
    protected Class<TaskApi> apiClass() {
        return TaskApi.class;
    }

    /** Sends banType and banTarget as banPreCheck does; the view hears of success or the error. */
    public void cancelFilter(final SearchType type, String target) {
        if (model == null) {
            return;
        }
        JSONObject params = new JSONObject();
        params.put("banType", type.getType());
        params.put("banTarget", target);
        UiUtils.subscribeOnMain(model.removeUserBanByTarget(params), new HttpObserver<Object>() {
            @Override
            public void onSuccess2(Object o) {
                if (view != null) {
                    view.onFilterCancelled(type);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (view != null) {
                    view.showError(code, errorMsg);
                }
            }
        });
    }

    /** Keeps the block (task/userBan, JSON banType and banTarget); the view hears of success or the error. */
    public void addFilter(final SearchType type, String target) {
        if (model == null) {
            return;
        }
        JSONObject params = new JSONObject();
        params.put("banType", type.getType());
        params.put("banTarget", target);
        UiUtils.subscribeOnMain(model.submitUserBan(params), new HttpObserver<Object>() {
            @Override
            public void onSuccess2(Object o) {
                if (view != null) {
                    view.onFilterAdded(type);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (view != null) {
                    view.showError(code, errorMsg);
                }
            }
        });
    }
}
