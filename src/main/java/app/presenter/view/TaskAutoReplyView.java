package app.presenter.view;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import app.base.view.BaseView;

/** The auto-reply screen of a task (TaskAutoReplyActivity): its common questions and their answers. */
public interface TaskAutoReplyView extends BaseView {
    /** The task's entries {id, problem, answer}; null when none came. */
    void onListLoaded(List<JSONObject> problems);

    /** An entry was added. */
    void onReload();

    /** An entry was deleted. */
    void onRetry();

    /** An entry was changed. */
    void onRefresh();
}
