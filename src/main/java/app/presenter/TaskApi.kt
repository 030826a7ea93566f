/*
 * Declares the Retrofit service for the task and user backend: each method maps one HTTP endpoint
 * to an RxJava Observable, and Retrofit's RxJava adapter sends the request only when something
 * subscribes, once per subscription. Most replies are wrapped in HttpResult, whose data ranges
 * from typed entities to untyped fastjson JSON, JSONObject or lists of them, leaving field names
 * to callers; getImgCaptcha alone returns raw bytes without HttpResult. BaseTaskPresenter names
 * this interface as its API class and ConverterFactory as its converter factory.
 */
package app.presenter

import app.constant.TaskStatus
import app.entity.AppealRequest
import app.entity.QuizQuestion
import app.entity.Task
import app.entity.TaskDetail
import app.entity.TaskItem
import app.entity.UserAccount
import app.model.VipConfig
import base.http.HttpResult
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import io.reactivex.Observable
import java.math.BigDecimal
import java.util.ArrayList
import retrofit2.http.Body as a
import retrofit2.http.DELETE as b
import retrofit2.http.GET as f
import retrofit2.http.POST as o_2
import retrofit2.http.PUT as p_2
import retrofit2.http.Path as s
import retrofit2.http.Query as t
import retrofit2.http.QueryMap as u

/**
 * Annotation aliases come from the imports: f is GET, o_2 POST, p_2 PUT and b DELETE, while s
 * binds a {name} path segment, t a query parameter, a the request body and u a query map. Paths
 * resolve against the Retrofit base URL, except those starting with a slash (listNowTasks and the
 * /user/cancel endpoints), which resolve from the host root. Several POST and PUT calls send all
 * inputs as query parameters, not a body. getSystemConfigByType and getSystemConfigJson hit one
 * route but declare String and JSON data, and getTimerConfig is that route with TimerConfig fixed.
 */
interface TaskApi {

    /**
     * 获取字符串格式的配置
     */
    @f(value = "user/getSystemConfig/{type}")
    fun getSystemConfigByType(@s("type") type: String): Observable<HttpResult<String?>>

    /**
     * 获取json格式的数据
     */
    @f(value = "user/getSystemConfig/{type}")
    fun getSystemConfigJson(@s("type") type: String): Observable<HttpResult<JSON?>>


    /**
     * 提交任务举报
     */
    @o_2(value = "task/report")
    fun submitTaskReport(@a params: JSONObject): Observable<HttpResult<Any?>>

    /**
     * 获取VIP信息
     */
    @f(value = "user/getUserVipConfig")
    fun getUserVipConfig(): Observable<HttpResult<VipConfig>>

    /**
     * 获取系统倒计时时间
     */
    @f(value = "user/getSystemConfig/TimerConfig")
    fun getTimerConfig(): Observable<HttpResult<JSONObject>>

    /**
     * 按类型获取问题列表
     */
    @f(value = "user/problem/listByType")
    fun listProblemsByType(@t("problemType") problemType: Int): Observable<HttpResult<List<JSONObject?>?>>


    /**
     * 获取举报用户的类型
     */
    @f(value = "user/report/listType")
    fun listUserReportTypes(): Observable<HttpResult<List<JSONObject?>?>>

    /**
     * 获取举报任务的类型
     */
    @f(value = "task/report/listType")
    fun listTaskReportTypes(): Observable<HttpResult<List<JSONObject?>?>>

    /**
     * 提交用户举报
     */
    @o_2(value = "user/report")
    fun submitUserReport(@a params: JSONObject): Observable<HttpResult<Any?>>

    /**
     * 获取用户订单信息
     */
    @f(value = "user/getUserOrderInfo")
    fun getUserOrderInfo(@t("source") source: Int, @t("current") page: Int, @t("size") pageSize: Int): Observable<HttpResult<ArrayList<JSONObject>>>

