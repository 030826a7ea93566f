/*
 * Records one violation notice: the user, the reason, the outcome and the time.
 */
package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;
import java.util.Date;

/**
 * One entry of the violation notices.
 */
public class ViolateItem extends BaseEntity {
    /**
     * Integer, so it is null until set; createTime is a Date and is also null until set.
     */
    private Integer userId;//违规用户ID
    private String remark;//原因
    /**
     * The result is free text; nothing here limits it to fixed codes.
     */
    private String result;//处理结果
    private Date createTime;//时间

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

}
