/*
 * Bundles an appeal reason and a phone number into one BaseEntity bean, with a two-field
 * constructor and plain accessors.
 */
package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;

public class AppealRequest extends BaseEntity {
    private String appealReason;
    private String phone;

    public AppealRequest(String appealReason, String phone) {
        this.appealReason = appealReason;
        this.phone = phone;
    }

    public String getAppealReason() {
        return appealReason;
    }

    public void setAppealReason(String appealReason) {
        this.appealReason = appealReason;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * The no-arg form leaves both fields null, so the setters must fill them before use.
     */
    public AppealRequest(){}
}
