/*
 * Holds today's clock-in challenge summary, filled through setters and read through getters. It
 * has no logic, and no field is derived from another.
 */
package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;
import java.math.BigDecimal;

/**
 * Today's clock-in challenge: the pool, the participants and the user's own sign-up and clock-in
 * flags.
 */
public class ClockCount extends BaseEntity {
    /**
     * BigDecimal keeps the pool amount exact in decimal, so none of the binary rounding a double
     * would bring creeps in; it stays null until set.
     */
    private BigDecimal money;//奖池金额
    /**
     * Kept as text while the success and fail counts are int, so it is never parsed here and may
     * be null.
     */
    private String todayCount;//今日参与人数
    private int clockSuccess;//成功人数
    private int clockFail;//失败人数
    /**
     * All three flags default to false, so an object not yet filled reads as not signed up and not
     * clocked in.
     */
    private boolean todayClockChallenge;//今天是否已报名
    private boolean yesterdayClockChallenge;//昨天是否报名
    private boolean todayIsClock;//今天是否已打卡

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public String getTodayCount() {
        return todayCount;
    }

    public void setTodayCount(String todayCount) {
        this.todayCount = todayCount;
    }

    public int getClockSuccess() {
        return clockSuccess;
    }

    public void setClockSuccess(int clockSuccess) {
        this.clockSuccess = clockSuccess;
    }

    public int getClockFail() {
        return clockFail;
    }

    public void setClockFail(int clockFail) {
        this.clockFail = clockFail;
    }

    public boolean isTodayClockChallenge() {
        return todayClockChallenge;
    }

    public void setTodayClockChallenge(boolean todayClockChallenge) {
        this.todayClockChallenge = todayClockChallenge;
    }

    public boolean isYesterdayClockChallenge() {
        return yesterdayClockChallenge;
    }

    public void setYesterdayClockChallenge(boolean yesterdayClockChallenge) {
        this.yesterdayClockChallenge = yesterdayClockChallenge;
    }

    public boolean isTodayIsClock() {
        return todayIsClock;
    }

    public void setTodayIsClock(boolean todayIsClock) {
        this.todayIsClock = todayIsClock;
    }

}
