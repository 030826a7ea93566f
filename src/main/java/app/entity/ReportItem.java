package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;

/**
 * A reportable item in the report content list.
 */
public class ReportItem extends BaseEntity {
    private Integer id;//ID
    private String name;//名称

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
