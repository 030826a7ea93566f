/*
 * Declares the app's server endpoints for accounts and login, taking and publishing tasks,
 * submitting and reviewing orders, appeals, red packets, rankings, check-ins, VIP props, payments
 * and withdrawals. Retrofit builds the implementation at runtime from the annotations. It turns
 * each method's @Path, @Query, @QueryMap and @Body arguments into one HTTP request, against a path
 * resolved relative to the configured base URL. The interface holds no fields and no state. Any
 * order between calls is left to callers and the server. Responses arrive either as typed entities
 * from app.entity, or as fastjson JSONObject and Gson JsonObject trees that callers read by key.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;

import app.constant.PropConfigType;
import app.constant.TaskStatus;
import app.entity.AppVersion;
import app.entity.AppealRecord;
import app.entity.AppealRequest;
import app.entity.AuditInfo;
import app.entity.BatchCheckRequest;
import app.entity.ClockCount;
import app.entity.ClockCollection;
import app.entity.ClockItem;
import app.entity.Comment;
import app.entity.DailyTask;
import app.entity.FlushHistoryItem;
import app.entity.FlushItem;
import app.entity.FreshUserTask;
import app.entity.FriendInfo;
import app.entity.FriendShareCount;
import app.entity.GameInfo;
import app.entity.MediaPage;
import app.entity.PageResult;
import app.entity.PayData;
import app.entity.PullRecord;
import app.entity.QuizQuestion;
import app.entity.RedPackDetail;
import app.entity.ScoreChange;
import app.entity.Subscriber;
import app.entity.SystemNotice;
import app.entity.Task;
import app.entity.Task2;
import app.entity.TaskDetail;
import app.entity.TaskItem;
import app.entity.TaskReview;
import app.entity.TaskStats;
import app.entity.TaskSubmission;
import app.entity.TaskWithSteps;
import app.entity.TimerItem;
import app.entity.UserAccount;
import app.entity.UserProfile;
import app.entity.UserStatistics;
import app.entity.ViolateItem;
import app.entity.VipProduct;
import app.entity.WithdrawalResult;
import app.entity.stage.StageInfo;
import app.main.module.core.api.ApiService;
import app.model.TaskModel;
import app.model.VipConfig;
import base.http.HttpResult;

import io.reactivex.Observable;
import io.reactivex.annotations.Nullable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The app's server API (Retrofit). Every call returns an Observable, so no request is made until
 * it is subscribed; every result except getImgCaptcha's raw bytes is wrapped in HttpResult.
 * It extends TaskModel and ApiService, so a presenter's TaskApi service also serves the casts to
 * TaskModel and ApiService.
 * Paging names are not uniform: some endpoints take current and size, others page and size, so
 * send the names each method declares.
 */
public interface TaskApi extends TaskModel, ApiService {
    /**
     * 获取用户信息
     *
     * @param userId 用户ID
     * @return HttpResult<UserAccount>
     */
    @POST("user/getUserInfo")
    Observable<HttpResult<UserAccount>> getUserInfo(
            @Query("userId") String userId
    );

    /**
     * 校验验证码
     *
     * @param tel      手机号
     * @param code     验证码
     * @param parentId 父用户ID
     * @param deviceId 设备ID
     * @return HttpResult<UserAccount>
     */
    @POST("user/checkMsg")
    Observable<HttpResult<UserAccount>> checkMsg(
            @Query("tel") String tel,
            @Query("code") String code,
            @Query("parentId") String parentId,
            @Query("deviceId") String deviceId,
            @Query("hasnew") String hasnew
    );

    /**
     * Returns an untyped fastjson JSONObject, so callers read its fields by key with no
     * compile-time check; taking the task itself goes through fetchTask, which hits
     * task/fetch/{taskId} without the check/v2 part. Retrofit percent-encodes taskId into the path
     * segment. A null taskId is not sent: the Observable errors with IllegalArgumentException,
     * because path values may not be null.
     */
    @GET("task/fetch/check/v2/{taskId}")
    Observable<HttpResult<JSONObject>> checkCanFetch(@Path("taskId") String taskId);

    /**
     * 获取最近一次提交的订单
     *
     * @param taskId 任务id
     * @return HttpResult<TaskReview>
     */
    @GET("task/lastSubmitOrder")
    Observable<HttpResult<TaskReview>> getLastInfo(@Query("taskId") String taskId);


    /**
     * 首页展示
     *
     * @param taskId 任务id
     * @param time   时间
     * @return HttpResult<obj>
     */
    @POST("task/showHomePage/{taskId}/{time}")
    Observable<HttpResult<Object>> getExposure(
            @Path("taskId") String taskId,
            @Path("time") int time);


    /**
     * 获取今日每日任务
     *
     * @return HttpResult<List<DailyTask>>
     */
    @GET("user/getTodayDailyTask")
    Observable<HttpResult<List<DailyTask>>> getTodayDailyTask();


    /**
     * 进行中的排名
     *
     * @return HttpResult<JSONObject>
     */
    @GET("user/v2/getUserRankInfo")
    Observable<HttpResult<JSONObject>> getUserRankInfo(@Query("rankType") Integer rankType);


    /**
     * 申诉辩解列表
     *
     * @return HttpResult<ArrayList<JSONObject>>
     */
    @GET("task/prosecution/plea/listAll")
    Observable<HttpResult<ArrayList<JSONObject>>> getPlaeList(@Query("prosecutionId") String prosecutionId);


    /**
     * 获取新人专享任务列表
     *
     * @return HttpResult<List<FreshUserTask>>
     */
    @GET("user/freshUser/listAllTask")
    Observable<HttpResult<List<FreshUserTask>>> listAllTask();


    /**
     * 获取用户信息详情
     *
     * @return HttpResult<JSONObject>
     */
    @GET("user/getUserInfoDetail")
    Observable<HttpResult<JSONObject>> getUserInfoDetail();


    /**
     * 获取关注列表
     *
     * @param userId    用户ID
     * @param pageIndex 页码
     * @return HttpResult<List<Subscriber>>
     */
    @POST("user/getSubscribe")
    Observable<HttpResult<List<Subscriber>>> getSubscribe(
            @Query("userId") String userId,
            @Query("pageIndex") int pageIndex
    );

    /**
     * 获取粉丝列表
     *
     * @param userId    用户ID
     * @param pageIndex 页码
     * @return HttpResult<List<Subscriber>>
     */
    @POST("user/getFans")
    Observable<HttpResult<List<Subscriber>>> getFans(
            @Query("userId") String userId,
            @Query("pageIndex") int pageIndex
    );

    /**
     * 提交反馈
     */
    @GET("user/feedback")
    Observable<HttpResult<Object>> submitFeedback(
            @Query("title") String title,
            @Query("describe") String content,
            @Query("filePath") List<String> filePath);

