package app.presenter.view;

import com.alibaba.fastjson.JSONObject;

import app.base.view.BaseView;

/** The games page as HomePresenter sees it: the quality-task config, null when it failed. */
public interface HomeView extends BaseView {
    void onTaskConfigLoaded(JSONObject taskConfig);
}
