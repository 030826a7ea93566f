package app.presenter.view;

import com.alibaba.fastjson.JSONObject;

import app.base.view.BaseView;

import java.util.ArrayList;

/** RelationActivity: a page of the publisher's tasks that a new task may be linked to. */
public interface RelationView extends BaseView {
    /** refresh: the first page, which replaces the list. */
    void onDataLoaded(ArrayList<JSONObject> dataList, boolean refresh);

    void onRequestFailed(int code, String msg);
}