    /**
     * 取消挂起提醒
     */
    @o_2(value = "task/pending/prompt/cancel")
    fun cancelPendingPrompt(@t("userPendingPromptType") type: TaskStatus): Observable<HttpResult<Any?>>

    /**
     * 批量领取
     */
    @p_2(value = "user/receiveBatch")
    fun receiveBatchReward(): Observable<HttpResult<JSONObject?>>

    /**
     * 获取投诉提醒
     */
    @f(value = "task/pending/prompt/getProsecution")
    fun getProsecution(): Observable<HttpResult<JSONObject?>>

    /**
     * 修改密码
     */
    @p_2(value = "user/updatePassword")
    fun updatePassword(@t("oldPassword") oldPassword: String, @t("password") newPassword: String): Observable<HttpResult<Any?>>

    /**
     * 领取新手大礼
     */
    @o_2(value = "user/newUserGift")
    fun receiveNewUserGift(@t("type") type: Int): Observable<HttpResult<Any>>

    /**
     * 根据包名获取 oaid 配置
     */
    @f(value = "user/interface/config/getOaIdConfigByPackage")
    fun getOaIdConfig(@t("packageName") packageName: String): Observable<HttpResult<JSONObject?>>

    /**
     * 获取用户赏金信息
     */
    @f(value = "user/userReward")
    fun getUserReward(): Observable<HttpResult<JSONObject?>>

    /**
     * 获取用户推广信息
     */
    @f(value = "user/getUserPromoteInfoById")
    fun getUserPromoteInfo(): Observable<HttpResult<JSONObject?>>

    /**
     * 获取问题列表
     */
    @f(value = "user/getQuestionList")
    fun listQuestions(): Observable<HttpResult<List<QuizQuestion>?>>

    /**
     * 获取新分享地址
     */
    @f(value = "user/getNewShareUrl")
    fun getNewShareUrl(): Observable<HttpResult<String?>>

    /**
     * 获取推荐码链接
     */
    @f(value = "user/getShareCodeUrl")
    fun getShareCodeUrl(): Observable<HttpResult<String?>>

    /**
     * 质量好的任务列表
     */
    @f(value = "task/quality/page")
    fun listQualityTasks(@t("minMoney") minMoney: String, @t("maxMoney")
    maxMoney: String, @t("current") current: Int, @t("size") size: Int): Observable<HttpResult<List<TaskItem>?>>

    /**
     * 获取首页任务
     */
    @f(value = "task/v2/homeList")
    fun listHomeTasks(@t("current") current: Int, @t("size") size: Int): Observable<HttpResult<List<TaskItem>?>>

    /**
     * 获取快速任务
     */
    @f(value = "task/v2/fastList")
    fun listFastTasks(@t("current") current: Int, @t("size") size: Int): Observable<HttpResult<List<TaskItem>?>>

    /**
     * 通过taskId获取任务详情
     */
    @f(value = "task/detail/{taskId}")
    fun getTaskDetail(@s("taskId") taskId: String): Observable<HttpResult<TaskDetail?>>

    /**
     * 弹窗公告列表
     */
    @f(value = "user/notice/eject/listAll")
    fun listEjectNotices(): Observable<HttpResult<List<JSONObject?>?>>

    /**
     * 获取地区字典
     */
    @f(value = "task/dict/area/listAll")
    fun listAreas(): Observable<HttpResult<ArrayList<JSONObject?>?>>

    /**
     * 获取手机的图片验证码
     */
    @f(value = "user/sms/getImgCaptcha")
    fun getImgCaptcha(@t("imgCaptchaUid") imgCaptchaUid: String, @t("height") height: String,
                      @t("width") width: String): Observable<ByteArray?>

    /**
     * 发送手机验证码
     */
    @o_2(value = "user/sms/send")
    fun sendSms(@t("phone") phone: String, @t("smsType") smsType: String, @t("captcha") captcha: String,
                @t("imgCaptchaUid") imgCaptchaUid: String): Observable<HttpResult<JSONObject?>>

