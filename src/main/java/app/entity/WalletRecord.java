/*
 * Describes one wallet transaction: its amount, type codes, linked task and user. The
 * objectFromData methods build it from JSON through Gson, and the static Tag method turns a
 * record's tag code into a display label. The accessors read or replace single fields.
 */
package app.entity;

import com.google.gson.Gson;
import com.jojo.android.zxlib.base.BaseEntity;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletRecord extends BaseEntity {
    private Date createTime;
    private int id;
    /**
     * The amount is kept as a string exactly as received; nothing here parses it into a number.
     */
    private String money;
    private String remark;
    private int source;
    private int status;
    private int tag;
    private int target;
    /**
     * taskId is the only boxed field and can be null; the other numeric fields read 0 when unset.
     */
    private Integer taskId;
    private String taskName;
    private int type;
    private int userId;


    //201微信充值	202支付宝充值	203 悬赏赚取	101 发布悬赏扣款	102提高赏金扣款
    //111 首页竞价扣款	103 补充单子数量	110购买刷新包扣款
    //112 支付宝提现	113 微信提现 204 首页竞价失败退款

    public static String Tag(int tag) {
        // Starts empty, so any code without a case, such as Tag(999), returns an empty string
        // rather than null.
        String result = "";
        // Call it with the record's tag, as in Tag(record.getTag()). A tag of 203 yields the label
        // listed for 203 in the comment above, and an unset tag of 0 yields an empty string.
        switch (tag) {
            case 101:
                result = "发布悬赏扣款";
                break;
            case 102:
                result = "提高赏金扣款";
                break;
            case 103:
                result = "补充单子数量";
                break;
            case 110:
                result = "购买刷新包扣款";
                break;
            case 111:
                result = "首页竞价扣款";
                break;
            case 112:
                result = "支付宝提现";
                break;
            case 113:
                result = "微信提现";
                break;
            case 201:
                result = "微信充值";
                break;
            case 202:
                result = "支付宝充值";
                break;
            case 203:
                result = "悬赏赚取";
                break;
            case 204:
                result = "首页竞价失败退款";
                break;
        }
        return result;
    }

    public static WalletRecord objectFromData(String str) {

        // Uses the full WalletRecord class, so every field is filled by name; a null or empty str
        // makes Gson return null.
        return new Gson().fromJson(str, WalletRecord.class);
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Reads the value under key from str and parses it as a record. Invalid JSON or a missing key
     * prints the JSONException and returns null, while a Gson syntax error is not caught.
     */
    public static WalletRecord objectFromData(String str, String key) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            return new Gson().fromJson(jsonObject.getString(key), WalletRecord.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
