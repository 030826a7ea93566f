package app.core.common.logic.api.money;

import java.util.List;

import app.base.view.BaseView;
import app.entity.PullRecord;
import app.entity.RedPackDetail;

/**
 * The everyday-money screen: pages of red-pack tasks, what a tapped task's pull state calls for
 * (1 already pulled, 0 ready to pull, -1 task not done), and the red pack just pulled.
 */
public interface EverydayMoneyView extends BaseView {
    void showTaskList(List<RedPackDetail> tasks, boolean isRefresh);

    void onLoadFailed(int code, String errorMsg);

    void onClickAction(Integer action, RedPackDetail task);

    void onTaskCompleted(RedPackDetail task, PullRecord taskRecord);
}
