package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;

/**
 * Why a submission was rejected, passed as the "failDetail" extra. rejectReasonImg is a JSON
 * array of image URLs.
 */
public class RejectInfo extends BaseEntity {
    private String rejectReason;//驳回原因
    private String rejectReasonImg;//驳回图片, JSON 数组

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getRejectReasonImg() {
        return rejectReasonImg;
    }

    public void setRejectReasonImg(String rejectReasonImg) {
        this.rejectReasonImg = rejectReasonImg;
    }

}
