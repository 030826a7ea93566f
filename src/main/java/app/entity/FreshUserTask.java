package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;
import java.math.BigDecimal;

/**
 * A newcomer welfare task. status holds a RewardStatus name and is read through
 * RewardStatus.getStatusByStatusStr; sortIdx is text, because it is shown with setText.
 */
public class FreshUserTask extends BaseEntity {
    private int type;//任务类型
    private String sortIdx;//序号
    private String title;//标题
    private String remark;//说明
    private BigDecimal rewardMoney;//奖励金额
    private String reason;//奖励说明
    private String status;//状态, RewardStatus 的名称

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSortIdx() {
        return sortIdx;
    }

    public void setSortIdx(String sortIdx) {
        this.sortIdx = sortIdx;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getRewardMoney() {
        return rewardMoney;
    }

    public void setRewardMoney(BigDecimal rewardMoney) {
        this.rewardMoney = rewardMoney;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
