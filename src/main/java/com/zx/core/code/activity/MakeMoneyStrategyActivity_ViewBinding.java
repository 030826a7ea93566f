/*
 * Binds MakeMoneyStrategyActivity's views and its two click actions in ButterKnife style. The
 * claim button shows a toast until the activity's countdown has finished and then asks
 * WelfarePresenter for reward 1; the back view finishes the activity. unbind() nulls the fields
 * and detaches both listeners, and throws if called twice.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shizhefei.view.largeimage.LargeImageView;
import com.fenberel.android.darenbang.R;

import com.app.main.core.api.welfare.WelfarePresenter;
import app.util.AppHelper;

public class MakeMoneyStrategyActivity_ViewBinding implements Unbinder {
  public MakeMoneyStrategyActivity target;

  public View viewButton;

  public View viewBack;

  public MakeMoneyStrategyActivity_ViewBinding(final MakeMoneyStrategyActivity target,
      View source) {
    this.target = target;

    View view;
    // The same view becomes both the activity's button field and the claim click target.
    view = Utils.findRequiredView(source, R.id.request_open_btn, "field 'button' and method 'button'");
    target.button = view;
    viewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        //倒计时结束后才能领取
        if (!target.countDownFinished) {
          // Before the countdown ends only a toast appears and no request is made.
          AppHelper.showBottomInfoToast("浏览20s攻略就能领红包哦~~");
        } else {
          ((WelfarePresenter) target.presenter).receiveReward(1);
        }
      }
    });
    // The result is discarded; the lookup only makes binding fail when the content layout is
    // missing.
    Utils.findRequiredView(source, R.id.content_layout, "field 'content_layout'");
    target.down_count_time_tv = Utils.findRequiredViewAsType(source, R.id.down_count_time_tv, "field 'down_count_time_tv'", TextView.class);
    target.content_image_iv = Utils.findRequiredViewAsType(source, R.id.content_image_iv, "field 'content_image_iv'", LargeImageView.class);
    // Back is kept only here so unbind() can detach its listener.
    viewBack = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    MakeMoneyStrategyActivity target = this.target;
    // A second unbind() throws here rather than dereferencing the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.down_count_time_tv = null;
    target.content_image_iv = null;

    viewButton.setOnClickListener(null);
    viewButton = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
