package app.presenter.view;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import app.base.view.BaseView;

/**
 * View of LogoutPresenter: the cancellation check result ({permit, reasons[]}) or the failed
 * request's code and message.
 */
public interface ConfigView extends BaseView {
    default void onDataLoaded(JSONArray data) {}

    default void onCancelCheckResult(JSONObject result) {}

    void onRequestFailed(int code, String message);
}
