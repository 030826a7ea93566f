package lib.app.core.code.entity;

import java.io.Serializable;

/**
 * One export of a task's successful submissions: the chosen time range and when it was made.
 */
public class ExportRecord implements Serializable {
    private Integer id;
    private String start;
    private String end;
    private String createTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
