package com.zx.core.code.activity;

import android.view.View;

import app.api.VipPayPresenter;
import app.helper.PayHelper;

import e.q.a.l.c.c;

public class PaymentChoiceListener implements c.a.c_2 {
    public final TierClickListener tierListener;

    public PaymentChoiceListener(TierClickListener tierListener) {
        this.tierListener = tierListener;
    }

    @Override
    public void a(c dialog, View itemView, int position,
                            String itemKey) {
        if (position == 0) {
            ((VipPayPresenter)tierListener.adapter.activity.presenter).payWithBalance(tierListener.tier.getLevel());
            dialog.dismiss();
        } else if (position == 1) {
            VipCenterActivity activity = tierListener.adapter.activity;
            PayHelper.startPay(activity, 4, tierListener.tier.getNewValue()
                    + "", true);
            dialog.dismiss();
        }
    }
}
