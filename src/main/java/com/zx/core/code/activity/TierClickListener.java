/*
 * Opens a bottom sheet offering two ways to pay for one tier when that tier's price button is
 * tapped, and hands the choice to a PaymentChoiceListener that keeps this listener to reach the
 * tier and adapter.
 */
package com.zx.core.code.activity;

import android.view.View;

import com.fenberel.android.darenbang.R;

import app.entity.VipLevel;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

public class TierClickListener implements View.OnClickListener {
    public final VipLevelAdapter adapter;
    public final VipLevel tier;

    public TierClickListener(VipLevelAdapter adapter, VipLevel tier) {
        this.adapter = adapter;
        this.tier = tier;
    }

    @Override
    public void onClick(View view) {
        BaseActivity context = this.adapter.activity;
        QMUIBottomSheet.BottomListSheetBuilder builder1 = new QMUIBottomSheet.BottomListSheetBuilder(context, false);
        // Item order matters: PaymentChoiceListener treats position 0 as balance and position 1 as
        // the other method.
        builder1.addItem(R.mipmap.yue, "余额支付", "yue");
        builder1.addItem(R.mipmap.pay, "支付宝/微信支付", "pay");
        builder1.setTitle("付款方式");
        builder1.setOnSheetItemClickListener(new PaymentChoiceListener(this));
        builder1.build().show();
    }
}
