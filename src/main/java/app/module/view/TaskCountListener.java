package app.module.view;

import app.base.view.BaseView;

/**
 * The view of ManageTaskPresenter: hears the manage screen's badge counts (task/pending/prompt/getTaskManage,
 * a JSONObject with stopCount, failCount, leaveMarketCount and frozenCount).
 */
public interface TaskCountListener extends BaseView {
    void onSuccess(Object data);

    @Override
    void onFailure(int code, String message);

    /** The request has ended, after onSuccess or onFailure. */
    void onComplete();
}
