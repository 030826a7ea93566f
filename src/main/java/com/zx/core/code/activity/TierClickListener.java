package com.zx.core.code.activity;

import android.view.View;

import com.fenberel.android.darenbang.R;

import app.entity.VipLevel;

import e.q.a.l.c.c;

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
        c.a builder1 = new c.a(context, false);
        builder1.a(R.mipmap.yue, "余额支付", "yue");
        builder1.a(R.mipmap.pay, "支付宝/微信支付", "pay");
        builder1.i_3 = "付款方式";
        builder1.k = new PaymentChoiceListener(this);
        builder1.b().show();
    }
}