    /**
     * 申诉列表
     *
     * @return HttpResult<List<AppealRecord>>
     */
    @GET("task/prosecutionList")
    Observable<HttpResult<List<AppealRecord>>> getProsecutionList(
            @Query("isLaunch") Boolean isLaunch,
            @Query("size") Integer size,
            @Query("current") Integer current
    );

    /**
     * 获取接单返回日志
     *
     * @return HttpResult<JSONObject>
     */
    @GET("task/order/fetchTips/{taskId}")
    Observable<HttpResult<JSONObject>> getFetchTaskLog(@Path("taskId") String taskId);

    /**
     * 接单
     *
     * @param taskId 任务ID
     * @return HttpResult<String>
     */
    @GET("task/fetch/{taskId}")
    Observable<HttpResult<String>> fetchTask(@Path("taskId") String taskId);

    /**
     * 新增关注
     *
     * @param userId 被关注用户ID
     * @param state  类型
     */
    @POST("user/follow")
    Observable<HttpResult<Object>> addFocus(
            @Query("followId") Integer userId,
            @Query("type") Integer state
    );

    /**
     * 新增分享
     *
     * @param shareType 记录类型
     * @return HttpResult<Object>
     */
    @POST("user/addBehavior")
    Observable<HttpResult<Object>> addShareByType(@Query("shareType") Integer shareType);

    /**
     * 任务重新审核
     *
     * @param id 任务id
     * @return HttpResult<Object>
     */
    @GET("task/auditAgain ")
    Observable<HttpResult<Object>> refund(@Query("id") Integer id);

    /**
     * 每日任务领取奖励
     *
     * @return HttpResult<Object>
     */
    @POST("user/getDailyTaskReward")
    Observable<HttpResult<Object>> getDailyReward(@Query("taskId") Integer taskId);


    /**
     * 搜索
     *
     * @param keyWord 任务名称
     * @return HttpResult<List<Task2>>
     */
    @GET("task/search")
    Observable<HttpResult<List<Task2>>> search(
            @Query("key") String keyWord,
            @Query("size") int size,
            @Query("current") int current
    );

    /**
     * 签到
     *
     * @return HttpResult<Object>
     */
    @GET("user/clock")
    Observable<HttpResult<Object>> signIn();


    /**
     * 获取用户违规记录
     *
     * @return HttpResult<PageResult<ViolateItem>>
     */
    @GET("user/getViolateInfo")
    Observable<HttpResult<PageResult<ViolateItem>>> getViolateInfo(
            @Query("size") int size,
            @Query("current") int current
    );


    /**
     * 修改zfb账号√
     *
     * @param userId    用户ID
     * @param ZfbAccount 支付宝账号
     * @param ZfbName   支付宝姓名
     * @param idNum     身份证号码
     * @return HttpResult<String>
     */
    @POST("user/updateZfbAccount")
    Observable<HttpResult<String>> ZfbAccount(@Query("userId") String userId,
                                    @Query("ZfbAccount") String ZfbAccount,
                                    @Query("ZfbName") String ZfbName,
                                    @Query("idNum") String idNum
    );

    /**
     * 提交订单截图
     *
     * @return HttpResult < Object>
     */
    @POST("task/submit")
    Observable<HttpResult<Object>> submitOrder(@Body Map<String, Object> body);


    /**
     * 查询订单信息
     *
     * @param taskId 任务id
     * @param  userId 用户id
     * @return HttpResult<List<MediaPage>>
     */
    @GET("task/allOrder")
    Observable<HttpResult<List<MediaPage>>> getAllOrder(
            @Query("taskId") Integer taskId,
            @Query("userId") Integer userId,
            @Query("orderId") Integer orderId
    );










    /**
     * 添加定时
     *
     * @return HttpResult <Object>
     */
    @POST("task/addTimer")
    Observable<HttpResult<Object>> addAllTimer(@QueryMap Map<String, Object> body);

    /**
     * 修改定时
     *
     * @return HttpResult <Object>
     */
    @POST("task/updateTimer")
    Observable<HttpResult<Object>> update_Single_Timetr(@QueryMap Map<String, Object> body);



    /**
     * 确认订单
     *
     * @param submitId 提交id
     * @return HttpResult < Object>
     */
    @POST("task/confirm/{submitId} ")
    Observable<HttpResult<Object>> confirm(
            @Path("submitId") String submitId,
            @Query("reject") boolean reject,
            @Query("rejectReason") String rejectReason,
            @Query("rejectImgs") String rejectImgs
    );

    /**
     * 任务列表
     *
     * @param state 任务状态
     * @param size  显示的条数
     * @return HttpResult<List<TaskSubmission>>
     */
    @GET("task/orderList/{state}")
    Observable<HttpResult<List<TaskSubmission>>> getOrderList(@Path("state") Integer state, @Query("size") Integer size, @Query("current") Integer current);

    /**
     * 发布任务
     *
     * @return HttpResult<String>
     */
    @POST("task/add")
    Observable<HttpResult<String>> addTask(@Body TaskWithSteps taskWithStep);

    /**
     * 删除意向任务
     *
     * @param taskId 意向任务项ID taskId
     * @return HttpResult<Object>
     */
    @DELETE("task/intention/{taskId}")
    Observable<HttpResult<Object>> deleteTaskIntention(@Path("taskId") String taskId);

    /**
     * 加入意向任务
     *
     * @return HttpResult<Object>
     */
    @POST("task/intention/{taskId}")
    Observable<HttpResult<Object>> addTaskIntention(@Path("taskId") String taskId);

    /**
     * 绑定微信
     *
     * @param appId    appId
     * @param wechatId 授权code
     * @return HttpResult<JsonObject>
     */
    @POST("user/bindingWxNew")
    Observable<HttpResult<JsonObject>> bindingWxNew(
            @Query("appId") String appId,
            @Query("code") String wechatId
    );

    /**
     * 提现接口
     *
     * @param appId     appId
     * @param source    来源
     * @param target    提现目标
     * @param withdrawMoney 提现金额
     * @return HttpResult<WithdrawalResult>
     */
    @POST("user/withdrawalNew")
    Observable<HttpResult<WithdrawalResult>> withdrawalNew(
            @Query("appId") String appId,
            @Query("source") Integer source,
            @Query("target") Integer target,
            @Query("money") BigDecimal withdrawMoney
    );

    /**
     * The enum constant becomes the path segment through Retrofit's string conversion of the
     * argument, which by default is toString(). Renaming a PropConfigType constant, or overriding
     * its toString, therefore changes the URL that is requested. A null configType errors the
     * Observable instead of sending.
     */
    @GET("user/prop/all/{propConfigType}")
    Observable<HttpResult<ArrayList<VipProduct>>> listAllVipProps(@Path("propConfigType") PropConfigType configType);


