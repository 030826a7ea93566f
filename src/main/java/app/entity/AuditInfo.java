package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;

/**
 * One submission in the publisher's audit list: the order and the nickname of the worker who
 * submitted it.
 */
public class AuditInfo extends BaseEntity {
    private TaskReview taskOrder;//提交的订单
    private String nickName;//提交人昵称

    public TaskReview getTaskOrder() {
        return taskOrder;
    }

    public void setTaskOrder(TaskReview taskOrder) {
        this.taskOrder = taskOrder;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

}