    /**
     * 重置/忘记密码
     */
    @p_2(value = "user/restPassword")
    fun resetPassword(@t("phone") phone: String, @t("smsCode") smsCode: String,
                      @t("password") password: String): Observable<HttpResult<Any?>>

    /**
     * Shares the task/pending/prompt prefix with cancelPendingPrompt and getProsecution; the
     * nullable JSONObject leaves both field names and absent data for the caller to handle.
     */
    @f(value = "task/pending/prompt/getTaskManage")
    fun getTaskManage(): Observable<HttpResult<JSONObject?>>

    /**
     * Same prefix and same nullable, untyped reply as getTaskManage, on the getTaskWorker route.
     */
    @f(value = "task/pending/prompt/getTaskWorker")
    fun getTaskWorker(): Observable<HttpResult<JSONObject?>>

    /**
     * The positional annotation argument is equivalent to value =; shares the task/quality prefix
     * with listQualityTasks.
     */
    @f("task/quality/config")
    fun getQualityConfig(): Observable<HttpResult<JSONObject>>

    /**
     * 获取所有问题列表
     */
    @f(value = "task/commonProblem/listAll")
    fun listCommonProblems(@t("taskId") relationTaskId: String?): Observable<HttpResult<List<JSONObject>?>>

    /**
     * 添加常见问题
     */
    @o_2(value = "task/commonProblem")
    fun submitCommonProblem(@a params: JSONObject?): Observable<HttpResult<Any?>>

    /**
     * 删除常见问题
     */
    @b(value = "task/commonProblem/{id}")
    fun deleteCommonProblem(@s("id") id: String): Observable<HttpResult<Any?>>

    /**
     * 修改常见问题
     */
    @p_2(value = "task/commonProblem/{id}")
    fun updateCommonProblem(@s("id") id: String, @a params: JSONObject): Observable<HttpResult<Any?>>

    /**
     * 删除意愿
     */
    @b(value = "task/intention/{taskId}")
    fun deleteTaskIntention(@s("taskId") taskIds: String): Observable<HttpResult<Any?>>

    /**
     * 获取当前任务
     */
    @f(value = "/task/now")
    fun listNowTasks(): Observable<HttpResult<ArrayList<Task>>>

    /**
     * 获取认证更新配置并校验
     */
    @f(value = "user/getUpDateAuthConfigAndCheck")
    fun getUpDateAuthConfig(): Observable<HttpResult<JSONObject>>

    /**
     * 查看浏览记录列表
     */
    @f(value = "task/readingRecords/page")
    fun listReadingRecords(@t("page") page: Int, @t("size") size: Int): Observable<HttpResult<List<JSONObject>?>>

    /**
     * 获取高级实名认证 token
     */
    @f("user/v2/getAdvancedAuthRealNameToken")
    fun getAdvancedAuthRealNameToken(@t("appKey") appKey: String?, @t("authRealTokenType") type: String?): Observable<HttpResult<String?>>

    /**
     * 提交高级实名认证
     */
    @o_2("user/v2/advancedAuthRealName")
    fun applyAdvancedAuthRealName(@t("appKey") appKey: String?, @t("authToken") authToken: String?, @t("realName") realName: String?, @t("identityNum") identityNum: String?): Observable<HttpResult<Any?>>

    /**
     * send phone verify code
     */
    @o_2(value = "user/sendPhoneVerifyCode")
    fun sendPhoneVerifyCode(@t("tel") tel: String): Observable<HttpResult<Any>>

    /**
     * verify bind phone
     */
    @o_2(value = "user/verifyBindPhone")
    fun verifyBindPhone(@t("code") code: String?): Observable<HttpResult<JSONObject>>

    /**
     * 注销发送验证码
     */
    @o_2(value = "/user/cancel/sendCode")
    fun sendCancelCode(): Observable<HttpResult<Any?>>