    /**
     * Returns PayData rather than a plain result, though it shares the appId, money and target
     * query names with withdrawalNew. Under Retrofit's default string conversion the BigDecimal
     * goes out as toString(), so new BigDecimal("1E+2") is sent as 1E+2; an amount built as new
     * BigDecimal("12.50") is sent as 12.50. Any null boxed argument is left out of the query.
     */
    @POST("user/appPayNew")
    Observable<HttpResult<PayData>> payForShopping(@Query("appId") String appId,
                                                   @Query("money") BigDecimal money,
                                                   @Query("target") Integer target,
                                                   @Query("payType") Integer payType);

    /**
     * 升级VIP
     *
     * @param payType 支付方式
     * @param level   等级 level
     * @return HttpResult<Object>
     */
    @GET("user/balanceToVip")
    Observable<HttpResult<Object>> balanceToVip(
            @Query("payType") Integer payType,
            @Query("vipLevel") Integer level
    );

    /**
     * Returns the paged score history in a PageResult wrapper. Both paging values are boxed
     * Integers, and Retrofit drops a query parameter whose value is null, so passing null omits
     * size or current entirely. The int-typed paging calls elsewhere in this interface always send
     * a number.
     */
    @GET("user/getScoreChangeInfo")
    Observable<HttpResult<PageResult<ScoreChange>>> getScoreChangeInfo(@Query("size") Integer size,
                                                                       @Query("current") Integer current);


    /**
     * Sends userId and tel as query values and returns a String. checkPhoneBindingCode sends the
     * same userId and tel names plus a code to a different path, so the two calls are not
     * interchangeable.
     */
    @POST("user/bindingPhone")
    Observable<HttpResult<String>> bindingPhone(@Query("userId") String userId, @Query("tel") String tel);

    /**
     * Claims the reward of one stage, chosen only by stageNum, with no rankType. getStageInfo is
     * the call that lists StageInfo entries, and it takes a rankType.
     */
    @GET("user/getStageReward")
    Observable<HttpResult<Object>> getStageReward(
            @Query("stageNum") Integer stageNum
    );

    /**
     * The Java parameter typeLeague is sent under the query name rankType, because Retrofit binds
     * by the annotation value and not by the parameter name. getNewRank sends the same two names
     * to user/newRank, so equal arguments do not make the two calls equivalent.
     */
    @GET("user/getNewRankList")
    Observable<HttpResult<JSONObject>> getNewRankList(@Query("rankType") Integer typeLeague,
                                                      @Query("rankPeriod") Integer rankPeriod
    );

    /**
     * Takes no arguments and returns a typed ClockCollection. It sits beside signIn, which is
     * user/clock, and getClockList, which pages ClockItem records.
     */
    @GET("user/getClockCollection")
    Observable<HttpResult<ClockCollection>> getClockCollection();

    /**
     * A POST that carries only the type query value and no body. The data comes back as an untyped
     * Object, so a caller that needs its fields must convert it itself.
     */
    @POST("user/newUserGift")
    Observable<HttpResult<Object>> newUserGift(@Query("type") Integer type);

    /**
     * 修改支付宝账号
     *
     * @param account 账号
     * @return HttpResult<Object>
     */
    @GET("user/changeZfbAccount")
    Observable<HttpResult<Object>> changeZfbAccount(
            @Query("account") String account
    );


    /**
     * 获取提现账号修改信息
     *
     * @return HttpResult<JSONObject>
     */
    @GET("user/bill/getUpdateWithdrawalAccount")
    Observable<HttpResult<JSONObject>> getUpdateWithdrawalAccount();

    /**
     * 领取排行榜奖励
     *
     * @return HttpResult<Object>
     */
    @GET("user/getRankReward ")
    Observable<HttpResult<Object>> getRankReward(@Query("rewardType") Integer rewardType);


    /**
     * 更新身份信息
     *
     * @param userId      用户ID
     * @param identityNum 身份证号
     * @param realName    姓名
     * @return HttpResult<String>
     */
    @POST("user/updateIdentityInfo")
    Observable<HttpResult<String>> updateIdentityInfo(
            @Query("userId") String userId,
            @Query("realName") String realName,
            @Query("identityNum") String identityNum
    );

    /**
     * 更新昵称
     *
     * @param userId   用户ID
     * @param nickName 昵称
     * @return HttpResult<String>
     */
    @POST("user/updateBaseInfo")
    Observable<HttpResult<String>> updateNickName(
            @Query("userId") String userId,
            @Query("nickName") String nickName
    );

    /**
     * 更新头像
     *
     * @param userId 用户ID
     * @param avatar 头像
     * @return HttpResult<String>
     */
    @POST("user/updateBaseInfo")
    Observable<HttpResult<String>> updateBaseInfo(
            @Query("userId") String userId,
            @Query("avatar") String avatar
    );


    /**
     * 常见问题
     *
     * @return HttpResult<List<JSONObject>>
     */
    @GET("user/iosProblems")
    Observable<HttpResult<List<JSONObject>>> iosProblems();

    /**
     * 任务详情
     *
     * @param taskId 任务id
     * @return HttpResult<TaskDetail>
     */
    @GET("task/detail/{taskId}")
    Observable<HttpResult<TaskDetail>> getTaskDetail(
            @Path("taskId") String taskId
    );

    /**
     * 获取banner列表
     *
     * @return HttpResult<PageResult<JSONObject>>
     */
    @GET("task/banner/list")
    Observable<HttpResult<PageResult<JSONObject>>> getMotifList(
            @Query("tag") Integer tag,
            @Query("size") Integer size,
            @Query("current") Integer current
    );


    /**
     * 任务大厅列表
     *
     * @return HttpResult<List<Task2>>
     */
    @GET("task/hall/{sortBy}")
    Observable<HttpResult<List<Task2>>> getTaskList(
            @Path("sortBy") int sortBy,
            @Query("type") Integer type,
            @Query("categoryId") Integer categoryId,
            @Query("auditFast") Integer auditFast,
            @Query("size") Integer size,
            @Query("current") Integer current
    );

    /**
     * 任务大厅列表
     *
     * @return HttpResult<List<Task2>>
     */
    @GET("task/hallList")
    Observable<HttpResult<List<Task2>>> hallList(
            @Query("sortBy") int sortBy,
            @Query("categoryId") Integer categoryId,
            @Query("device") int device,
            @Query("filterDidName") boolean filterDidName,
            @Query("size") int size,
            @Query("current") int current
    );

