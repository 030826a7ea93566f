/*
 * Holds one friend record: who the friend is, when they became a friend, their share amounts and
 * reward flags. Every member is a plain getter or setter with no checks or derived values. The
 * boxed Integer fields read null when unset, while the int and boolean fields fall back to 0 and
 * false, so friendId, friendType, id and userId need a null check but getMoneyNum and
 * hasFirstWeChatReward do not.
 */
package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

public class FriendInfo extends BaseEntity {

    private String friendAvatar;//头像
    private Date friendCreateTime;//什么时候成为你的好友
    private Integer friendId;//被分享好友ID
    private String friendNickName;//好友昵称
    private Integer friendType;//区分被分享好友在app端的身份
    /**
     * Has no unit or range check, and a value that was never set reads as 0, the same as a real
     * zero.
     */
    private int getMoneyNum;
    private boolean hasFirstWeChatReward;//是否获取过首次绑定微信奖励
    private Integer id;
    private String invalidReason;//好友无效的原因
    private String phone;//被分享用户手机号码
    /**
     * Still has a getter and setter but is marked deprecated; as an int it reads 0 when never set.
     */
    @Deprecated
    private int taskFour;//任务四是否完成
    /**
     * The share amounts are BigDecimal, so sums keep exact decimal digits, but both stay null
     * until set, so arithmetic on them needs a null check first.
     */
    private BigDecimal todayShare;//今日分享记录
    private BigDecimal totalShare;//累计分享记录
    private Integer userId;

    public String getFriendAvatar() {
        return friendAvatar;
    }

    public Date getFriendCreateTime() {
        return friendCreateTime;
    }

    public Integer getFriendId() {
        return friendId;
    }

    public String getFriendNickName() {
        return friendNickName;
    }

    public Integer getFriendType() {
        return friendType;
    }

    public int getGetMoneyNum() {
        return getMoneyNum;
    }

    public Integer getId() {
        return id;
    }

    public String getInvalidReason() {
        return invalidReason;
    }

    public String getPhone() {
        return phone;
    }

    @Deprecated
    public int getTaskFour() {
        return taskFour;
    }

    public BigDecimal getTodayShare() {
        return todayShare;
    }

    public BigDecimal getTotalShare() {
        return totalShare;
    }

    public Integer getUserId() {
        return userId;
    }

    /**
     * The getter keeps the is-prefix in front of the whole field name, giving
     * isHasFirstWeChatReward, and bean-style tools derive the property name hasFirstWeChatReward
     * from it.
     */
    public boolean isHasFirstWeChatReward() {
        return hasFirstWeChatReward;
    }

    public void setFriendAvatar(String friendAvatar) {
        this.friendAvatar = friendAvatar;
    }

    public void setFriendCreateTime(Date friendCreateTime) {
        this.friendCreateTime = friendCreateTime;
    }

    public void setFriendId(Integer friendId) {
        this.friendId = friendId;
    }

    public void setFriendNickName(String friendNickName) {
        this.friendNickName = friendNickName;
    }

    public void setFriendType(Integer friendType) {
        this.friendType = friendType;
    }

    public void setGetMoneyNum(int getMoneyNum) {
        this.getMoneyNum = getMoneyNum;
    }

    public void setHasFirstWeChatReward(boolean hasFirstWeChatReward) {
        this.hasFirstWeChatReward = hasFirstWeChatReward;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInvalidReason(String invalidReason) {
        this.invalidReason = invalidReason;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Deprecated
    public void setTaskFour(int taskFour) {
        this.taskFour = taskFour;
    }

    public void setTodayShare(BigDecimal todayShare) {
        this.todayShare = todayShare;
    }

    public void setTotalShare(BigDecimal totalShare) {
        this.totalShare = totalShare;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
