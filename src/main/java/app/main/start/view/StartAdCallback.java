package app.main.start.view;

import com.alibaba.fastjson.JSONObject;

import app.base.view.BaseView;

/** View of StartAdPresenter: the start ad config (user/startAd), or why it could not be loaded. */
public interface StartAdCallback extends BaseView {
    void onStartAdResult(JSONObject result);

    void onStartAdError(int code, String error);
}
