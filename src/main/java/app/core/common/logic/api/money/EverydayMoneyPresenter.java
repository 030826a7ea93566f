package app.core.common.logic.api.money;

import java.util.ArrayList;
import java.util.List;

import app.entity.PullRecord;
import app.entity.RedPackDetail;
import app.presenter.BaseTaskPresenter;
import app.util.UiUtils;
import net.rentarex.HttpObserver;

/**
 * Everyday money (每日赚): pages of red-pack tasks (task/listRedPacket) and pulling a task's red
 * pack (task/pullRedPacket). The screen asks for a task's pull state itself (TaskDetailCallback).
 */
public class EverydayMoneyPresenter extends BaseTaskPresenter<EverydayMoneyView> {

    public EverydayMoneyPresenter(EverydayMoneyView view) {
        super(view);
    }

    /** Page 1 replaces the list, later pages are appended. */
    public void loadTasks(int size, final int page) {
        if (model == null) {
            return;
        }
        UiUtils.subscribeOnMain(model.listRedPacket(size, page), new HttpObserver<List<RedPackDetail>>() {
            @Override
            public void onSuccess2(List<RedPackDetail> tasks) {
                if (view != null) {
                    view.showTaskList(tasks == null ? new ArrayList<>() : tasks, page == 1);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (view != null) {
                    view.onLoadFailed(code, errorMsg);
                }
            }
        });
    }

    /** Pulls the task's red pack; the pull record goes to onTaskCompleted. */
    public void pullRedPacket(final RedPackDetail task) {
        if (model == null) {
            return;
        }
        if (view != null) {
            view.showLoading();
        }
        UiUtils.subscribeOnMain(model.pullRedPacket(task.getTaskId()), new HttpObserver<PullRecord>() {
            @Override
            public void onSuccess2(PullRecord record) {
                if (view != null) {
                    view.onTaskCompleted(task, record);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (view != null) {
                    view.onLoadFailed(code, errorMsg);
                }
            }
        });
    }
}
