package app.entity;

/**
 * The reply of task/detail/{taskId}: the task with its steps, so it can be edited and published
 * again like any TaskWithSteps. The id and the publisher's id are read from the task and are null
 * while no task is set.
 */
public class TaskDetail extends TaskWithSteps {

    public Integer getId() {
        return task == null ? null : task.getId();
    }

    public Integer getUserId() {
        return task == null ? null : task.getUserId();
    }
}
