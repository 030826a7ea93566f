/*
 * Holds a user's summary figures as a BaseEntity bean: a credit amount, a follower count, several
 * task and report counters, and a review string.
 */
package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;

import java.math.BigDecimal;

public class UserStatistics extends BaseEntity {
    /**
     * A BigDecimal that stays null until set, so arithmetic on it needs a null check first.
     * Compare amounts with compareTo rather than equals, because equals also compares scale (2.0
     * versus 2.00).
     */
    private BigDecimal creditMoney;
    /**
     * A long, unlike the int counters below, each of which reads 0 when unset.
     */
    private long fansNum;
    private int myTaskOverCount;
    private int overTaskNum;
    private int publishTaskNum;
    private int report;
    private int reported;
    private String review;


    public BigDecimal getCreditMoney() {
        return creditMoney;
    }

    public void setCreditMoney(BigDecimal creditMoney) {
        this.creditMoney = creditMoney;
    }

    public long getFansNum() {
        return fansNum;
    }

    public void setFansNum(long fansNum) {
        this.fansNum = fansNum;
    }

    public int getMyTaskOverCount() {
        return myTaskOverCount;
    }

    public void setMyTaskOverCount(int myTaskOverCount) {
        this.myTaskOverCount = myTaskOverCount;
    }

    public int getOverTaskNum() {
        return overTaskNum;
    }

    public void setOverTaskNum(int overTaskNum) {
        this.overTaskNum = overTaskNum;
    }

    public int getPublishTaskNum() {
        return publishTaskNum;
    }

    public void setPublishTaskNum(int publishTaskNum) {
        this.publishTaskNum = publishTaskNum;
    }

    public int getReport() {
        return report;
    }

    public void setReport(int report) {
        this.report = report;
    }

    public int getReported() {
        return reported;
    }

    public void setReported(int reported) {
        this.reported = reported;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }
}
