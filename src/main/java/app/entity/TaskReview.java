/*
 * Records one user's work on a task, linked by taskId and userId. It holds the state, the
 * submitted content, the rejection details, and the times the work was fetched, submitted and
 * audited. The accessors only read or replace fields.
 */
package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;

import java.util.Date;

public class TaskReview extends BaseEntity {
    private Date auditDateTime;
    /**
     * auditType and dispute are primitive ints and read 0 when unset, whereas the boxed state, id,
     * taskId and userId stay null.
     */
    private int auditType;
    private String content;
    private int dispute;
    /**
     * The three Date fields are independent and each may be null; nothing here enforces fetch
     * before submit before audit.
     */
    private Date fetchDateTime;
    private Integer id;
    /**
     * A single string stored as given; nothing here splits it into separate images.
     */
    private String rejectImgs;
    private String rejectReason;
    /**
     * Boxed code; compare it with equals or after a null check, because unboxing a null state
     * throws NullPointerException.
     */
    private Integer state;
    private Date submitDateTime;
    private Integer taskId;
    private Integer userId;

    public Date getAuditDateTime() {
        return auditDateTime;
    }

    public void setAuditDateTime(Date auditDateTime) {
        this.auditDateTime = auditDateTime;
    }

    public int getAuditType() {
        return auditType;
    }

    public void setAuditType(int auditType) {
        this.auditType = auditType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDispute() {
        return dispute;
    }

    public void setDispute(int dispute) {
        this.dispute = dispute;
    }

    public Date getFetchDateTime() {
        return fetchDateTime;
    }

    public void setFetchDateTime(Date fetchDateTime) {
        this.fetchDateTime = fetchDateTime;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRejectImgs() {
        return rejectImgs;
    }

    public void setRejectImgs(String rejectImgs) {
        this.rejectImgs = rejectImgs;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Date getSubmitDateTime() {
        return submitDateTime;
    }

    public void setSubmitDateTime(Date submitDateTime) {
        this.submitDateTime = submitDateTime;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
