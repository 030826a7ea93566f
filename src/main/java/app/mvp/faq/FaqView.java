package app.mvp.faq;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

import app.base.view.BaseView;

/** View of the FAQ screen: the questions with their answers (errors via onError). */
public interface FaqView extends BaseView {

    void onFaqLoaded(ArrayList<JSONObject> faqItems);

    default void hideLoading(String message) {
    }
}
