/*
 * Carries one system notice: title, message and time, with no logic.
 */
package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;
import java.util.Date;

/**
 * A system announcement. The title keeps the server's spelling, tittle.
 */
public class SystemNotice extends BaseEntity {
    /**
     * The accessors use the same spelling, getTittle and setTittle, so callers must use that name
     * too.
     */
    private String tittle;//标题
    private String message;//内容
    private Date createTime;//时间

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

}
