/*
 * Models one page from a paged query: the current page, page size, page count, total and the row
 * lists. The two static objectFromData methods build it from JSON through Gson. Both pass the raw
 * PageResult class, so Gson has no element type for T, and JSON objects inside records or orders
 * come back as Gson's generic map type rather than as entities.
 */
package app.entity;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PageResult<T> implements Serializable {
    private int current;
    private List<T> orders;
    private List<T> records;
    private int size;
    private int pages;
    private int total;
    private boolean searchCount;
    private boolean optimizeCountSql;
    /**
     * This is a separate field from searchCount. Gson fills each one from its own JSON name;
     * isSearchCount() reads searchCount, and isIsSearchCount() reads this field.
     */
    private boolean isSearchCount;
    private final String TAG = "ResultSet";


    public static PageResult objectFromData(String str) {
        return new Gson().fromJson(str, PageResult.class);
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public List<T> getOrders() {
        return orders;
    }

    public void setOrders(List<T> orders) {
        this.orders = orders;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isOptimizeCountSql() {
        return optimizeCountSql;
    }

    public void setOptimizeCountSql(boolean optimizeCountSql) {
        this.optimizeCountSql = optimizeCountSql;
    }

    public boolean isIsSearchCount() {
        return isSearchCount;
    }

    public void setIsSearchCount(boolean isSearchCount) {
        this.isSearchCount = isSearchCount;
    }

    /**
     * Parses str, reads the string stored under key and parses that as the page. If str is not
     * valid JSON or the key is missing, the JSONException is printed and null is returned. A Gson
     * parse failure is not caught and propagates.
     */
    public static PageResult objectFromData(String str, String key) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            return new Gson().fromJson(jsonObject.getString(key), PageResult.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

}
