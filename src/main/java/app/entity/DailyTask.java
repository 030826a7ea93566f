/*
 * Describes one daily task row: its id, where it leads, its title, reward and status, with no
 * logic.
 */
package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;

import java.math.BigDecimal;

/**
 * One of the daily welfare tasks; taskType says where "去完成" leads.
 */
public class DailyTask extends BaseEntity {
    private Integer id;//任务ID
    /**
     * An int, so an unset type reads 0, which matches neither 1 nor 2 in the code list beside it.
     */
    private int taskType;//1 去大厅, 2 去更多赚钱
    private String title;//标题
    private BigDecimal rewardMoney;//奖励金额
    /**
     * Kept as a name string rather than an enum value, so a name matching no constant is stored
     * unchanged; any mapping happens outside this class.
     */
    private String status;//状态, RewardStatus 的名称

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BigDecimal getRewardMoney() {
        return rewardMoney;
    }

    public void setRewardMoney(BigDecimal rewardMoney) {
        this.rewardMoney = rewardMoney;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
