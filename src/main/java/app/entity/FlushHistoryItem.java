package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;

/**
 * One use of the refresh package in the refresh records. Its fields are read by the list
 * adapter that shows it.
 */
public class FlushHistoryItem extends BaseEntity {
}
