package modules.app.core.common.task.mvp.view;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import app.base.view.BaseView;

/**
 * View of the report-a-task screen: the report types, the task's report config, then the report's success
 * (errors via onError).
 */
public interface ReportTaskView extends BaseView {

    void onListLoaded(List<JSONObject> list);

    void onReportConfig(JSONObject config);

    void onReportSuccess();
}
