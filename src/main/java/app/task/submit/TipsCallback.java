/*
 * Extracts the tips list from a response and hands it to TaskSubmitView.showTipsList. A failed
 * request and a null response both pass null, and the view is skipped when it is null.
 */
package app.task.submit;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.rentarex.HttpObserver;

import java.util.List;

public class TipsCallback extends HttpObserver {
    public final TaskSubmitPresenter presenter;
    public TipsCallback(TaskSubmitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String msg) {
        // The failure's code and message are dropped; the view only sees a null list.
        if (presenter.view != null) {
            presenter.view.showTipsList(null);
        }
    }

    @Override
    public void onSuccess2(Object o) {
        JSONObject result = (JSONObject) o;
        if (presenter.view != null) {
            if (result != null) {
                // If the key taskOrderFetchTipsList is absent, the view receives a null list,
                // the same as a null response.
                JSONArray array = result.getJSONArray("taskOrderFetchTipsList");
                // Each array element is converted to a JSONObject before the list goes to
                // showTipsList.
                List<JSONObject> list = array != null ? array.toJavaList(JSONObject.class) : null;
                presenter.view.showTipsList(list);
            } else {
                presenter.view.showTipsList(null);
            }
        }
    }
}
