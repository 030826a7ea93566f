package app.entity;

import java.math.BigDecimal;

/**
 * A task as the publisher's lists and the hall return it: the task plus its state and the
 * figures shown on its row.
 */
public class Task2 extends TaskInfo {
    private Integer state;//任务状态, 见 TaskStatus
    private Integer auditFast;//0 普通审核, 1 快速审核
    private String rejectReason;//驳回原因
    private String downTime;//下架时间
    private int success;//完成人数
    private BigDecimal creditMoney;//保证金
    private boolean recommend;//是否置顶推荐

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getAuditFast() {
        return auditFast;
    }

    public void setAuditFast(Integer auditFast) {
        this.auditFast = auditFast;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getDownTime() {
        return downTime;
    }

    public void setDownTime(String downTime) {
        this.downTime = downTime;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public BigDecimal getCreditMoney() {
        return creditMoney;
    }

    public void setCreditMoney(BigDecimal creditMoney) {
        this.creditMoney = creditMoney;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

}
