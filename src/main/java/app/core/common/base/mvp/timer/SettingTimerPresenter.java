/*
 * Sends a timer to the server as a map of fields, either as a new timer or as a change to an
 * existing one, through one shared send path. fields builds the map, and send shows a loading
 * message, subscribes on the main thread and routes the answer to the view. Both requests report
 * success as onSuccess with flag 0, so the flag does not tell them apart.
 */
package app.core.common.base.mvp.timer;

import java.util.HashMap;
import java.util.Map;

import app.api.TaskApi;
import app.entity.TimerItem;
import app.util.AppHelper;
import io.reactivex.Observable;
import base.http.HttpResult;
import lib.base.mvp.BasePresenter;
import net.rentarex.HttpObserver;

/** Adds a timer (task/addTimer) or changes an auto-refresh timer (POST task/updateTimer); both send the timer as query fields. */
public class SettingTimerPresenter extends BasePresenter<SettingTimerView, TaskApi> {

    public SettingTimerPresenter(SettingTimerView view) {
        super(view);
    }

    @Override
    protected Class<TaskApi> apiClass() {
        return TaskApi.class;
    }

    /**
     * Without a TaskApi model nothing is sent and no loading message appears.
     */
    public void addTimer(TimerItem timer) {
        if (model != null) {
            send("正在添加...", model.addAllTimer(fields(timer)));
        }
    }

    public void updateTimer(TimerItem timer) {
        if (model != null) {
            send("正在修改...", model.update_Single_Timetr(fields(timer)));
        }
    }

    /**
     * Null id, taskId, userId, startDay, startTime and endTime are left out of the map, while
     * type, hours and isLoop are put even when null. For example, a new timer with a null id and
     * taskId 12 gives a map with no id key.
     */
    private static Map<String, Object> fields(TimerItem timer) {
        Map<String, Object> map = new HashMap<>();
        put(map, "id", timer.getId());
        put(map, "taskId", timer.getTaskId());
        put(map, "userId", timer.getUserId());
        map.put("type", timer.getType());
        map.put("hours", timer.getHours());
        map.put("isLoop", timer.getIsLoop());
        put(map, "startDay", timer.getStartDay());
        put(map, "startTime", timer.getStartTime());
        put(map, "endTime", timer.getEndTime());
        return map;
    }

    private static void put(Map<String, Object> map, String key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    private void send(String loading, Observable<HttpResult<Object>> request) {
        view.showLoading(loading);
        AppHelper.subscribeOnMain(request, new HttpObserver<Object>() {
            @Override
            public void onSuccess2(Object o) {
                if (view != null) {
                    view.onSuccess(0, o);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (view != null) {
                    view.onError(code, errorMsg);
                }
            }
        });
    }
}
