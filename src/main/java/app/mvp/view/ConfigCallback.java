package app.mvp.view;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import app.base.view.BaseView;

/**
 * View of ConfigPresenter: a system config arrives as an object (onConfigLoaded) or as an array
 * (onArrayLoaded); a failed request goes to onError. Implementers override what they use.
 */
public interface ConfigCallback extends BaseView {
    default void onConfigLoaded(JSONObject config) {}

    default void onArrayLoaded(JSONArray config) {}

    /** The version of the area dictionary (CitySelectActivity). */
    default void onAreaVersionLoaded(String version) {}

    /** The area dictionary (CitySelectActivity). */
    default void onAreaDataLoaded(java.util.ArrayList<JSONObject> list) {}
}