    /**
     * 申请注销
     */
    @o_2(value = "/user/cancel/apply")
    fun applyCancelAccount(@t("smsCode") smsCode: String): Observable<HttpResult<Any?>>

    /**
     * Shares the /user/cancel prefix with sendCancelCode and applyCancelAccount; the leading slash
     * makes it resolve from the host root rather than under the base URL's path.
     */
    @f(value = "/user/cancel/check")
    fun checkCancelAccount(): Observable<HttpResult<JSONObject>>

    /**
     * POST with openid and deviceId as query parameters rather than a body; the nullable
     * UserAccount lets the data be absent, which callers must check.
     */
    @o_2(value = "user/wxLoginNew")
    fun loginWithWeChat(@t("openid") openid: String, @t("deviceId") deviceId: String): Observable<HttpResult<UserAccount?>>

    /**
     * The typed AppealRequest is serialized by the configured converter as the request body.
     */
    @o_2(value = "user/userAccountAppeal")
    fun submitAccountAppeal(@a params: AppealRequest): Observable<HttpResult<Any?>>

    /**
     * PUT whose body is a plain string map; this signature fixes no keys, so the caller must
     * supply the names the server expects.
     */
    @p_2(value = "user/info/v2/bindingExistWeChat")
    fun bindExistWeChat(@a params: Map<String, String>): Observable<HttpResult<Any?>>

    /**
     * All three values, including the verification code, travel as query parameters; the declared
     * Boolean data is non-null.
     */
    @o_2(value = "user/bindPhoneAndSyncData")
    fun bindPhoneAndSyncData(@t("openid") openid: String, @t("phone") phone: String,
                             @t("code") code: String): Observable<HttpResult<Boolean>>


    /**
     * GET with the ID card number in the query string, so it becomes part of the request URL.
     */
    @f(value = "user/checkIdCard")
    fun checkIdCard(@t("idCard") idCard: String): Observable<HttpResult<JSONObject>>

    /**
     * Same nullable UserAccount reply as loginWithWeChat, with appId, deviceId and token as query
     * parameters.
     */
    @o_2(value = "user/phoneOneClickLogin")
    fun phoneOneClickLogin(@t("appId") appId: String, @t("deviceId") deviceId: String,
                           @t("token") token: String): Observable<HttpResult<UserAccount?>>

    // 查看屏蔽用户
    @f(value = "task/userBan/page")
    fun listUserBans(@t("banType") banType: Int, @t("keyword") keyword: String,
                     @t("current") current: Int, @t("size") size: Int): Observable<HttpResult<List<JSONObject>?>>

    // 解锁用户
    @b(value = "task/userBan/{id}")
    fun deleteUserBan(@s("id") targetId: String): Observable<HttpResult<Any?>>

    // 添加屏蔽数据
    @o_2(value = "task/userBan")
    fun submitUserBan(@a params: JSONObject): Observable<HttpResult<Any?>>

    /**
     * Retrofit URL-encodes the value filled into {id}, so a slash inside an id becomes %2F instead
     * of an extra path segment.
     */
    @f(value = "task/relationTask/{id}")
    fun getRelationTask(@s("id") id: String): Observable<HttpResult<JSONObject>>

    /**
     * The parameter is named relationTaskId but fills {taskId}; the name given to s, not the
     * Kotlin name, decides the binding.
     */
    @f(value = "task/superiorTask/{taskId}")
    fun getSuperiorTask(@s("taskId") relationTaskId: String): Observable<HttpResult<JSONObject?>>

    /**
     * Paging here uses page and size, as listReadingRecords and listTaskIntentions do, whereas the
     * home, fast, quality and ban lists send current and size; check which name each endpoint
     * takes.
     */
    @f(value = "task/superiorTask/pageFree")
    fun listFreeSuperiorTasks(@t("page") page: Int, @t("size") size: Int): Observable<HttpResult<ArrayList<JSONObject>>>

