package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;

/**
 * A WeChat Pay order as the server signs it; the app fills a PayReq from it without signing.
 */
public class PayOrder extends BaseEntity {
    private String prepayId;//预付单ID
    private String nonceStr;//随机字符串
    private long timestamp;//时间戳
    private String sign;//签名

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

}
