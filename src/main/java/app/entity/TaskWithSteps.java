/*
 * Groups a Task with its list of TaskStep entries and an optional superior task id string.
 */
package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;

import java.util.List;

public class TaskWithSteps extends BaseEntity {
    private String superiorTaskId;
    /**
     * task and steps are public as well as having accessors, so writing to them directly bypasses
     * the setters.
     */
    public Task task;
    public List<TaskStep> steps;

    public List<TaskStep> getSteps() {
        return steps;
    }

    public void setSteps(List<TaskStep> steps) {
        this.steps = steps;
    }

    public String getSuperiorTaskId() {
        return superiorTaskId;
    }

    public void setSuperiorTaskId(String superiorTaskId) {
        this.superiorTaskId = superiorTaskId;
    }

    public Task getTask() {
        return task;
    }

    public void setTask(Task task) {
        this.task = task;
    }

    /**
     * Leaves superiorTaskId null; the list is stored as passed, not copied.
     */
    public TaskWithSteps(Task task, List<TaskStep> steps) {
        this.task = task;
        this.steps = steps;
    }
    public TaskWithSteps() {
    }
}
