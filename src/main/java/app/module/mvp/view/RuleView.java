package app.module.mvp.view;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import app.base.view.BaseView;

/** View of PublishTypePresenter: the publish screen lists the release types (task categories) it can publish. */
public interface RuleView extends BaseView {
    void showReleaseTypes(List<? extends JSONObject> releaseTypes);
}
