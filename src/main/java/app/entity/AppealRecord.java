/*
 * Carries one appeal between two parties as a bean extending BaseEntity. Each side has its own id,
 * name, avatar and content field, and the record also holds a shared state, type, reason and two
 * timestamps. Every accessor reads or replaces a single field with no validation.
 */
package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;

import java.util.Date;

public class AppealRecord extends BaseEntity {
    /**
     * Primitive int, so it reads as 0 when never set rather than null; submitAgainState works the
     * same way, which makes 0 indistinguishable from an absent value.
     */
    private int auditAgain;
    private String bizId;
    private Date createTime;
    /**
     * The plaintiff and defendant ids are boxed Integers and default to null; each side keeps a
     * parallel set of name, avatar and content fields rather than a shared type, so both sets must
     * be filled separately.
     */
    private Integer defendant;
    private String defendantAvatar;
    private String defendantContent;
    private String defendantName;
    private Integer id;
    private Integer plaintiff;
    private String plaintiffAvatar;
    private String plaintiffContent;
    private String plaintiffName;
    private String reason;
    /**
     * Both Date fields start null; refuteTime is independent of createTime, and nothing here
     * checks their order.
     */
    private Date refuteTime;
    /**
     * The state and type codes have no meaning defined here; compare them with equals or after a
     * null check, because == on two Integer objects compares identity outside the small cached
     * range.
     */
    private Integer state;
    private int submitAgainState;
    /**
     * Boxed Boolean that stays null until set; isTaskMasterAudit returns it as is, so using the
     * result directly in an if unboxes it and throws NullPointerException when it is unset.
     */
    private Boolean taskMasterAudit;
    private Integer type;

    public int getAuditAgain() {
        return auditAgain;
    }

    public void setAuditAgain(int auditAgain) {
        this.auditAgain = auditAgain;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Integer getDefendant() {
        return defendant;
    }

    public void setDefendant(Integer defendant) {
        this.defendant = defendant;
    }

    public String getDefendantAvatar() {
        return defendantAvatar;
    }

    public void setDefendantAvatar(String defendantAvatar) {
        this.defendantAvatar = defendantAvatar;
    }

    public String getDefendantContent() {
        return defendantContent;
    }

    public void setDefendantContent(String defendantContent) {
        this.defendantContent = defendantContent;
    }

    public String getDefendantName() {
        return defendantName;
    }

    public void setDefendantName(String defendantName) {
        this.defendantName = defendantName;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getPlaintiff() {
        return plaintiff;
    }

    public void setPlaintiff(Integer plaintiff) {
        this.plaintiff = plaintiff;
    }

    public String getPlaintiffAvatar() {
        return plaintiffAvatar;
    }

    public void setPlaintiffAvatar(String plaintiffAvatar) {
        this.plaintiffAvatar = plaintiffAvatar;
    }

    public String getPlaintiffContent() {
        return plaintiffContent;
    }

    public void setPlaintiffContent(String plaintiffContent) {
        this.plaintiffContent = plaintiffContent;
    }

    public String getPlaintiffName() {
        return plaintiffName;
    }

    public void setPlaintiffName(String plaintiffName) {
        this.plaintiffName = plaintiffName;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Date getRefuteTime() {
        return refuteTime;
    }

    public void setRefuteTime(Date refuteTime) {
        this.refuteTime = refuteTime;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public int getSubmitAgainState() {
        return submitAgainState;
    }

    public void setSubmitAgainState(int submitAgainState) {
        this.submitAgainState = submitAgainState;
    }

    public Boolean isTaskMasterAudit() {
        return taskMasterAudit;
    }

    public void setTaskMasterAudit(Boolean taskMasterAudit) {
        this.taskMasterAudit = taskMasterAudit;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
