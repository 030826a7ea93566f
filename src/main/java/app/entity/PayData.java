/*
 * Pairs an int payment type code, which reads 0 when unset, with an untyped payload that callers
 * must cast themselves.
 */
package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;

public class PayData extends BaseEntity {
    private Object data;
    private int payType;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
