package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;

/**
 * One page of media in a submission under audit. Its fields are read by the pager adapter that
 * shows it.
 */
public class MediaPage extends BaseEntity {
}
