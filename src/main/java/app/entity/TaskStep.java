package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;

/**
 * One step of a task. type: 1 link, 2 QR code, 3 picture, 4 text, 5 copy, 6 screenshot,
 * 7 collect info. dbId ties a draft step to its draft task; sId is the step's own id.
 */
public class TaskStep extends BaseEntity {
    private String sId;//步骤ID
    private String dbId;//草稿ID
    private int sort;//序号, 从0开始
    private int type;//步骤类型
    private String title;//说明
    private String content;//内容

    public String getsId() {
        return sId;
    }

    public void setsId(String sId) {
        this.sId = sId;
    }

    public String getDbId() {
        return dbId;
    }

    public void setDbId(String dbId) {
        this.dbId = dbId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
