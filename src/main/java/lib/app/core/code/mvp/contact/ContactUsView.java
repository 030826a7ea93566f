package lib.app.core.code.mvp.contact;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

import app.base.view.BaseView;

/** View of the contact-us list: the kinds of problem to contact customer service about (errors via showError). */
public interface ContactUsView extends BaseView {

    void showList(ArrayList<JSONObject> data);

    default void hideLoading(String message) {
    }
}
