package app.activity.callback.task;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zx.core.code.activity.publishtask.AddTaskNameActivity;

import app.base.view.BaseView;
import app.res.ViewIds;
import app.util.AppHelper;

import java.util.List;

/** AddTaskNameActivity as its presenter sees it: search results replace the listed projects. */
public class AddTaskNameView implements BaseView {
    public final AddTaskNameActivity activity;

    public AddTaskNameView(AddTaskNameActivity activity) {
        this.activity = activity;
    }

    /** The projects found for a name; null lists nothing. */
    public void showProjects(List<JSONObject> projects) {
        activity.getProjectList().clear();
        if (projects != null) activity.getProjectList().addAll(projects);
        RecyclerView list = activity.findViewById(ViewIds.recyclerView);
        if (list != null && list.getAdapter() != null) list.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onFailure(int code, String message) {
        AppHelper.showBottomDarkToast(message);
    }
}
