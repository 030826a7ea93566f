/*
 * Records one day's clock-in state, the day, the clock-in moment and two amounts, with no logic
 * beyond getters and setters.
 */
package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;
import java.math.BigDecimal;
import java.util.Date;

/**
 * One day of the user's clock-in record.
 */
public class ClockItem extends BaseEntity {
    /**
     * A primitive int, so an unset state reads as 0, which is the waiting value in the code list
     * beside it.
     */
    private int state;//0 待打卡, 1 打卡成功, 2 打卡失败
    private Date date;//打卡日期
    /**
     * Kept apart from date, so the day and the exact clock-in moment are separate values; both are
     * null until set.
     */
    private Date clockTime;//打卡时间
    private BigDecimal bonus;//奖励金额
    private BigDecimal money;//投入金额

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Date getClockTime() {
        return clockTime;
    }

    public void setClockTime(Date clockTime) {
        this.clockTime = clockTime;
    }

    public BigDecimal getBonus() {
        return bonus;
    }

    public void setBonus(BigDecimal bonus) {
        this.bonus = bonus;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

}
