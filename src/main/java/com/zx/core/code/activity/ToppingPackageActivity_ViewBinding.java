/*
 * Binds the topping-package screen's views and clicks to a ToppingPackageActivity. The constructor
 * looks up four fields and sets five debounced click handlers, and unbind undoes both. The
 * refresh, VIP and use-record buttons each open another activity, and the back button finishes the
 * screen. The buy button reads the activity's adapter selection, its items list and its single
 * alert dialog. It fills that dialog with either a purchase prompt or an offer to open a
 * membership, depending on the signed-in user's VIP level. unbind can run only once.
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
import com.fenberel.android.darenbang.App;
import com.zx.core.code.v2.activity.V2VipActivity;

import app.activity.callback.OpenVipListener;
import app.activity.callback.ToppingPackageDialogListener;
import app.entity.VipProduct;
import app.feedback.dialog.MessageDialog;
import app.util.ActivityNavigator;

public class ToppingPackageActivity_ViewBinding implements Unbinder {
    public ToppingPackageActivity target;

    /**
     * Each viewNNN field keeps a view whose click listener was set in the constructor, so unbind
     * can detach that listener later.
     */
    public View view2131298082;

    public View view2131297421;

    public View view2131296504;

    public View view2131297578;

    public View view2131297028;

    /**
     * Butter Knife's findRequiredView throws instead of returning null, so binding fails at once
     * if source lacks any of these ids. The target's layout must already be inflated.
     */
    public ToppingPackageActivity_ViewBinding(final ToppingPackageActivity target, View source) {
        this.target = target;

        View view;
        target.num_tv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'num_tv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.depict_tv = Utils.findRequiredViewAsType(source, R.id.depict_tv, "field 'depict_tv'", TextView.class);
        // refresh_iv is both a field and a click target, so it is found once, cast to ImageView
        // for the field, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.refresh_iv, "field 'refresh_iv' and method 'refresh_iv'");
        target.refresh_iv = Utils.castView(view, R.id.refresh_iv, "field 'refresh_iv'", ImageView.class);
        view2131297578 = view;
        // The debouncing listener ignores further clicks until the main thread has run again after
        // the first one, so a quick double tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                ActivityNavigator.start(target, RefreshPackageActivity.class);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        view2131297028 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finish();
            }
        });
        view = Utils.findRequiredView(source, R.id.buy_tv, "method 'buy_tv'");
        view2131296504 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                ToppingPackageActivity activity = target;
                // Reads the package at adapter.selectedPosition. The click does nothing until
                // that index exists in items.
                int position = activity.adapter.selectedPosition;
                if (position < 0 || position >= activity.items.size()) return;
                VipProduct product = activity.items.get(position);
                // Only members whose VIP level is listed as permitted may buy the package
                if (product.getVipPermit().contains("" + App.userInfo.getVipLevel())) {
                    // Both branches reuse the activity's one alertDialog and overwrite its text
                    // and listener each time, so the latest buy click decides what the submit
                    // button does.
                    MessageDialog dialog = activity.alertDialog;
                    // Example: money 30 and num 24 ask whether to spend 30 yuan of the reward
                    // balance on 24 hours of topping.
                    dialog.setContent("您将从悬赏余额中花费" + product.getMoney() + "元购买置顶时长"
                            + product.getNum() + "小时，是否确认购买？");
                    dialog.setSubmitText("购买");
                    dialog.setCancelText("取消");
                    dialog.setTitle("提示");
                    activity.alertDialog.setContainerHeight(45);
                    // The listener gets the product chosen at click time, so the purchase matches
                    // the package shown in the prompt.
                    activity.alertDialog.setOnClickListener(new ToppingPackageDialogListener(activity, product));
                    activity.alertDialog.show();
                } else {
                    MessageDialog dialog = activity.alertDialog;
                    // Says only annual-card members can buy packages and offers to open that
                    // membership; OpenVipListener handles the answer.
                    dialog.setContent("置顶包仅年卡会员才能购买，是否去开通年卡会员？");
                    dialog.setSubmitText("去开通");
                    dialog.setCancelText("取消");
                    dialog.setTitle("提示");
                    activity.alertDialog.setContainerHeight(45);
                    activity.alertDialog.setOnClickListener(new OpenVipListener(activity));
                    activity.alertDialog.show();
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.open_vip_tv, "method 'open_vip_tv'");
        view2131297421 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                ActivityNavigator.start(target, V2VipActivity.class);
            }
        });
        view = Utils.findRequiredView(source, R.id.use_record, "method 'use_record'");
        view2131298082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                ActivityNavigator.start(target, ToppingRecordActivity.class);
            }
        });
    }

    @Override
    public void unbind() {
        ToppingPackageActivity target = this.target;
        // Checking target first makes a second unbind throw, instead of calling setOnClickListener
        // on view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.num_tv = null;
        target.recyclerView = null;
        target.depict_tv = null;
        target.refresh_iv = null;

        // Clearing each listener drops the anonymous handlers, which hold the activity, so these
        // views no longer refer to it.
        view2131297578.setOnClickListener(null);
        view2131297578 = null;
        view2131297028.setOnClickListener(null);
        view2131297028 = null;
        view2131296504.setOnClickListener(null);
        view2131296504 = null;
        view2131297421.setOnClickListener(null);
        view2131297421 = null;
        view2131298082.setOnClickListener(null);
        view2131298082 = null;
    }
}
