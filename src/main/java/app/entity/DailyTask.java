package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;

/**
 * One of the daily welfare tasks; taskType says where "去完成" leads.
 */
public class DailyTask extends BaseEntity {
    private Integer id;//任务ID
    private int taskType;//1 去大厅, 2 去更多赚钱

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

}
