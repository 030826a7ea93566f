package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;

/**
 * A followed user or a fan in the follow lists.
 */
public class Subscriber extends BaseEntity {
}
