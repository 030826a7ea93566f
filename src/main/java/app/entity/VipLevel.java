/*
 * Defines five fixed membership tiers as shared constants. Each tier is filled in its own static
 * block with a level, display name, duration, fees, task limit, and an old and new value. Each
 * block runs right after its field is created, in source order, so a constant is complete before
 * the next one starts. The instances are ordinary mutable objects with public setters, so a setter
 * call on any constant changes it for every reader.
 */
package app.entity;

import java.io.Serializable;

public class VipLevel implements Serializable {

    /**
     * VIP_100 has level 100 but is declared first; nothing here orders or looks up the tiers by
     * level, so callers choose a constant by name.
     */
    public static final VipLevel VIP_100 = new VipLevel();

    static {
        VIP_100.setLevel(100);
        VIP_100.setName("体验会员（7天）");
        VIP_100.setTime(7);
        // Rates are floats, which hold most decimals only approximately; 0.1f is slightly above
        // 0.1, so exact equality checks on these values can fail.
        VIP_100.setServerCost(0.1f);
        VIP_100.setTopDiscount(8.0f);
        VIP_100.setRechargeWithdrawHandlingFee(0.08f);
        VIP_100.setIncomeWithdrawHandlingFee(0.01f);
        VIP_100.setParallelTaskCount(2);
        VIP_100.setOldValue(9.9f);
        VIP_100.setNewValue(0.01f);

    }

    public static final VipLevel VIP_0 = new VipLevel();

    static {
        VIP_0.setLevel(0);
        VIP_0.setName("普通用户");
        // VIP_0 sets time to -1 and VIP_3 sets parallelTaskCount to -1, so code that uses these
        // values must handle a negative number instead of treating it as a count.
        VIP_0.setTime(-1);
        VIP_0.setServerCost(0.12f);
        VIP_0.setTopDiscount(10.0f);
        VIP_0.setRechargeWithdrawHandlingFee(0.08f);
        VIP_0.setIncomeWithdrawHandlingFee(0.01f);
        VIP_0.setParallelTaskCount(2);
        VIP_0.setOldValue(0.0f);
        VIP_0.setNewValue(0.0f);

    }

    public static final VipLevel VIP_1 = new VipLevel();

    static {
        VIP_1.setLevel(1);
        VIP_1.setName("月度会员");
        VIP_1.setTime(30);
        VIP_1.setServerCost(0.1f);
        VIP_1.setTopDiscount(8.0f);
        VIP_1.setRechargeWithdrawHandlingFee(0.05f);
        VIP_1.setIncomeWithdrawHandlingFee(0.00f);
        VIP_1.setParallelTaskCount(8);
        // oldValue and newValue are set as a pair: for VIP_1, newValue is 50.0 below oldValue
        // (88.0 against 38.0), and for VIP_0 both are 0.0.
        VIP_1.setOldValue(88.0f);
        VIP_1.setNewValue(38.0f);
    }

    public static final VipLevel VIP_2 = new VipLevel();

    static {
        VIP_2.setLevel(2);
        VIP_2.setName("季度会员");
        VIP_2.setTime(90);
        VIP_2.setServerCost(0.09f);
        VIP_2.setTopDiscount(7.0f);
        VIP_2.setRechargeWithdrawHandlingFee(0.03f);
        VIP_2.setIncomeWithdrawHandlingFee(0.00f);
        VIP_2.setParallelTaskCount(16);
        VIP_2.setOldValue(298.0f);
        VIP_2.setNewValue(98.0f);
    }

    public static final VipLevel VIP_3 = new VipLevel();

    static {
        VIP_3.setLevel(3);
        VIP_3.setName("年度会员");
        VIP_3.setTime(365);
        VIP_3.setServerCost(0.08f);
        VIP_3.setTopDiscount(6.0f);
        VIP_3.setRechargeWithdrawHandlingFee(0.02f);
        VIP_3.setIncomeWithdrawHandlingFee(0.00f);
        VIP_3.setParallelTaskCount(-1);
        VIP_3.setOldValue(998.0f);
        VIP_3.setNewValue(388.0f);
    }

    private int level;
    private String name;
    /**
     * Holds the number set in each block (7, -1, 30, 90 or 365); for VIP_100 it matches the 7 in
     * its name.
     */
    private int time;
    private float serverCost;
    private float topDiscount;
    private float rechargeWithdrawHandlingFee;
    private float incomeWithdrawHandlingFee;
    private int parallelTaskCount;
    private float oldValue;
    private float newValue;

    public float getIncomeWithdrawHandlingFee() {
        return incomeWithdrawHandlingFee;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public float getNewValue() {
        return newValue;
    }

    public float getOldValue() {
        return oldValue;
    }

    public int getParallelTaskCount() {
        return parallelTaskCount;
    }

    public float getRechargeWithdrawHandlingFee() {
        return rechargeWithdrawHandlingFee;
    }

    public float getServerCost() {
        return serverCost;
    }

    public int getTime() {
        return time;
    }

    public float getTopDiscount() {
        return topDiscount;
    }

    public void setIncomeWithdrawHandlingFee(float incomeWithdrawHandlingFee) {
        this.incomeWithdrawHandlingFee = incomeWithdrawHandlingFee;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewValue(float newValue) {
        this.newValue = newValue;
    }

    public void setOldValue(float oldValue) {
        this.oldValue = oldValue;
    }

    public void setParallelTaskCount(int parallelTaskCount) {
        this.parallelTaskCount = parallelTaskCount;
    }

    public void setRechargeWithdrawHandlingFee(float rechargeWithdrawHandlingFee) {
        this.rechargeWithdrawHandlingFee = rechargeWithdrawHandlingFee;
    }

    public void setServerCost(float serverCost) {
        this.serverCost = serverCost;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTopDiscount(float topDiscount) {
        this.topDiscount = topDiscount;
    }
}
