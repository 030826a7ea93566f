/*
 * Records one reputation change: its direction, amount, reason and time.
 */
package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;
import java.util.Date;

/**
 * One change of the user's reputation score.
 */
public class ScoreChange extends BaseEntity {
    /**
     * Only 0 means a deduction; by the rule beside it every other value, including negatives,
     * counts as an addition, and an unset type reads 0.
     */
    private int type;//0 扣分, 其他 加分
    private int num;//分值
    private String remark;//说明
    private Date createTime;//时间

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

}
