package modules.app.core.code.task.mvp;

import com.alibaba.fastjson.JSONObject;

import app.constant.TaskStatus;
import base.http.HttpResult;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The requests of the my-tasks screen: the red-dot counts of the passed and failed tabs, clearing
 * one of them, and the want-to-sign-up count.
 */
public interface TaskRepository {
    /** {successCount, failCount}: orders passed or rejected since the worker last looked. */
    @GET("task/pending/prompt/getTaskWorker")
    Observable<HttpResult<JSONObject>> getWorkerTasks();

    /** Clears one kind of prompt (WORKING_SUCCESS or WORKING_FAIL). */
    @POST("task/pending/prompt/cancel")
    Observable<HttpResult<Object>> cancelPendingPrompt(@Query("userPendingPromptType") TaskStatus type);

    /** {count}: the tasks on the want-to-sign-up list. */
    @GET("task/intention/getCount")
    Observable<HttpResult<JSONObject>> getIntentionCount();
}
