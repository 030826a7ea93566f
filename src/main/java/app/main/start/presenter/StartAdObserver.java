/*
 * Forwards the start-ad reply to StartAdPresenter's view: the JSON config goes to onStartAdResult,
 * or the code and message go to onStartAdError. The view is read when the reply arrives, so a
 * detached screen gets neither call.
 */
package app.main.start.presenter;

import com.alibaba.fastjson.JSONObject;

import net.rentarex.HttpObserver;

/** Result of user/startAd, handed to the presenter's view while it is attached. */
public class StartAdObserver extends HttpObserver<JSONObject> {
    public final StartAdPresenter presenter;

    public StartAdObserver(StartAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(JSONObject result) {
        if (presenter.view != null) {
            presenter.view.onStartAdResult(result);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.view != null) {
            presenter.view.onStartAdError(code, msg);
        }
    }
}
