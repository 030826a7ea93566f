package com.zx.core.code.feature.mvp.view;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import app.base.view.BaseView;

/** View of the report-a-user screen: the report types, then the report's success (errors via onError). */
public interface ReportUserView extends BaseView {

    void showReportTypes(List<JSONObject> data);

    void onReportSuccess();
}