    /**
     * The red-packet calls (this one, listPullHistory, pullRedPacket, queryPullState and
     * addRedPacket) take taskId as a boxed Integer. Task calls such as getTaskDetail take it as a
     * String, so callers must convert between the two. A null taskId here is dropped from the
     * query rather than failing.
     */
    @GET("task/queryRedPacket")
    Observable<HttpResult<RedPackDetail>> queryRedPacket(@Query("taskId") Integer taskId);


    /**
     * 评论列表
     *
     * @param taskId 任务id
     * @param size   显示的条数
     * @param page   页码
     * @return HttpResult<List<Comment>>
     */
    @GET("task/comment/list/{taskId}")
    Observable<HttpResult<List<Comment>>> getCommentList(
            @Path("taskId") String taskId,
            @Query("size") Integer size,
            @Query("current") Integer page
    );


    /**
     * 提交评论
     *
     * @return HttpResult<Object>
     */
    @POST("task/comment/add")
    Observable<HttpResult<Object>> addComment(@Body Comment comment);


    /**
     * 校验手机绑定验证码
     *
     * @param uid    用户ID
     * @param mobile 手机号
     * @param ver    验证码
     * @return HttpResult<String>
     */
    @POST("user/checkPhoneBindingCode")
    Observable<HttpResult<String>> checkPhoneBindingCode(
            @Query("userId")String uid,
            @Query("tel") String mobile,
            @Query("code") String ver
    );


    /**
     * 获取发布历史
     *
     * @return HttpResult<List<Task2>>
     */
    @GET("task/pubHistory")
    Observable<HttpResult<List<Task2>>> getPublishHistory(
            @Query("userId") Integer userId,
            @Query("size") int size,
            @Query("current") int currentPosition
    );

    /**
     * A GET with no arguments; its data is typed only as Object, so nothing about its shape is
     * fixed by this interface.
     */
    @GET("user/earnToPay")
    Observable<HttpResult<Object>> earnToPay();

    /**
     * 绑定微信
     */
    @PUT("user/info/v2/bindingWx")
    Observable<HttpResult<JSONObject>> bindingWx(@Body Map<String, Object> body);

    /**
     * 红包领取记录
     */
    @GET("task/listPullHistory")
    Observable<HttpResult<List<PullRecord>>> listPullHistory(@Query("taskId") Integer taskId);

    /**
     * 任务加价
     */
    @GET("task/addMoney/{taskId}/{money}")
    Observable<HttpResult<Object>> addMoney(@Path("taskId") String taskId, @Path("money") BigDecimal money);

    /**
     * 参加打卡挑战
     */
    @GET("user/joinClockChallenge")
    Observable<HttpResult<Object>> joinClockChallenge(@Query("payType") Integer payType,
                                                      @Query("money") BigDecimal money);

    /**
     * Returns a bare String from a GET with no arguments. Any structure inside that string is the
     * caller's to parse.
     */
    @GET("user/getSign")
    Observable<HttpResult<String>> getSign();

    /**
     * 获取版本信息
     */
    @GET("app/getAppVersion")
    Observable<HttpResult<AppVersion>> getAppVersion();

    /**
     * 添加客服
     */
    @POST("/user/im/customerService/add/{id}")
    Observable<HttpResult<String>> addCustomerService(@Path("id") Integer id);

    /**
     * Takes an Integer path value, like downTask. downTask uses task/down/{taskId} and this call
     * uses task/deleteDown/{taskId}. A null taskId errors the Observable with
     * IllegalArgumentException, since path values may not be null.
     */
    @GET("task/deleteDown/{taskId}")
    Observable<HttpResult<Object>> deleteDown(@Path("taskId") Integer taskId);

    /**
     * 导出成功数据
     */
    @GET("task/successDataToExcel")
    Observable<HttpResult<Object>> successDataToExcel(@Query("taskId") Integer taskId,
                                                      @Query("start") String start,
                                                      @Query("end") String end);

    /**
     * 修改任务
     */
    @POST("task/update")
    Observable<HttpResult<String>> updateTask(@Body TaskWithSteps taskWithStep);

    /**
     * Pages GameInfo records with size and current. Both are boxed, so a null value leaves that
     * parameter out of the query.
     */
    @GET("task/game/list")
    Observable<HttpResult<List<GameInfo>>> getGameList(@Query("size") Integer size,
                                                       @Query("current") Integer current);

    /**
     * 取消任务
     */
    @POST("task/cancel/{taskId}")
    Observable<HttpResult<Object>> cancelTask(@Path("taskId") String taskId);

    /**
     * 优惠券使用记录
     */
    @GET("user/coupon/useInfo/page")
    Observable<HttpResult<ArrayList<JSONObject>>> getCouponUseInfo(@Query("current") int current,
                                                                   @Query("size") int size);

    /**
     * 暂停或重新开始任务
     */
    @GET("task/stopOrRestart/{taskId}")
    Observable<HttpResult<Object>> stopOrRestart(@Path("taskId") String taskId);

    /**
     * banType is a primitive int and is always sent; banTarget is a String that Retrofit omits
     * when it is null. listUserBans also takes banType as an int.
     */
    @GET("task/userBan/banPreCheck")
    Observable<HttpResult<JSONObject>> banPreCheck(@Query("banType") int banType,
                                                   @Query("banTarget") String banTarget);

    /**
     * 追加库存
     */
    @GET("task/addStock/{taskId}/{count}")
    Observable<HttpResult<Object>> addStock(@Path("taskId") String taskId, @Path("count") int count);

    /**
     * Returns the quiz questions as a typed List<QuizQuestion> with no paging parameters, so the
     * whole list comes back in one response.
     */
    @GET("user/getQuestionList")
    Observable<HttpResult<List<QuizQuestion>>> getQuestionList();

    /**
     * 充值账单记录
     */
    @GET("user/getPayBillHistory")
    Observable<HttpResult<JsonObject>> getPayBillHistory(@Query("size") Integer size,
                                                         @Query("current") Integer current);

    /**
     * Takes no arguments and returns a typed ClockCount. It sits beside joinClockChallenge, which
     * sends a payType and a BigDecimal money value.
     */
    @GET("user/getJoinClockChallengeCount")
    Observable<HttpResult<ClockCount>> getJoinClockChallengeCount();

    /**
     * 校验身份证
     */
    @GET("user/checkIdCard")
    Observable<HttpResult<JSONObject>> checkIdCard(@Query("idCard") String idCard);

    /**
     * Returns export details for one task as an untyped JSONObject. The export request itself is
     * successDataToExcel, which takes the same Integer taskId plus start and end strings.
     */
    @GET("task/exportInfo")
    Observable<HttpResult<JSONObject>> getExportInfo(@Query("taskId") Integer taskId);

    /**
     * 打卡记录
     */
    @GET("user/getClockList")
    Observable<HttpResult<PageResult<ClockItem>>> getClockList(@Query("size") Integer size,
                                                               @Query("current") Integer current);

