/*
 * Carries six promotion figures, for today and in total, each kept as text exactly as set, with no
 * parsing or arithmetic.
 */
package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;

/**
 * Today's and the total promotion counts and earnings. The values are text because they are
 * shown and highlighted as they come.
 */
public class FriendShareCount extends BaseEntity {
    /**
     * The today and total fields are independent; nothing here checks that a total is at least the
     * matching today value.
     */
    private String todayOneNumber;//今日一级推广人数
    private String todayTwoNumber;//今日二级推广人数
    /**
     * Earnings are text, not BigDecimal as in other entities, so no rounding or formatting is
     * applied here, and a null stays null.
     */
    private String today;//今日收益
    private String totalOneNumber;//累计一级推广人数
    private String totalTwoNumber;//累计二级推广人数
    private String total;//累计收益

    public String getTodayOneNumber() {
        return todayOneNumber;
    }

    public void setTodayOneNumber(String todayOneNumber) {
        this.todayOneNumber = todayOneNumber;
    }

    public String getTodayTwoNumber() {
        return todayTwoNumber;
    }

    public void setTodayTwoNumber(String todayTwoNumber) {
        this.todayTwoNumber = todayTwoNumber;
    }

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public String getTotalOneNumber() {
        return totalOneNumber;
    }

    public void setTotalOneNumber(String totalOneNumber) {
        this.totalOneNumber = totalOneNumber;
    }

    public String getTotalTwoNumber() {
        return totalTwoNumber;
    }

    public void setTotalTwoNumber(String totalTwoNumber) {
        this.totalTwoNumber = totalTwoNumber;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

}
