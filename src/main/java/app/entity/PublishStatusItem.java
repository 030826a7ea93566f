/*
 * Describes one grid cell: icon, state label, count, description and target page, with no logic.
 */
package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;

/**
 * One cell of the publish management grid.
 */
public class PublishStatusItem extends BaseEntity {
    /**
     * An int, unlike the String icon fields of other entities; an unset value reads 0.
     */
    private int icon;//图标
    private String state;//状态名称
    private int num;//数量
    private String depict;//描述
    /**
     * The target page is held as a class path string; nothing here checks that it names an
     * existing class.
     */
    private String targetClassPath;//跳转页面

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getDepict() {
        return depict;
    }

    public void setDepict(String depict) {
        this.depict = depict;
    }

    public String getTargetClassPath() {
        return targetClassPath;
    }

    public void setTargetClassPath(String targetClassPath) {
        this.targetClassPath = targetClassPath;
    }

}
