/*
 * Binds RefreshPackageActivity's views and click actions from a root view, and undoes them in
 * unbind. Three fields are plain lookups; topping_iv is found once and serves as both a field and
 * a click target. The clicks open the topping, VIP and usage-record screens or finish the
 * activity. The buy button instead fills the activity's alertDialog with a confirmation for the
 * selected pack and hands the confirm action to RefreshPackageDialogListener. Every listener is
 * debounced, and each clicked view is kept in a field so that unbind can detach it.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.zxing.R;
import com.zx.core.code.v2.activity.V2VipActivity;

import app.entity.FlushItem;
import app.activity.callback.RefreshPackageDialogListener;
import app.util.ActivityNavigator;
import app.util.StrUtils;

public class RefreshPackageActivity_ViewBinding implements Unbinder {
    public RefreshPackageActivity target;

    public View toppingView;
    public View backView;
    public View buyView;
    public View openVipView;
    public View useRecordView;

    public RefreshPackageActivity_ViewBinding(final RefreshPackageActivity target, View source) {
        this.target = target;

        target.num_tv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'num_tv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.depict_tv = Utils.findRequiredViewAsType(source, R.id.depict_tv, "field 'depict_tv'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.topping_iv, "field 'topping_iv' and method 'topping_iv'");
        // castView checks the type of the view already found instead of doing a second lookup,
        // because the same view also gets the click listener below.
        target.topping_iv = Utils.castView(view, R.id.topping_iv, "field 'topping_iv'", ImageView.class);
        toppingView = view;
        // After a drag this click does not fire, because RefreshPackageActivity.onTouch consumes
        // the up event once the view has moved.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
               ActivityNavigator.start(target,ToppingPackageActivity.class);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finish();
            }
        });
        view = Utils.findRequiredView(source, R.id.buy_tv, "method 'buy_tv'");
        buyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
               // Buys the item at the adapter's selectedPosition. The click does nothing until
               // that index exists in items.
               int position = target.adapter.selectedPosition;
               if (position < 0 || position >= target.items.size()) return;
               FlushItem flushItem = target.items.get(position);
               // The message quotes the pack's price and count; for example, a pack of 10
               // refreshes for 5 reads "您将从悬赏余额中花费5元购买刷新数额10次，是否确认购买？".
               target.alertDialog.setContent(StrUtils
                       .newBuilder("您将从悬赏余额中花费")
                       .append(flushItem.getMoney())
                       .append("元购买刷新数额")
                       .append(flushItem.getNum())
                       .append("次，是否确认购买？").toString());
               target.alertDialog.setSubmitText("购买");
               target.alertDialog.setCancelText("取消");
               target.alertDialog.setTitle("提示");
               target.alertDialog.setContainerHeight(45);
               // Nothing is bought in this click; it only configures and shows the dialog, and the
               // listener receives the activity and the chosen FlushItem.
               target.alertDialog.setOnClickListener(new RefreshPackageDialogListener(target,flushItem));
               target.alertDialog.show();
            }
        });
        view = Utils.findRequiredView(source, R.id.open_vip_tv, "method 'open_vip_tv'");
        openVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                ActivityNavigator.start(target,V2VipActivity.class);
            }
        });
        view = Utils.findRequiredView(source, R.id.use_record, "method 'use_record'");
        useRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                ActivityNavigator.start(target,RefreshRecordActivity.class);
            }
        });
    }

    @Override
    public void unbind() {
        RefreshPackageActivity target = this.target;
        // A second unbind throws here, because the first call nulls this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.num_tv = null;
        target.recyclerView = null;
        target.depict_tv = null;
        target.topping_iv = null;

        // Each listener is removed before its view reference is dropped, which releases the
        // anonymous listeners that capture target.
        toppingView.setOnClickListener(null);
        toppingView = null;
        backView.setOnClickListener(null);
        backView = null;
        buyView.setOnClickListener(null);
        buyView = null;
        openVipView.setOnClickListener(null);
        openVipView = null;
        useRecordView.setOnClickListener(null);
        useRecordView = null;
    }
}
