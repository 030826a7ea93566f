/*
 * Records one red packet receipt: who received it, how much and when.
 */
package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;
import java.math.BigDecimal;
import java.util.Date;

/**
 * One receiver of a red packet.
 */
public class PullRecord extends BaseEntity {
    private Integer userId;//领取人ID
    private String nickName;//昵称
    private String avatar;//头像
    /**
     * BigDecimal keeps the received amount exact; it stays null until set.
     */
    private BigDecimal money;//领取金额
    /**
     * Held as a Date, while Comment and FlushHistoryItem keep createTime as text, so these times
     * cannot be read the same way.
     */
    private Date createTime;//领取时间

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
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

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

}
