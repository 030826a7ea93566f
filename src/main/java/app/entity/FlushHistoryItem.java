package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;

/**
 * One use of the refresh package in the refresh records. Its fields are read by the list
 * adapter that shows it.
 */
public class FlushHistoryItem extends BaseEntity {
    private Integer taskId;
    private String title;
    private String createTime;

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
