/*
 * Carries one rating: the task and order it belongs to, the star count, the text and the time,
 * with no checks of its own.
 */
package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;

/**
 * A worker's rating of a finished task, sent by task/comment/add and listed under the task.
 */
public class Comment extends BaseEntity {
    /**
     * The Integer ids stay null until set, unlike star, which reads 0 when unset.
     */
    private Integer taskId;//任务ID
    private Integer orderId;//订单ID
    /**
     * No range check is made here; any int, including 0 or a negative value, is kept as given.
     */
    private int star;//星级
    private String content;//评价内容
    /**
     * The time is plain text and is not parsed here, so its format is whatever the setter
     * received.
     */
    private String createTime;//评价时间

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

}
