package app.presenter.impl;

import com.alibaba.fastjson.JSONObject;

import net.rentarex.HttpObserver;

/**
 * The quality-task config (task/quality/config: enable, qualityTaskSearchMoneys, tips) for the
 * games page. A failure hands on null, which hides the entry.
 */
public class QualityConfigObserver extends HttpObserver<JSONObject> {
    public final HomePresenter presenter;

    public QualityConfigObserver(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(JSONObject config) {
        if (presenter.view != null) {
            presenter.view.onTaskConfigLoaded(config);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.view != null) {
            presenter.view.onTaskConfigLoaded(null);
        }
    }
}
