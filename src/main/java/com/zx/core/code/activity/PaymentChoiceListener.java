/*
 * Reacts to a choice in the payment sheet built by TierClickListener, reaching the screen and the
 * chosen tier through that listener's adapter and tier fields.
 */
package com.zx.core.code.activity;

import android.view.View;

import app.api.VipPayPresenter;
import app.util.AppHelper;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

public class PaymentChoiceListener implements QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
    public final TierClickListener tierListener;

    public PaymentChoiceListener(TierClickListener tierListener) {
        this.tierListener = tierListener;
    }

    @Override
    public void onClick(QMUIBottomSheet dialog, View itemView, int position,
                            String itemKey) {
        // Acts on position, not itemKey, so it relies on the sheet's item order; any other
        // position does nothing and leaves the sheet open.
        if (position == 0) {
            ((VipPayPresenter)tierListener.adapter.activity.presenter).payWithBalance(tierListener.tier.getLevel());
            dialog.dismiss();
        } else if (position == 1) {
            VipCenterActivity activity = tierListener.adapter.activity;
            // The tier's new value becomes text by concatenation, e.g. 30 gives "30".
            AppHelper.openRecharge(activity, 4, tierListener.tier.getNewValue()
                    + "", true);
            dialog.dismiss();
        }
    }
}