    /**
     * 定时列表
     */
    @GET("task/listTimer")
    Observable<HttpResult<List<TimerItem>>> listTimer(@Query("taskId") Integer taskId,
                                                      @Query("type") Integer type,
                                                      @Query("size") Integer size,
                                                      @Query("current") Integer current);

    /**
     * 好友关系列表
     */
    @GET("user/getRelationFriend")
    Observable<HttpResult<PageResult<FriendInfo>>> getRelationFriend(@Query("friendType") Integer friendType,
                                                                     @Query("friendId") String friendId,
                                                                     @Query("size") int size,
                                                                     @Query("current") int current);

    /**
     * 发红包
     */
    @POST("task/redPacket")
    Observable<HttpResult<Object>> addRedPacket(@Query("title") String title,
                                                @Query("taskId") Integer taskId,
                                                @Query("price") BigDecimal price,
                                                @Query("stock") Integer stock);

    /**
     * 下架任务
     */
    @GET("task/down/{taskId}")
    Observable<HttpResult<Object>> downTask(@Path("taskId") Integer taskId);

    /**
     * Returns a bare boxed Integer. A response with no data value deserializes it to null, so
     * unboxing it without a check can throw NullPointerException.
     */
    @GET("task/queryPullState ")
    Observable<HttpResult<Integer>> queryPullState(@Query("taskId") Integer taskId);

    /**
     * Lists StageInfo entries for a rankType, the same query name that getUserRankInfo, getNewRank
     * and getNewRankList send. A null rankType is left out of the query.
     */
    @GET("user/getStageInfo ")
    Observable<HttpResult<List<StageInfo>>> getStageInfo(@Query("rankType") Integer rankType);

    /**
     * 修改定时状态
     */
    @GET("task/updateTimer")
    Observable<HttpResult<Object>> updateTimerState(@Query("id") Integer id, @Query("state") int state);

    /**
     * 提交申诉辩解
     */
    @POST("task/prosecution/plea")
    Observable<HttpResult<Object>> addPlea(@Body Map<String, Object> body);

    /**
     * 我发布的任务
     */
    @GET("task/publishList")
    Observable<HttpResult<List<TaskStats>>> getPublishList(@Query("state") Integer state,
                                                           @Query("keyword") @Nullable String keyword,
                                                           @Query("tid") @Nullable Integer tid,
                                                           @Query("size") Integer size,
                                                           @Query("current") Integer current);

    /**
     * 批量审核
     */
    @POST("task/batchConfirm")
    Observable<HttpResult<Integer>> batchConfirm(@Body BatchCheckRequest request);

    /**
     * 刷新任务
     */
    @GET("task/flush/{taskId}")
    Observable<HttpResult<Object>> flushTask(@Path("taskId") String taskId);

    /**
     * 审核列表
     */
    @GET("task/auditList/{taskId}/{state}")
    Observable<HttpResult<List<AuditInfo>>> getAuditList(@Path("taskId") String taskId,
                                                         @Path("state") Integer state,
                                                         @Query("size") Integer size,
                                                         @Query("current") Integer current);

    /**
     * Takes no arguments and returns untyped config as a JSONObject, under the user/league prefix
     * rather than beside the ranking calls.
     */
    @GET("user/league/leader/config")
    Observable<HttpResult<JSONObject>> getLeagueLeaderConfig();

    /**
     * 系统通知
     */
    @GET("user/getSystemNotice")
    Observable<HttpResult<PageResult<SystemNotice>>> getSystemNotice(@Query("size") int size,
                                                                     @Query("current") int current);

    /**
     * 修改微信
     */
    @PUT("user/info/v2/updateWeChat")
    Observable<HttpResult<JSONObject>> updateWeChat(@Body Map<String, Object> body);

    /**
     * 发起申诉
     */
    @POST("task/prosecutionLaunch")
    Observable<HttpResult<Object>> prosecutionLaunch(@Body AppealRecord appealRecord);

    /**
     * 任务账单记录
     */
    @GET("user/getTaskBillHistory")
    Observable<HttpResult<JsonObject>> getTaskBillHistory(@Query("size") Integer size,
                                                          @Query("current") Integer current);

    /**
     * Cancels by orderNum, a String, while deleteOrder and succeedTheSameTask take an Integer
     * orderId, so the two identifiers do not share a type. The result is Gson's JsonObject, not
     * the fastjson JSONObject that most calls return, so read it with Gson accessors such as
     * get(name).getAsString().
     */
    @GET("user/cancelOrder")
    Observable<HttpResult<JsonObject>> cancelOrder(@Query("orderNum") String orderNum);

    /**
     * 客服列表
     */
    @GET("user/im/customerService/list")
    Observable<HttpResult<ArrayList<JSONObject>>> getCustomerServiceList();

    /**
     * A POST with one inviteId query value and no body. A null inviteId is left out of the request
     * rather than rejected on the device.
     */
    @POST("user/myInvite")
    Observable<HttpResult<Object>> myInvite(@Query("inviteId") Integer inviteId);

    /**
     * 领取红包
     */
    @GET("task/pullRedPacket")
    Observable<HttpResult<PullRecord>> pullRedPacket(@Query("taskId") Integer taskId);

    /**
     * Returns a boxed Integer for one order. A missing data value deserializes to null, so
     * unboxing it without a check can throw NullPointerException.
     */
    @GET("task/succeedTheSameTask/{orderId}")
    Observable<HttpResult<Integer>> succeedTheSameTask(@Path("orderId") Integer orderId);

    /**
     * A POST with neither query values nor body, returning a typed FriendShareCount.
     */
    @POST("user/getFriendShareCount")
    Observable<HttpResult<FriendShareCount>> getFriendShareCount();

    /**
     * 店铺信息
     */
    @POST("user/getShopInfo")
    Observable<HttpResult<UserStatistics>> getShopInfo(@Query("userId") Integer userId);

    /**
     * 接受申诉
     */
    @POST("task/prosecution/accept")
    Observable<HttpResult<Object>> acceptProsecution(@Query("prosecutionId") String prosecutionId);

    /**
     * Sends the same two query names as getNewRankList, but to user/newRank. Choose between the
     * two by endpoint, not by arguments.
     */
    @GET("user/newRank")
    Observable<HttpResult<JSONObject>> getNewRank(@Query("rankType") Integer rankType,
                                                  @Query("rankPeriod") Integer rankPeriod);

    /**
     * The route spelling getbaseShowInfo is sent verbatim, so it must match the server's route
     * exactly. Takes subscribeId and returns a typed UserProfile.
     */
    @POST("user/getbaseShowInfo")
    Observable<HttpResult<UserProfile>> getBaseShowInfo(@Query("subscribeId") Integer subscribeId);

