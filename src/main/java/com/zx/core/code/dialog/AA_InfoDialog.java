/*
 * Fills the shared info dialog with the clock-in rules title and a three-line rules text, aligned
 * to the start so the numbered lines line up.
 */
package com.zx.core.code.dialog;

import android.app.Activity;
import android.view.Gravity;

/** The daily clock-in challenge's rules. */
public class AA_InfoDialog extends InfoDialog {

    public AA_InfoDialog(Activity activity) {
        super(activity);
        title_tv.setText("打卡规则");
        setContent("1、每日支付1元报名参加次日的打卡挑战；\n"
                + "2、次日0:00-10:00完成打卡即为挑战成功；\n"
                + "3、挑战成功的用户平分当期奖池，未打卡视为挑战失败。");
        setContentGravity(Gravity.START);
    }
}
