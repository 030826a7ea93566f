/*
 * Holds one app version entry as a plain bean extending BaseEntity: each field has a getter that
 * returns it and a setter that replaces it, with no checks, parsing or defaults applied.
 */
package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;

import java.util.Date;

public class AppVersion extends BaseEntity {
    private String content;
    private Date createTime;
    private Integer device;
    /**
     * Boxed Integer, like device, id and incr, so it stays null until set; unboxing it into an
     * int, or comparing it with == against an int literal, throws NullPointerException while it is
     * unset.
     */
    private Integer forceUpdate;
    private Integer id;
    private Integer incr;
    private String updateVersion;
    private String url;
    /**
     * The version and updateVersion strings are stored as given; nothing here parses or compares
     * them, so any ordering between versions is left to the caller.
     */
    private String version;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Integer getDevice() {
        return device;
    }

    public void setDevice(Integer device) {
        this.device = device;
    }

    public Integer getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(Integer forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIncr() {
        return incr;
    }

    public void setIncr(Integer incr) {
        this.incr = incr;
    }

    public String getUpdateVersion() {
        return updateVersion;
    }

    public void setUpdateVersion(String updateVersion) {
        this.updateVersion = updateVersion;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