    /**
     * A GET that names the task only by its percent-encoded path segment; the result is an untyped
     * Object.
     */
    @GET("task/fast/{taskId}")
    Observable<HttpResult<Object>> fastTask(@Path("taskId") String taskId);

    /**
     * 取消接单
     */
    @GET("task/cancel/{fetchId}")
    Observable<HttpResult<Object>> cancelFetch(@Path("fetchId") Integer fetchId);

    /**
     * Pages with boxed size and current values, but returns a Gson JsonObject rather than a list
     * or PageResult. The page layout inside it must therefore be read by key.
     */
    @GET("user/selectUserOrderIn")
    Observable<HttpResult<JsonObject>> selectUserOrderIn(@Query("size") Integer size,
                                                         @Query("current") Integer current);

    /**
     * 账号登录
     */
    @GET("user/loginForWeb")
    Observable<HttpResult<UserAccount>> loginForWeb(@Query("account") String account,
                                                    @Query("credentials") String credentials,
                                                    @Query("appKey") String appKey);

    /**
     * 订单审核详情
     */
    @GET("task/order/auditDetail/{orderId}")
    Observable<HttpResult<AuditInfo>> getAuditDetail(@Path("orderId") String orderId);

    /**
     * Takes an Integer path value, and a null one errors the Observable. getAuditDetail and
     * getTaskOrderDetail take the order id as a String instead.
     */
    @GET("task/deleteOrder/{orderId}")
    Observable<HttpResult<Object>> deleteOrder(@Path("orderId") Integer orderId);

    /**
     * 获取指定配置
     */
    @GET("user/sys/specifyConfig")
    Observable<HttpResult<JSONObject>> getSpecifyConfig(@Query("type") int type);

    /**
     * Sends taskId as a query parameter, while getTaskReportCheck puts the task id in the path.
     * Both calls return an untyped JSONObject.
     */
    @GET("task/userBan/checkTask")
    Observable<HttpResult<JSONObject>> checkBanTask(@Query("taskId") String taskId);

    /**
     * 刷新记录
     */
    @GET("user/getFlushHistory")
    Observable<HttpResult<PageResult<FlushHistoryItem>>> getFlushHistory(@Query("size") int size,
                                                                         @Query("current") int current);

    /**
     * 购买刷新
     */
    @POST("user/v2/flush/buy/{id}")
    Observable<HttpResult<Object>> buyFlush(@Path("id") Integer id);

    /**
     * Looks up a typed Task from an order id given as a String path segment. listNowTasks returns
     * the same Task type as a list.
     */
    @GET("task/queryTaskByOrderId/{orderId}")
    Observable<HttpResult<Task>> queryTaskByOrderId(@Path("orderId") String orderId);

    /**
     * 购买道具
     */
    @POST("user/prop/buy/{id}")
    Observable<HttpResult<Object>> buyProp(@Path("id") Integer id);

    /**
     * 关闭申诉
     */
    @GET("task/prosecutionClose")
    Observable<HttpResult<Object>> closeProsecution(@Query("id") Integer id);

    /**
     * 红包列表
     */
    @GET("task/listRedPacket")
    Observable<HttpResult<List<RedPackDetail>>> listRedPacket(@Query("size") Integer size,
                                                              @Query("current") Integer current);

    /**
     * Returns every FlushItem in one unpaged list. buyFlush posts a single Integer id to
     * user/v2/flush/buy, and getFlushHistory pages the FlushHistoryItem records.
     */
    @GET("user/flush/listAll")
    Observable<HttpResult<ArrayList<FlushItem>>> listAllFlush();

    /**
     * Sends its selector under the query name type, unlike the rank calls, which use rankType. The
     * result is an untyped Object.
     */
    @GET("user/rankAgentInfo ")
    Observable<HttpResult<Object>> getRankAgentInfo(@Query("type") Integer type);

    /**
     * 获取字符串格式的配置
     */
    @GET("user/getSystemConfig/{type}")
    Observable<HttpResult<String>> getSystemConfigByType(@Path("type") String type);

    /**
     * 获取json格式的数据
     */
    @GET("user/getSystemConfig/{type}")
    Observable<HttpResult<JSON>> getSystemConfigJson(@Path("type") String type);

    /**
     * 提交任务举报
     */
    @POST("task/report")
    Observable<HttpResult<Object>> submitTaskReport(@Body JSONObject params);

    /**
     * 获取VIP信息
     */
    @GET("user/getUserVipConfig")
    Observable<HttpResult<VipConfig>> getUserVipConfig();

    /**
     * 获取系统倒计时时间
     */
    @GET("user/getSystemConfig/TimerConfig")
    Observable<HttpResult<JSONObject>> getTimerConfig();

    /**
     * 按类型获取问题列表
     */
    @GET("user/problem/listByType")
    Observable<HttpResult<List<JSONObject>>> listProblemsByType(@Query("problemType") int problemType);

    /**
     * 获取举报用户的类型
     */
    @GET("user/report/listType")
    Observable<HttpResult<List<JSONObject>>> listUserReportTypes();

    /**
     * 获取举报任务的类型
     */
    @GET("task/report/listType")
    Observable<HttpResult<List<JSONObject>>> listTaskReportTypes();

    /**
     * 提交用户举报
     */
    @POST("user/report")
    Observable<HttpResult<Object>> submitUserReport(@Body JSONObject params);

    /**
     * 获取用户订单信息
     */
    @GET("user/getUserOrderInfo")
    Observable<HttpResult<ArrayList<JSONObject>>> getUserOrderInfo(@Query("source") int source, @Query("current") int page, @Query("size") int pageSize);

    /**
     * 取消挂起提醒
     */
    @POST("task/pending/prompt/cancel")
    Observable<HttpResult<Object>> cancelPendingPrompt(@Query("userPendingPromptType") TaskStatus type);

    /**
     * 批量领取
     */
    @PUT("user/receiveBatch")
    Observable<HttpResult<JSONObject>> receiveBatchReward();

    /**
     * 获取投诉提醒
     */
    @GET("task/pending/prompt/getProsecution")
    Observable<HttpResult<JSONObject>> getProsecution();

    /**
     * 修改密码
     */
    @PUT("user/updatePassword")
    Observable<HttpResult<Object>> updatePassword(@Query("oldPassword") String oldPassword, @Query("password") String newPassword);

    /**
     * 根据包名获取 oaid 配置
     */
    @GET("user/interface/config/getOaIdConfigByPackage")
    Observable<HttpResult<JSONObject>> getOaIdConfig(@Query("packageName") String packageName);

    /**
     * 获取用户赏金信息
     */
    @GET("user/userReward")
    Observable<HttpResult<JSONObject>> getUserReward();

