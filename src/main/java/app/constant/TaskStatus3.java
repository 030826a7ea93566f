package app.constant;

/**
 * The status of a worker's order, as the order lists send and receive it. The numbers are the
 * same as TaskStatus.TASK_STATUS_*; TIMEOUT marks an order whose time ran out before submission.
 */
public enum TaskStatus3 {
    TASK_STATUS_TAKE(1),
    TASK_STATUS_SUBMIT(2),
    TASK_STATUS_PASS(3),
    TASK_STATUS_FAIL(4),
    TASK_STATUS_TIMEOUT(5);

    private final int status;

    TaskStatus3(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The status with this number, or null for null and unknown numbers.
     */
    public static TaskStatus3 getStatus(Integer status) {
        if (status == null) {
            return null;
        }
        for (TaskStatus3 s : values()) {
            if (s.status == status) {
                return s;
            }
        }
        return null;
    }
}
