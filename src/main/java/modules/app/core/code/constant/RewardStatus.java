package modules.app.core.code.constant;

/**
 * The state of a newcomer reward, sent by the server as the constant's name. Callers switch on
 * ordinal(): 0 not completed (去完成), 1 completed with the red pack to claim (领红包), 2 claimed
 * (已领取), 3 expired (已过期). Keep the declaration order.
 */
public enum RewardStatus {
    UN_COMPLETE,
    COMPLETE,
    RECEIVED,
    EXPIRED;

    /**
     * The constant named statusStr; a null or unknown name counts as not completed.
     */
    public static RewardStatus getStatusByStatusStr(String statusStr) {
        for (RewardStatus status : values()) {
            if (status.name().equals(statusStr)) {
                return status;
            }
        }
        return UN_COMPLETE;
    }
}
