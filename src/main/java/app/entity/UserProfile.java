/*
 * Describes a user profile: avatar, name, points, real-name status, a follow flag, a level badge
 * and a VIP level. It implements Serializable directly and nests ScoreIcon to carry the level
 * badge. All members are plain accessors.
 */
package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;

import java.io.Serializable;

public class UserProfile implements Serializable {
    private String avatar;
    private String id;
    private String nickName;
    private int score;//积分数额
    private boolean advancedAuthRealName;//是否实名认证
    /**
     * The accessors are isFollow and setFollow, so bean-style tools name the property follow while
     * field-based mapping uses isFollow.
     */
    private boolean isFollow;//是否关注对象
    /**
     * Null until set, so callers must check it before reading icon or iconNum.
     */
    private ScoreIcon scoreInfo;//等级信息
    private int vipLevel;//会员等级

    public String getAvatar() {
        return avatar;
    }

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public int getScore() {
        return score;
    }

    public ScoreIcon getScoreInfo() {
        return scoreInfo;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public boolean isAdvancedAuthRealName() {
        return advancedAuthRealName;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setAdvancedAuthRealName(boolean advancedAuthRealName) {
        this.advancedAuthRealName = advancedAuthRealName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setScoreInfo(ScoreIcon scoreInfo) {
        this.scoreInfo = scoreInfo;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    /**
     * 等级信息
     */
    public static class ScoreIcon extends BaseEntity {
        /**
         * iconNum is an int and reads 0 when unset, while icon stays null.
         */
        private int iconNum;//等级
        private String icon;//等级图标

        public String getIcon() {
            return icon;
        }

        public int getIconNum() {
            return iconNum;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIconNum(int iconNum) {
            this.iconNum = iconNum;
        }
    }
}
