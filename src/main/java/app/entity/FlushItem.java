/*
 * Describes one refresh package on sale with its id, price and refresh count.
 */
package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;
import java.math.BigDecimal;

/**
 * A refresh package on sale: num refreshes for money.
 */
public class FlushItem extends BaseEntity {
    private Integer id;//套餐ID
    /**
     * BigDecimal keeps the price exact; num is an int, so an unset count reads 0.
     */
    private BigDecimal money;//价格
    private int num;//刷新次数

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

}
