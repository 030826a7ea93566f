package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;

/**
 * The result of a withdrawal or a recharge record.
 */
public class WithdrawalResult extends BaseEntity {
}
