/*
 * Central task entity: the fields a publisher enters, the ids and stock the server returns, and a
 * local draft key. It holds no logic; every member is a plain getter or setter, so values are
 * stored exactly as given. Most numeric settings are Integer, so an unset value is null rather
 * than 0 and callers must check before unboxing. openSameName is the only primitive and reads
 * false when unset.
 */
package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;
import java.math.BigDecimal;

/**
 * A task as the publisher fills it in and the server returns it. A local draft is kept in the
 * database under dbId until it is published.
 * The list entities TaskInfo, Task2 and TaskItem extend it, so a row of any task list can be
 * read as a Task.
 */
public class Task extends BaseEntity {
    /**
     * Separate from dbId: id is the server's Integer key and dbId a String key for the local copy,
     * and either may be null.
     */
    private Integer id;//任务ID
    private Integer userId;//发布人ID
    private String dbId;//本地草稿ID
    private String name;//项目名称
    private String title;//标题
    private String avatar;//发布人头像
    private String remark;//说明
    /**
     * Unit price and total are separate fields; nothing here computes totalMoney from money and
     * maxStock, so setting one leaves the other unchanged.
     */
    private BigDecimal money;//单价
    private BigDecimal totalMoney;//总金额
    /**
     * currentStock is not tied to maxStock here; no check keeps it between 0 and the total.
     */
    private Integer maxStock;//总数量
    private Integer currentStock;//剩余数量
    private Integer categoryId;//分类ID
    private Integer device;//设备限制
    /**
     * Both times are bare Integers with no unit stated in this class; null means unset.
     */
    private Integer taskTime;//做单时间
    private Integer auditTime;//审核时间
    private Integer fetchType;//领取方式
    private Integer fetchNum;//领取次数
    /**
     * A primitive boolean, so a Task built without calling the setter reads false.
     */
    private boolean openSameName;//是否允许同名
    /**
     * The class keeps the joined string as given and does not split or validate the codes.
     */
    private String areaCodes;//城市限制（城市编码，逗号分隔；空为全国）

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getDbId() {
        return dbId;
    }

    public void setDbId(String dbId) {
        this.dbId = dbId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public BigDecimal getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(BigDecimal totalMoney) {
        this.totalMoney = totalMoney;
    }

    /**
     * Returns an Integer; assigning it to an int while it is unset throws NullPointerException,
     * and the same holds for the other Integer getters.
     */
    public Integer getMaxStock() {
        return maxStock;
    }

    public void setMaxStock(Integer maxStock) {
        this.maxStock = maxStock;
    }

    public Integer getCurrentStock() {
        return currentStock;
    }

    public void setCurrentStock(Integer currentStock) {
        this.currentStock = currentStock;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getDevice() {
        return device;
    }

    public void setDevice(Integer device) {
        this.device = device;
    }

    public Integer getTaskTime() {
        return taskTime;
    }

    public void setTaskTime(Integer taskTime) {
        this.taskTime = taskTime;
    }

    public Integer getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Integer auditTime) {
        this.auditTime = auditTime;
    }

    public Integer getFetchType() {
        return fetchType;
    }

    public void setFetchType(Integer fetchType) {
        this.fetchType = fetchType;
    }

    public Integer getFetchNum() {
        return fetchNum;
    }

    public void setFetchNum(Integer fetchNum) {
        this.fetchNum = fetchNum;
    }

    public boolean isOpenSameName() {
        return openSameName;
    }

    public void setOpenSameName(boolean openSameName) {
        this.openSameName = openSameName;
    }

    public String getAreaCodes() {
        return areaCodes;
    }

    public void setAreaCodes(String areaCodes) {
        this.areaCodes = areaCodes;
    }
}
