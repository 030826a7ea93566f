package app.project.core.main.state;

/**
 * The state of a published task as the publisher's manage tabs see it, with the same numbers as
 * app.constant.TaskStatus: 0 waiting for audit, 1 showing, 2 stopped, 3 audit failed (to be
 * edited and audited again), 4 off the shelf, 5 taken down for a violation.
 */
public enum TaskStatus2 {
    TASK_STATE_WAIT(0),
    TASK_STATE_DISPLAY(1),
    TASK_STATE_STOP(2),
    AUDIT_AGAIN(3),
    CARED_OFF(4),
    TASK_STATE_VIOLATION(5);

    private final int state;

    TaskStatus2(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    /**
     * The constant of a state number; null for null or an unknown number.
     */
    public static TaskStatus2 getState(Integer state) {
        if (state == null) {
            return null;
        }
        for (TaskStatus2 value : values()) {
            if (value.state == state) {
                return value;
            }
        }
        return null;
    }
}