    /**
     * 获取用户推广信息
     */
    @GET("user/getUserPromoteInfoById")
    Observable<HttpResult<JSONObject>> getUserPromoteInfo();

    /**
     * 获取新分享地址
     */
    @GET("user/getNewShareUrl")
    Observable<HttpResult<String>> getNewShareUrl();

    /**
     * 获取推荐码链接
     */
    @GET("user/getShareCodeUrl")
    Observable<HttpResult<String>> getShareCodeUrl();

    /**
     * 质量好的任务列表
     */
    @GET("task/quality/page")
    Observable<HttpResult<List<TaskItem>>> listQualityTasks(@Query("minMoney") String minMoney, @Query("maxMoney") String maxMoney, @Query("current") int current, @Query("size") int size);

    /**
     * 获取首页任务
     */
    @GET("task/v2/homeList")
    Observable<HttpResult<List<TaskItem>>> listHomeTasks(@Query("current") int current, @Query("size") int size);

    /**
     * 获取快速任务
     */
    @GET("task/v2/fastList")
    Observable<HttpResult<List<TaskItem>>> listFastTasks(@Query("current") int current, @Query("size") int size);

    /**
     * 弹窗公告列表
     */
    @GET("user/notice/eject/listAll")
    Observable<HttpResult<List<JSONObject>>> listEjectNotices();

    /**
     * 获取地区字典
     */
    @GET("task/dict/area/listAll")
    Observable<HttpResult<ArrayList<JSONObject>>> listAreas();

    /**
     * 获取手机的图片验证码
     */
    @GET("user/sms/getImgCaptcha")
    Observable<byte[]> getImgCaptcha(@Query("imgCaptchaUid") String imgCaptchaUid, @Query("height") String height, @Query("width") String width);

    /**
     * 发送手机验证码
     */
    @POST("user/sms/send")
    Observable<HttpResult<JSONObject>> sendSms(@Query("phone") String phone, @Query("smsType") String smsType, @Query("captcha") String captcha, @Query("imgCaptchaUid") String imgCaptchaUid);

    /**
     * 重置/忘记密码
     */
    @PUT("user/restPassword")
    Observable<HttpResult<Object>> resetPassword(@Query("phone") String phone, @Query("smsCode") String smsCode, @Query("password") String password);

    /**
     * Shares the task/pending/prompt prefix with getTaskWorker, getProsecution and
     * cancelPendingPrompt. It takes no arguments and returns an untyped JSONObject.
     */
    @GET("task/pending/prompt/getTaskManage")
    Observable<HttpResult<JSONObject>> getTaskManage();

    
    /**
     * Sibling of getTaskManage under the same prefix; it takes no arguments and returns an untyped
     * JSONObject.
     */
    @GET("task/pending/prompt/getTaskWorker")
    Observable<HttpResult<JSONObject>> getTaskWorker();

    /**
     * Untyped config under task/quality, next to listQualityTasks, which sends minMoney and
     * maxMoney as strings rather than numbers.
     */
    @GET("task/quality/config")
    Observable<HttpResult<JSONObject>> getQualityConfig();

    /**
     * 获取所有问题列表
     */
    @GET("task/commonProblem/listAll")
    Observable<HttpResult<List<JSONObject>>> listCommonProblems(@Query("taskId") String relationTaskId);

    /**
     * 添加常见问题
     */
    @POST("task/commonProblem")
    Observable<HttpResult<Object>> submitCommonProblem(@Body JSONObject params);

    /**
     * 删除常见问题
     */
    @DELETE("task/commonProblem/{id}")
    Observable<HttpResult<Object>> deleteCommonProblem(@Path("id") String id);

    /**
     * 修改常见问题
     */
    @PUT("task/commonProblem/{id}")
    Observable<HttpResult<Object>> updateCommonProblem(@Path("id") String id, @Body JSONObject params);

    /**
     * 获取当前任务
     */
    @GET("/task/now")
    Observable<HttpResult<ArrayList<Task>>> listNowTasks();

    /**
     * 获取认证更新配置并校验
     */
    @GET("user/getUpDateAuthConfigAndCheck")
    Observable<HttpResult<JSONObject>> getUpDateAuthConfig();

    /**
     * 查看浏览记录列表
     */
    @GET("task/readingRecords/page")
    Observable<HttpResult<List<JSONObject>>> listReadingRecords(@Query("page") int page, @Query("size") int size);

    /**
     * 获取高级实名认证 token
     */
    @GET("user/v2/getAdvancedAuthRealNameToken")
    Observable<HttpResult<String>> getAdvancedAuthRealNameToken(@Query("appKey") String appKey, @Query("authRealTokenType") String type);

    /**
     * 提交高级实名认证
     */
    @POST("user/v2/advancedAuthRealName")
    Observable<HttpResult<Object>> applyAdvancedAuthRealName(@Query("appKey") String appKey, @Query("authToken") String authToken, @Query("realName") String realName, @Query("identityNum") String identityNum);

    /**
     * send phone verify code
     */
    @POST("user/sendPhoneVerifyCode")
    Observable<HttpResult<Object>> sendPhoneVerifyCode(@Query("tel") String tel);

    /**
     * verify bind phone
     */
    @POST("user/verifyBindPhone")
    Observable<HttpResult<JSONObject>> verifyBindPhone(@Query("code") String code);

    /**
     * 注销发送验证码
     */
    @POST("/user/cancel/sendCode")
    Observable<HttpResult<Object>> sendCancelCode();

    /**
     * 申请注销
     */
    @POST("/user/cancel/apply")
    Observable<HttpResult<Object>> applyCancelAccount(@Query("smsCode") String smsCode);

    /**
     * The path starts with a slash, so Retrofit resolves it from the host root and drops any path
     * segment that the base URL carries. Calls without a leading slash resolve under that base
     * path. sendCancelCode and applyCancelAccount start with a slash as well.
     */
    @GET("/user/cancel/check")
    Observable<HttpResult<JSONObject>> checkCancelAccount();

    /**
     * Logs in by openid and deviceId and returns a UserAccount, like checkMsg, loginForWeb and
     * phoneOneClickLogin. wxLogin's result carries an openid field of this kind.
     */
    @POST("user/wxLoginNew")
    Observable<HttpResult<UserAccount>> loginWithWeChat(@Query("openid") String openid, @Query("deviceId") String deviceId);

    /**
     * Sends a typed AppealRequest body, serialized by the converter Retrofit was built with. A
     * null body errors the Observable with IllegalArgumentException.
     */
    @POST("user/userAccountAppeal")
    Observable<HttpResult<Object>> submitAccountAppeal(@Body AppealRequest params);

