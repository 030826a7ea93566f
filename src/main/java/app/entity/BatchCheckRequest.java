package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;
import java.util.List;

/**
 * Body of a batch audit: every order in ids is passed, or with reject set, rejected for reason.
 */
public class BatchCheckRequest extends BaseEntity {
    private List<Integer> ids;//订单ID
    private boolean reject;//是否驳回
    private String reason;//驳回原因

    public List<Integer> getIds() {
        return ids;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    public boolean isReject() {
        return reject;
    }

    public void setReject(boolean reject) {
        this.reject = reject;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

}
