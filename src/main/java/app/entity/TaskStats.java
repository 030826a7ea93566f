/*
 * Bundles one task's counters and flags with the Task2 object they describe: query, running and
 * awaiting-review counts, plus whether feedback, refresh and pinning were used. It is a plain
 * holder with no logic.
 */
package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;

public class TaskStats extends BaseEntity {

    private int queryCount;//总询问量
    private int runningCount;//进行中的任务
    private int waitAuditCount;//待审核数量
    private Task2 task;//任务实体类

    /**
     * The field keeps its is-prefix, but its accessors are isFeedback and setFeedback, so
     * bean-style tools see a property named feedback while field-based mapping uses isFeedback.
     */
    private boolean isFeedback;//是否反馈
    private boolean haveRefresh;//是否刷新过
    private boolean haveTopTime;//是否使用过置顶


    public int getQueryCount() {
        return queryCount;
    }

    public int getRunningCount() {
        return runningCount;
    }

    public Task2 getTask() {
        return task;
    }

    public int getWaitAuditCount() {
        return waitAuditCount;
    }

    public boolean isFeedback() {
        return isFeedback;
    }

    public boolean isHaveRefresh() {
        return haveRefresh;
    }

    public boolean isHaveTopTime() {
        return haveTopTime;
    }

    public void setFeedback(boolean feedback) {
        isFeedback = feedback;
    }

    public void setHaveRefresh(boolean haveRefresh) {
        this.haveRefresh = haveRefresh;
    }

    public void setHaveTopTime(boolean haveTopTime) {
        this.haveTopTime = haveTopTime;
    }

    public void setQueryCount(int queryCount) {
        this.queryCount = queryCount;
    }

    public void setRunningCount(int runningCount) {
        this.runningCount = runningCount;
    }

    public void setTask(Task2 task) {
        this.task = task;
    }

    public void setWaitAuditCount(int waitAuditCount) {
        this.waitAuditCount = waitAuditCount;
    }
}
