package app.api.topping;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

import app.base.view.BaseView;

/** The topping records screen: page 1 replaces the list (onRecordsLoaded), later pages append. */
public interface ToppingRecordView extends BaseView {
    void onRecordsLoaded(ArrayList<JSONObject> items);

    void onMoreRecords(ArrayList<JSONObject> items);
}
