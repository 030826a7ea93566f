package app.state;

/**
 * The state of a report (prosecution) by its number: the reported member has 24 hours to plead,
 * then an administrator judges; the reporter may revoke while the plea is awaited.
 */
public enum ReportState {
    REPORT_STATE_WAIT_PLEA(0, "待辩诉"),
    REPORT_STATE_WAIT_TRIAL(1, "待判决"),
    REPORT_STATE_PLAINTIFF_WIN(2, "举报方胜诉"),
    REPORT_STATE_DEFENDANT_WIN(3, "被举报方胜诉"),
    REPORT_STATE_REVOKED(4, "已撤销");

    private final int state;
    private final String stateStr;

    ReportState(int state, String stateStr) {
        this.state = state;
        this.stateStr = stateStr;
    }

    public int getState() {
        return state;
    }

    public String getStateStr() {
        return stateStr;
    }

    /**
     * The constant of a state number; null for null or an unknown number.
     */
    public static ReportState getState(Integer state) {
        if (state == null) {
            return null;
        }
        for (ReportState value : values()) {
            if (value.state == state) {
                return value;
            }
        }
        return null;
    }
}
