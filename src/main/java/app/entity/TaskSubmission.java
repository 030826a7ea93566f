/*
 * Records one user's take-up of a task: who took it, when it was fetched, submitted and audited,
 * the commission, the review state and any rejection or dispute details. All members are plain
 * accessors, so codes such as state or dispute are stored as given without checks. Nothing keeps
 * the three timestamps in order.
 */
package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 接单信息
 */
public class TaskSubmission extends BaseEntity {

    private Integer id;

    private Integer taskId;//任务ID
    private Integer userId;//接单用户ID

    private String name;
    private String avatar;

    private Date fetchDateTime;//接单时间
    private Date submitDateTime;//提交时间
    private Date auditDateTime;//审核时间

    /**
     * These primitive ints default to 0 when unset, unlike the Integer fields such as auditTime
     * and auditFast, which stay null and must be null-checked before unboxing.
     */
    private int taskTime;//允许做单时间
    private int commentState;//用户发布评论情况
    private int submitCounter;//提交次数
    private Integer auditTime;
    private Integer auditFast;//是否需要复审

    private BigDecimal money; //佣金
    /**
     * Kept separate from money, so the confirmed commission can differ from the offered one; both
     * are BigDecimal and null until set.
     */
    private BigDecimal confirmMoney; //确认的佣金

    private Date cancelTime;//永久取消时间
    private Integer state;//任务状态
    private String content;//提交的审核信息
    private String rejectReason;//失败原因
    /**
     * Stored as a single String; this class does no splitting or parsing of it.
     */
    private String rejectImgs;
    private Integer subordinateTaskId;//对应的子任务id
    private Integer dispute;//申诉阶段

    /**
     * Returns the stored Date object itself, so calling setTime on the result also changes this
     * record; the other Date getters and setters share the same reference in the same way.
     */
    public Date getAuditDateTime() {
        return auditDateTime;
    }

    public Integer getAuditFast() {
        return auditFast;
    }

    public Integer getAuditTime() {
        return auditTime;
    }

    public String getAvatar() {
        return avatar;
    }

    public Date getCancelTime() {
        return cancelTime;
    }

    public int getCommentState() {
        return commentState;
    }

    public BigDecimal getConfirmMoney() {
        return confirmMoney;
    }

    public String getContent() {
        return content;
    }

    public Integer getDispute() {
        return dispute;
    }

    public Date getFetchDateTime() {
        return fetchDateTime;
    }

    public Integer getId() {
        return id;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getRejectImgs() {
        return rejectImgs;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public Integer getState() {
        return state;
    }

    /**
     * Nothing here increments this count; it changes only through setSubmitCounter.
     */
    public int getSubmitCounter() {
        return submitCounter;
    }

    public Date getSubmitDateTime() {
        return submitDateTime;
    }

    public Integer getSubordinateTaskId() {
        return subordinateTaskId;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public int getTaskTime() {
        return taskTime;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setAuditDateTime(Date auditDateTime) {
        this.auditDateTime = auditDateTime;
    }

    public void setAuditFast(Integer auditFast) {
        this.auditFast = auditFast;
    }

    public void setAuditTime(Integer auditTime) {
        this.auditTime = auditTime;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCancelTime(Date cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setCommentState(int commentState) {
        this.commentState = commentState;
    }

    public void setConfirmMoney(BigDecimal confirmMoney) {
        this.confirmMoney = confirmMoney;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDispute(Integer dispute) {
        this.dispute = dispute;
    }

    public void setFetchDateTime(Date fetchDateTime) {
        this.fetchDateTime = fetchDateTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRejectImgs(String rejectImgs) {
        this.rejectImgs = rejectImgs;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setSubmitCounter(int submitCounter) {
        this.submitCounter = submitCounter;
    }

    public void setSubmitDateTime(Date submitDateTime) {
        this.submitDateTime = submitDateTime;
    }

    public void setSubordinateTaskId(Integer subordinateTaskId) {
        this.subordinateTaskId = subordinateTaskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    /**
     * Takes an Integer but stores it in an int field, so the argument is unboxed: 15 stores 15,
     * while null throws NullPointerException before the field changes.
     */
    public void setTaskTime(Integer taskTime) {
        this.taskTime = taskTime;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
