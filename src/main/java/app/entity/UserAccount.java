/*
 * Carries a user's account data (identity, contact and payout accounts, balances, points, VIP
 * period and several flags) and can build itself from a JSON string through Gson. objectFromData
 * is the only method with logic, and every other member is a plain accessor. After parsing, keys
 * missing from the JSON leave ints at 0, booleans false and references null. Balances here are
 * Strings, not numbers, so any arithmetic must parse them first.
 */
package app.entity;

import com.google.gson.Gson;
import com.jojo.android.zxlib.base.BaseEntity;

import java.util.Date;

public class UserAccount extends BaseEntity {

    private String wxOpenId;//用户微信id
    private int accountType;//用户类型
    private String avatar;//用户头像
    private int couponNum;//优惠卷数量
    private Date createTime;//用户创建时间
    /**
     * Amounts are kept as text, so comparing two of them as Strings orders by character, not
     * value: "10.00" sorts before "9.00".
     */
    private String creditMoney;//用户提现中的余额(元)
    private String earnMoney;//用户累计收入信息(元)
    /**
     * The id is a String here, while parentId is a boxed Integer that stays null when the JSON has
     * no parent value.
     */
    private String id;
    private String identityNum;//身份证号码
    private int isLeader;//用户领导身份
    private String nickName;//用户昵称
    /**
     * Counts and score are plain ints with no lower bound enforced here.
     */
    private int payFlushCount;//用户充值刷新数量
    private String payMoney;//用户的充值信息(元)
    private String phone;//用户手机号
    private String realName;//真实姓名
    private int score;//用户积分信息
    private int state;//用户账户状态
    private String uuid;//用户的唯一标识
    /**
     * The VIP start and end are Dates with no check that the end follows the start; both stay null
     * when the JSON has neither.
     */
    private Date vipEndTime;
    private int vipFlushCount;//VIP刷新数量
    private int vipLevel;//VIP等级
    private Date vipStartTime;
    private String weChatAvatar;//微信头像
    private String weChatNickName;//微信昵称
    private String zfbAccount;//支付宝账号
    private String zfbName;//支付宝姓名
    /**
     * The field name begins with capitals, so its accessors are getIMSign and setIMSign, and its
     * JSON key must also be exactly IMSign.
     */
    private String IMSign;//IM签名
    private String appId;

    private Integer parentId;
    private boolean alreadyWithdrawAsset;//是否已提现资产


    private boolean advancedAuthRealName;//是否认证用户
    private boolean setPassword;//是否设置了密码

    /**
     * Parses str with a fresh default Gson that matches JSON keys to field names. A JSON object
     * with nickName "a" and score 5 gives nickName a and score 5, with every other field left at
     * its default. A null str yields null and malformed JSON throws JsonSyntaxException. Date
     * values must be in a form Gson's default date handling accepts, and renaming a field breaks
     * its match with the key.
     */
    public static UserAccount objectFromData(String str) {

        return new Gson().fromJson(str, UserAccount.class);
    }

    public int getAccountType() {
        return accountType;
    }

    public String getAppId() {
        return appId;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getCreditMoney() {
        return creditMoney;
    }

    public String getEarnMoney() {
        return earnMoney;
    }

    public String getIMSign() {
        return IMSign;
    }

    public String getId() {
        return id;
    }

    public String getIdentityNum() {
        return identityNum;
    }

    public int getIsLeader() {
        return isLeader;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getParentId() {
        return parentId;
    }

    public int getPayFlushCount() {
        return payFlushCount;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public int getScore() {
        return score;
    }

    public int getState() {
        return state;
    }

    public String getUuid() {
        return uuid;
    }

    public Date getVipEndTime() {
        return vipEndTime;
    }

    public int getVipFlushCount() {
        return vipFlushCount;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public Date getVipStartTime() {
        return vipStartTime;
    }

    public String getWeChatAvatar() {
        return weChatAvatar;
    }

    public String getWeChatNickName() {
        return weChatNickName;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public String getZfbAccount() {
        return zfbAccount;
    }

    public String getZfbName() {
        return zfbName;
    }

    public boolean isAdvancedAuthRealName() {
        return advancedAuthRealName;
    }

    public boolean isAlreadyWithdrawAsset() {
        return alreadyWithdrawAsset;
    }

    public boolean isSetPassword() {
        return setPassword;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setAdvancedAuthRealName(boolean advancedAuthRealName) {
        this.advancedAuthRealName = advancedAuthRealName;
    }

    public void setAlreadyWithdrawAsset(boolean alreadyWithdrawAsset) {
        this.alreadyWithdrawAsset = alreadyWithdrawAsset;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCreditMoney(String creditMoney) {
        this.creditMoney = creditMoney;
    }

    public void setEarnMoney(String earnMoney) {
        this.earnMoney = earnMoney;
    }

    public void setIMSign(String IMSign) {
        this.IMSign = IMSign;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentityNum(String identityNum) {
        this.identityNum = identityNum;
    }

    public void setIsLeader(int isLeader) {
        this.isLeader = isLeader;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public void setPayFlushCount(int payFlushCount) {
        this.payFlushCount = payFlushCount;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * The accessors isSetPassword and setSetPassword come from the field name setPassword, which
     * is why the setter name contains set twice.
     */
    public void setSetPassword(boolean setPassword) {
        this.setPassword = setPassword;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVipEndTime(Date vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    public void setVipFlushCount(int vipFlushCount) {
        this.vipFlushCount = vipFlushCount;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setVipStartTime(Date vipStartTime) {
        this.vipStartTime = vipStartTime;
    }

    public void setWeChatAvatar(String weChatAvatar) {
        this.weChatAvatar = weChatAvatar;
    }

    public void setWeChatNickName(String weChatNickName) {
        this.weChatNickName = weChatNickName;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public void setZfbAccount(String zfbAccount) {
        this.zfbAccount = zfbAccount;
    }

    public void setZfbName(String zfbName) {
        this.zfbName = zfbName;
    }
}
