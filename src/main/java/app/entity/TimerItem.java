/*
 * Describes one timer setting on a task; the coded ints and the time strings are stored as given,
 * with no parsing or validation.
 */
package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;

/**
 * A timer on a task. The times are "yyyy-MM-dd HH:mm:ss" strings.
 */
public class TimerItem extends BaseEntity {
    private Integer id;//定时ID
    private Integer taskId;//任务ID
    private Integer userId;//用户ID
    /**
     * An int, so an unset type reads 0, which matches neither listed code.
     */
    private int type;//1 置顶, 2 自动刷新
    /**
     * Here 0 means on, so a freshly built item with no state set reads as on.
     */
    private int state;//0 开, 1 关
    /**
     * Kept for every type; nothing here ties it to type 1 or clears it for type 2.
     */
    private int hours;//置顶时长
    /**
     * An int flag rather than a boolean; an unset value reads 0, the one-time case.
     */
    private int isLoop;//1 每天, 0 一次
    private String startDay;//开始日期
    /**
     * No check keeps startTime before endTime; this class never compares them.
     */
    private String startTime;//开始时间
    private String endTime;//结束时间

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public int getIsLoop() {
        return isLoop;
    }

    public void setIsLoop(int isLoop) {
        this.isLoop = isLoop;
    }

    public String getStartDay() {
        return startDay;
    }

    public void setStartDay(String startDay) {
        this.startDay = startDay;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

}
