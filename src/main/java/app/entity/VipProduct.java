/*
 * Describes one purchasable membership product with its id, price, duration, original price and
 * benefits text, as plain accessors with no logic.
 */
package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;

import java.math.BigDecimal;

public class VipProduct extends BaseEntity {

    private Integer id;//会员商品ID
    private BigDecimal money;//会员购买商品价格
    private int num;//时长
    /**
     * The original price is a String while money is a BigDecimal, so comparing them means parsing
     * it with new BigDecimal(originalPrice), which throws NumberFormatException on non-numeric
     * text.
     */
    private String originalPrice;//原价
    private String vipPermit;//权益

    public Integer getId() {
        return id;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public int getNum() {
        return num;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getVipPermit() {
        return vipPermit;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setVipPermit(String vipPermit) {
        this.vipPermit = vipPermit;
    }
}
