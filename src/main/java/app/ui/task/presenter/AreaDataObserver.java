/*
 * Hands the area dictionary request's answer to CitySelectPresenter's view: the list as it
 * arrived, which may be null, or the failure's code and message.
 */
package app.ui.task.presenter;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

import net.rentarex.HttpObserver;

/** The area dictionary (code, name, isParent) for view.onAreaDataLoaded; a failure goes to onError. */
public class AreaDataObserver extends HttpObserver<ArrayList<JSONObject>> {
    public final CitySelectPresenter presenter;

    public AreaDataObserver(CitySelectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(ArrayList<JSONObject> list) {
        // If the presenter has no view when the answer arrives, the result is dropped.
        if (presenter.view != null) {
            presenter.view.onAreaDataLoaded(list);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.onError(code, errorMsg);
        }
    }
}
