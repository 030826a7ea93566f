/*
 * Describes the red packet on one task: the task id, the sender's name and picture, the total and
 * the packet count.
 */
package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;
import java.math.BigDecimal;

/**
 * A red packet attached to a task.
 */
public class RedPackDetail extends BaseEntity {
    private Integer taskId;//任务ID
    private String nickName;//发红包人昵称
    private String avatar;//头像
    /**
     * No relation between totalMoney and maxStock is kept here; no per-packet share is computed in
     * this class.
     */
    private BigDecimal totalMoney;//总金额
    /**
     * An int, so an unset count reads 0; nothing checks that it is positive.
     */
    private int maxStock;//红包个数

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public BigDecimal getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(BigDecimal totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getMaxStock() {
        return maxStock;
    }

    public void setMaxStock(int maxStock) {
        this.maxStock = maxStock;
    }

}
