package app.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import app.mvp.view.ConfigCallback;
import app.presenter.BaseTaskPresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import net.rentarex.HttpObserver;

/**
 * Loads one system config by its type (GET user/getSystemConfig/{type}). A JSON object result goes
 * to the view's onConfigLoaded, an array to onArrayLoaded, a failure to onError.
 */
public class ConfigPresenter extends BaseTaskPresenter<ConfigCallback> {

    public ConfigPresenter(ConfigCallback view) {
        super(view);
    }

    public void loadConfig(String type) {
        if (model == null) {
            return;
        }
        model.getSystemConfigJson(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConfigObserver(this));
    }

    /** Hands the loaded config to the presenter's view while one is attached. */
    public static final class ConfigObserver extends HttpObserver<JSON> {
        public final ConfigPresenter presenter;

        public ConfigObserver(ConfigPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess2(JSON data) {
            ConfigCallback view = presenter.view;
            if (view == null) {
                return;
            }
            if (data instanceof JSONArray) {
                view.onArrayLoaded((JSONArray) data);
            } else {
                view.onConfigLoaded((JSONObject) data);
            }
        }

        @Override
        public void onFailure(int code, String errorMsg) {
            if (presenter.view != null) {
                presenter.view.onError(code, errorMsg);
            }
        }
    }
}
