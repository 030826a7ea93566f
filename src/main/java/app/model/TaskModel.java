package app.model;

import base.http.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The task actions that the publisher's lists and the task detail page reach through a cast of
 * presenter.model. TaskApi extends it, so the TaskApi service of a presenter serves these calls.
 */
public interface TaskModel {

    /**
     * 申请退款: the failed task goes back to audit (task/auditAgain).
     */
    @GET("task/auditAgain")
    Observable<HttpResult<Object>> applyRefund(@Query("id") Integer id);

    /**
     * 取消任务: a task waiting for audit is taken off and its money returned.
     */
    @POST("task/cancel/{taskId}")
    Observable<HttpResult<Object>> cancelTask(@Path("taskId") String taskId);

    /**
     * 删除任务: removes a task that is off the shelf.
     */
    @GET("task/deleteDown/{taskId}")
    Observable<HttpResult<Object>> deleteTask(@Path("taskId") Integer taskId);

    /**
     * 加入意向任务
     */
    @POST("task/intention/{taskId}")
    Observable<HttpResult<Object>> addIntention(@Path("taskId") String taskId);

    /**
     * 删除意向任务
     */
    @DELETE("task/intention/{taskId}")
    Observable<HttpResult<Object>> cancelIntention(@Path("taskId") String taskId);
}
