/*
 * Describes one game entry: its id, name, icon, description and recommend flag, with no logic.
 */
package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;

/**
 * A game wall entry on the game page; gameId picks which game SDK opens.
 */
public class GameInfo extends BaseEntity {
    /**
     * The id is kept as text rather than a number; it is null until set.
     */
    private String gameId;//游戏ID
    private String gameName;//游戏名称
    private String icon;//图标
    private String depict;//描述
    /**
     * Defaults to false, so an entry whose flag was never set reads as not recommended.
     */
    private boolean recommend;//是否推荐

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDepict() {
        return depict;
    }

    public void setDepict(String depict) {
        this.depict = depict;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

}
