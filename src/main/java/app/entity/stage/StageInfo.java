package app.entity.stage;

import com.jojo.android.zxlib.base.BaseEntity;

/**
 * One stage of the ranking rewards.
 */
public class StageInfo extends BaseEntity {
}
