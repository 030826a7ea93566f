package app.constant;

/**
 * Task states and order statuses in one enum.
 * <ul>
 *   <li>TASK_STATE_*: the state of a published task (getState, getStateStr), the filter of the
 *   publisher's tabs (0 waiting for audit, 1 showing, 2 stopped, 3 audit failed, 4 off the shelf,
 *   5 taken down for a violation).</li>
 *   <li>TASK_STATUS_*: the status of a worker's order (getStatus, getStatus(Integer)), with the same
 *   numbers as TaskStatus3.</li>
 *   <li>TASK_STOP, TASK_FAIL, TASK_LEAVE_MARKET, TASK_FROZEN, WORKING_SUCCESS, WORKING_FAIL,
 *   PROSECUTION: the pending-prompt types, sent by name as userPendingPromptType.</li>
 * </ul>
 * Callers switch on ordinal(): 4 is a submitted order, 5 a passed one and 6 a failed one
 * (CheckListFragment, TaskCheckActivity). Keep the declaration order.
 */
public enum TaskStatus {
    TASK_STATE_WAIT(0, "待审核", null),
    TASK_STATE_DISPLAY(1, "展示中", null),
    TASK_STATUS_UN(-1, null, 0),
    TASK_STATUS_TAKE(-1, null, 1),
    TASK_STATUS_SUBMIT(-1, null, 2),
    TASK_STATUS_PASS(-1, null, 3),
    TASK_STATUS_FAIL(-1, null, 4),
    TASK_STATE_STOP(2, "已暂停", null),
    TASK_STATE_FAIL(3, "审核失败", null),
    TASK_STATE_OFF(4, "已下架", null),
    TASK_STATE_VIOLATION(5, "违规下架", null),
    TASK_STOP(-1, null, null),
    TASK_FAIL(-1, null, null),
    TASK_LEAVE_MARKET(-1, null, null),
    TASK_FROZEN(-1, null, null),
    WORKING_SUCCESS(-1, null, null),
    WORKING_FAIL(-1, null, null),
    PROSECUTION(-1, null, null);

    private final int state;//任务状态
    private final String stateStr;//任务状态名称
    private final Integer status;//订单状态

    TaskStatus(int state, String stateStr, Integer status) {
        this.state = state;
        this.stateStr = stateStr;
        this.status = status;
    }

    /**
     * The state number of a published task; -1 for constants that are not task states.
     */
    public int getState() {
        return state;
    }

    public String getStateStr() {
        return stateStr;
    }

    /**
     * The order status number; null for constants that are not order statuses.
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * The order status with this number, or null for null and unknown numbers.
     */
    public static TaskStatus getStatus(Integer status) {
        if (status == null) {
            return null;
        }
        for (TaskStatus s : values()) {
            if (status.equals(s.status)) {
                return s;
            }
        }
        return null;
    }
}
