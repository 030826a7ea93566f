package app.presenter.task;

import com.alibaba.fastjson.JSONObject;

import net.rentarex.HttpObserver;

import java.util.ArrayList;

/** The projects found for name go to the view; a failure is shown as the server's message. */
public class SearchTaskCallback extends HttpObserver<ArrayList<JSONObject>> {
    public final AddTaskNamePresenter presenter;
    public final String name;

    public SearchTaskCallback(AddTaskNamePresenter presenter, String name) {
        this.presenter = presenter;
        this.name = name;
    }

    @Override
    public void onSuccess2(ArrayList<JSONObject> projects) {
        presenter.view.showProjects(projects);
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        presenter.view.onFailure(code, errorMsg);
    }
}