    /**
     * A PUT whose body is a String-to-String map. bindingWx and updateWeChat, under the same
     * user/info/v2 prefix, take Map<String, Object>, so non-string values must be turned into
     * strings before they go into this map.
     */
    @PUT("user/info/v2/bindingExistWeChat")
    Observable<HttpResult<Object>> bindExistWeChat(@Body Map<String, String> params);

    /**
     * Sends openid, phone and code as query values and returns a boxed Boolean. Test the result
     * with Boolean.TRUE.equals(...), because a missing data value arrives as null.
     */
    @POST("user/bindPhoneAndSyncData")
    Observable<HttpResult<Boolean>> bindPhoneAndSyncData(@Query("openid") String openid, @Query("phone") String phone, @Query("code") String code);

    /**
     * Sends appId, deviceId and token as query values and yields the same UserAccount type as the
     * other login calls.
     */
    @POST("user/phoneOneClickLogin")
    Observable<HttpResult<UserAccount>> phoneOneClickLogin(@Query("appId") String appId, @Query("deviceId") String deviceId, @Query("token") String token);

    /**
     * 查看屏蔽用户
     */
    @GET("task/userBan/page")
    Observable<HttpResult<List<JSONObject>>> listUserBans(@Query("banType") int banType, @Query("keyword") String keyword, @Query("current") int current, @Query("size") int size);

    /**
     * 解锁用户
     */
    @DELETE("task/userBan/{id}")
    Observable<HttpResult<Object>> deleteUserBan(@Path("id") String targetId);

    /**
     * 添加屏蔽数据
     */
    @POST("task/userBan")
    Observable<HttpResult<Object>> submitUserBan(@Body JSONObject params);

    /**
     * The id argument fills {id} and is percent-encoded into the segment; the result is an untyped
     * JSONObject.
     */
    @GET("task/relationTask/{id}")
    Observable<HttpResult<JSONObject>> getRelationTask(@Path("id") String id);

    @GET("task/superiorTask/{taskId}")
    Observable<HttpResult<JSONObject>> getSuperiorTask(@Path("taskId") String relationTaskId);

    /**
     * Pages with page and size, and returns a bare ArrayList of JSONObject with no PageResult
     * wrapper.
     */
    @GET("task/superiorTask/pageFree")
    Observable<HttpResult<ArrayList<JSONObject>>> listFreeSuperiorTasks(@Query("page") int page, @Query("size") int size);

    /**
     * A PUT with the same four query names as applyAdvancedAuthRealName, which is a POST to
     * user/v2/advancedAuthRealName. Retrofit percent-encodes each value into the URL and omits any
     * null one.
     */
    @PUT("user/updateAuthRealName")
    Observable<HttpResult<Object>> updateAuthRealName(@Query("appKey") String appKey, @Query("authToken") String authToken, @Query("realName") String realName, @Query("identityNum") String identityNum);

    /**
     * Returns the task categories as a List<JSONObject> with no arguments; listTaskCategoryInfo
     * returns another category list from a different route.
     */
    @GET("task/category/listAll")
    Observable<HttpResult<List<JSONObject>>> listAllTaskCategories();

    /**
     * The route spelling getTaskGategoryInfo is sent verbatim and must match the server's route as
     * written. The result is an untyped List<JSONObject>.
     */
    @GET("task/getTaskGategoryInfo")
    Observable<HttpResult<List<JSONObject>>> listTaskCategoryInfo();

    /**
     * Puts the task id in the path, unlike checkBanTask, which sends it as a query value. The
     * result is untyped.
     */
    @GET("task/report/check/{taskId}")
    Observable<HttpResult<JSONObject>> getTaskReportCheck(@Path("taskId") String taskId);

    /**
     * Takes a String order id in the path and returns an untyped JSONObject. getAuditDetail
     * returns a typed AuditInfo for a String order id.
     */
    @GET("task/orderDetail/{orderId}")
    Observable<HttpResult<JSONObject>> getTaskOrderDetail(@Path("orderId") String orderId);

    /**
     * Pages with page and size. addTaskIntention and deleteTaskIntention address the same
     * task/intention prefix, with the task id as a String path value.
     */
    @GET("task/intention/page")
    Observable<HttpResult<ArrayList<JSONObject>>> listTaskIntentions(@Query("page") int page, @Query("size") int size);

    /**
     * The count comes back inside an untyped JSONObject, not as a bare Integer, so it is read by
     * key.
     */
    @GET("task/intention/getCount")
    Observable<HttpResult<JSONObject>> getTaskIntentionCount();

    /**
     * Sends a fastjson JSONObject body, as submitTaskReport and submitCommonProblem do. The
     * configured converter decides how it is written, and a null body errors the Observable.
     */
    @POST("task/examine/feedback")
    Observable<HttpResult<Object>> submitExamineFeedback(@Body JSONObject params);

    /**
     * Takes no arguments and returns an untyped JSONObject; addTask is the call that sends the
     * task itself.
     */
    @GET("task/publishCheck")
    Observable<HttpResult<JSONObject>> checkPublish();

    /**
     * A null name drops the query parameter, so the request goes out with no name at all. The
     * result is an ArrayList of JSONObject.
     */
    @GET("task/project/listByName")
    Observable<HttpResult<ArrayList<JSONObject>>> searchTaskByName(@Query("name") String name);

    /**
     * Returns the area data version as a plain String; listAreas is the call that returns the full
     * list of areas.
     */
    @GET("task/dict/area/version")
    Observable<HttpResult<String>> getAreaVersion();

    /**
     * A PUT with no arguments returning a BigDecimal, which keeps the decimal digits exactly as
     * they are parsed. receiveBatchReward, the batch call, returns a JSONObject instead.
     */
    @PUT("user/receiveReward")
    Observable<HttpResult<BigDecimal>> receiveReward();

    @DELETE("task/userBan/removeByTarget")
    Observable<HttpResult<Object>> removeUserBanByTarget(@QueryMap JSONObject params);

    /**
     * Takes no arguments and returns an untyped JSONObject.
     */
    @GET("user/startAd")
    Observable<HttpResult<JSONObject>> startAd();

    /**
     * A POST with neither query values nor body, returning a plain String whose content the caller
     * must parse.
     */
    @POST("user/getUploadImageSTS")
    Observable<HttpResult<String>> getUploadImageSTS();

    // acct
    /**
     * 微信登录: exchanges the code of a WeChat authorisation for that WeChat account's openid and the
     * phone bound to it (empty for a WeChat account new to the app): {phone, openid}.
     */
    @POST("user/wxLogin")
    Observable<HttpResult<JSONObject>> wxLogin(@Query("code") String code);

    // wallet
    /**
     * 收益统计: the user's income totals (totalEarnings, totalReward from tasks, totalGame from games).
     */
    @GET("user/getIncomeStatistics")
    Observable<HttpResult<JSONObject>> getIncomeStatistics();
}