    /**
     * PUT with the same four query parameters as applyAdvancedAuthRealName; Retrofit skips null
     * query values, which that method's nullable parameters allow but these non-null ones do not.
     */
    @p_2(value = "user/updateAuthRealName")
    fun updateAuthRealName(@t("appKey") appKey: String, @t("authToken") authToken: String,
                           @t("realName") realName: String, @t("identityNum") identityNum: String): Observable<HttpResult<Any?>>

    /**
     * Full category list as untyped JSON objects; the declared type allows the list itself to be
     * null.
     */
    @f(value = "task/category/listAll")
    fun listAllTaskCategories(): Observable<HttpResult<List<JSONObject>?>>

    /**
     * A separate route from listAllTaskCategories with the same reply type; the path string must
     * match the server route exactly.
     */
    @f("task/getTaskGategoryInfo")
    fun listTaskCategoryInfo(): Observable<HttpResult<List<JSONObject>?>>


    /**
     * Per-task call under the task/report prefix used by listTaskReportTypes and submitTaskReport;
     * taskId fills the path segment.
     */
    @f(value = "task/report/check/{taskId}")
    fun getTaskReportCheck(@s("taskId") taskId: String): Observable<HttpResult<JSONObject>>


    /**
     * orderId fills the {orderId} segment; the reply is declared as a non-null JSONObject.
     */
    @f(value = "task/orderDetail/{orderId}")
    fun getTaskOrderDetail(@s("orderId") orderId: String): Observable<HttpResult<JSONObject>>

    /**
     * Pages intentions with page and size; deleteTaskIntention removes entries by task id under
     * the same task/intention prefix.
     */
    @f(value = "task/intention/page")
    fun listTaskIntentions(@t("page") page: Int, @t("size") size: Int): Observable<HttpResult<ArrayList<JSONObject>>>

    /**
     * The count arrives inside a JSONObject rather than as a bare number, so callers read it from
     * a key.
     */
    @f(value = "task/intention/getCount")
    fun getTaskIntentionCount(): Observable<HttpResult<JSONObject>>

    /**
     * params is nullable, but Retrofit rejects a null body with IllegalArgumentException before
     * sending, and submitCommonProblem behaves the same way.
     */
    @o_2(value = "task/examine/feedback")
    fun submitExamineFeedback(@a params: JSONObject?): Observable<HttpResult<Any?>>

    /**
     * Parameterless check whose JSONObject reply is left to the caller to interpret.
     */
    @f("task/publishCheck")
    fun checkPublish(): Observable<HttpResult<JSONObject>>


    /**
     * Retrofit percent-encodes the name query value, so spaces and Chinese text are sent encoded.
     */
    @f("task/project/listByName")
    fun searchTaskByName(@t("name") name: String): Observable<HttpResult<ArrayList<JSONObject>>>

    /**
     * Version string under the same task/dict/area prefix as listAreas.
     */
    @f("task/dict/area/version")
    fun getAreaVersion(): Observable<HttpResult<String?>>

    /**
     * PUT with no body or parameters; the BigDecimal data keeps the amount exact, unlike
     * receiveBatchReward's untyped JSONObject.
     */
    @p_2(value = "user/receiveReward")
    fun receiveReward(): Observable<HttpResult<BigDecimal>>


    /**
     * DELETE whose JSONObject u spreads into query parameters: JSONObject implements Map<String,
     * Object>, and Retrofit sends each entry as key=value via toString and throws on a null key or
     * value.
     */
    @b(value = "task/userBan/removeByTarget")
    fun removeUserBanByTarget(@u params: JSONObject): Observable<HttpResult<Any?>>


    /**
     * Parameterless GET whose reply is declared as a non-null, untyped JSONObject.
     */
    @f("user/startAd")
    fun startAd(): Observable<HttpResult<JSONObject>>


    /**
     * POST without body or parameters; the declared String data is non-null.
     */
    @o_2("user/getUploadImageSTS")
    fun getUploadImageSTS(): Observable<HttpResult<String>>

}
