package app.api.claim;

import com.alibaba.fastjson.JSONObject;

import app.base.view.BaseView;
import app.entity.SystemNotice;
import app.entity.TaskInfo;

import java.util.List;

/**
 * The home screen as its presenter sees it: the banners, the system notices, one page of the
 * home task list, and the answer to a claim.
 */
public interface ClaimView extends BaseView {
    void showBanners(List<JSONObject> banners);

    void showNotices(List<SystemNotice> notices);

    /** page 1 replaces the list, a later page is added to it. */
    void showTasks(List<? extends TaskInfo> tasks, int page);

    /** The task was claimed; result is the server's answer. */
    void onTaskClaimed(String result);
}
