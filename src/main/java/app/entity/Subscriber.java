package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;

/**
 * A followed user or a fan in the follow lists.
 */
public class Subscriber extends BaseEntity {
    private Integer userId;//用户ID
    private String nickName;//用户昵称
    private String avatar;//用户头像

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
