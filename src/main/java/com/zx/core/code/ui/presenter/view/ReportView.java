package com.zx.core.code.ui.presenter.view;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

import app.base.view.BaseView;
import app.entity.Task;

/** View of a report's case: its timeline of statements and the reported task; messages go to showToast. */
public interface ReportView extends BaseView {

    void showToast(int code, String msg);

    void showTaskInfo(Task task);

    void showComments(ArrayList<JSONObject> list);
}
