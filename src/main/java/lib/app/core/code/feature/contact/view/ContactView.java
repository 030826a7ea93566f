package lib.app.core.code.feature.contact.view;

import com.alibaba.fastjson.JSONObject;

import app.base.view.BaseView;

import java.util.List;

/**
 * View of ContactPresenter: gets the common problems found for a contact request, with the id
 * the request was made for. An empty or null list means there is nothing to read first.
 */
public interface ContactView extends BaseView {
    void openNextPage(int id, List<JSONObject> data);
}
