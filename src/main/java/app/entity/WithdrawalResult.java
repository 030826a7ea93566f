package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;

/**
 * The result of a withdrawal or a recharge record: the order, its amount, the channel (payType
 * 1 Alipay, 2 WeChat), what it was for (target 2 reward balance, 3 bond, 4 VIP), its state
 * (0 waiting for payment, 1 paid, 2 cancelled) and when it was made.
 */
public class WithdrawalResult extends BaseEntity {
    private String orderNum;
    private String money;
    private int payType;
    private int target;
    private int state;
    private String createTime;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
