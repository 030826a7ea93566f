/*
 * Holds the user's clock-in totals: two money sums and the number of successful check-ins.
 */
package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;
import java.math.BigDecimal;

/**
 * Totals of the user's clock-in challenges.
 */
public class ClockCollection extends BaseEntity {
    /**
     * BigDecimal keeps money sums exact, without binary floating-point rounding.
     */
    private BigDecimal betTotal;//投入总额
    private BigDecimal bonusTotal;//奖励总额
    /**
     * A primitive int defaults to 0 until set, while the two totals default to null.
     */
    private int succNum;//成功打卡次数

    public BigDecimal getBetTotal() {
        return betTotal;
    }

    public void setBetTotal(BigDecimal betTotal) {
        this.betTotal = betTotal;
    }

    public BigDecimal getBonusTotal() {
        return bonusTotal;
    }

    public void setBonusTotal(BigDecimal bonusTotal) {
        this.bonusTotal = bonusTotal;
    }

    public int getSuccNum() {
        return succNum;
    }

    public void setSuccNum(int succNum) {
        this.succNum = succNum;
    }

}
