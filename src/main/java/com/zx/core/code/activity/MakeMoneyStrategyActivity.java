/*
 * Shows a large guide image and lets the user claim a reward only after viewing it for 20 seconds.
 * initView reads the "state" extra and loads the image through Glide behind the loading dialog.
 * onInitData builds the countdown and either hides the claim button (state 1) or starts the timer,
 * whose onFinish sets countDownFinished. The binding's click handler checks that flag before
 * calling WelfarePresenter.receiveReward, and onRewardSuccess or onRewardFail report the outcome.
 */
package com.zx.core.code.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.shizhefei.view.largeimage.LargeImageView;
import com.fenberel.android.darenbang.R;

import com.app.main.core.api.welfare.WelfarePresenter;
import com.app.main.core.api.welfare.WelfareView;
import app.entity.FreshUserTask;
import lib.base.mvp.BasePresenter;
import app.util.AppHelper;

import java.util.List;

public class MakeMoneyStrategyActivity extends BaseActivity implements WelfareView {

    /**
     * Becomes true only in the timer's onFinish; the claim button's click handler reads it.
     */
    public boolean countDownFinished = false;
    public CountDownTimer countDownTimer;
    /**
     * Taken from the "state" extra, default 0; the value 1 hides the claim button and skips the
     * timer.
     */
    public int state;
    @BindView(R.id.down_count_time_tv)
    public TextView down_count_time_tv;
    @BindView(R.id.request_open_btn)
    public View button;
    @BindView(R.id.content_image_iv)
    public LargeImageView content_image_iv;

    @Override
    public void initView() {
        this.state = getIntent().getIntExtra("state", 0);
        // The loading dialog is closed in onResourceReady or onLoadFailed.
        loadingDialog.show();

        // A CustomTarget receives the drawable itself, because LargeImageView is filled through
        // setImage rather than by Glide directly.
        Glide.with(this)
                .load("http://app-host.example/commonImages/make_money_bg.png")
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        loadingDialog.cancel();
                        if (content_image_iv != null) {
                            content_image_iv.setImage(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        loadingDialog.cancel();
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_make_money;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void showLoadingWithMessage(String message) {
        // The message is ignored; only the plain loading dialog is shown.
        loadingDialog.show();
    }

    @Override
    public void onRewardSuccess() {
        loadingDialog.cancel();
        AppHelper.showBottomSuccessToast("领取成功");
        // RESULT_OK tells the calling screen that the reward was received before this screen
        // closes.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onDestroy() {
        // Cancelled before teardown so no further onTick writes to the countdown view.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public BasePresenter createPresenter() {
        return new WelfarePresenter(this);
    }

    @Override
    public void onInitData() {
        // 20,000 ms in 1,000 ms ticks; the division truncates, so 19,350 ms left shows as
        // "（19秒后可领取）".
        countDownTimer = new CountDownTimer(20 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long second = millisUntilFinished / 1000;
                down_count_time_tv.setText(new StringBuilder()
                        .append("（")
                        .append(second)
                        .append("秒后可领取）")
                        .toString());
            }

            @Override
            public void onFinish() {
                // The flag is set before the countdown text is hidden.
                countDownFinished = true;
                down_count_time_tv.setVisibility(View.GONE);
            }
        };

        // With state 1 the timer never starts, so countDownFinished stays false and the button is
        // already gone.
        if (state == 1) {
            button.setVisibility(View.GONE);
        } else {
            countDownTimer.start();
        }
    }

    @Override
    public void onRewardFail(int errCode, String message, Integer state) {
        loadingDialog.cancel();
        TextView content_tv = infoDialog.content_tv;
        if (content_tv != null) {
            content_tv.setText(message);
        }
        TextView title_tv = infoDialog.title_tv;
        if (title_tv != null) {
            title_tv.setText("领取失败原因");
        }
        infoDialog.show();
    }

    @Override
    public void onError(int errCode, String message) {

    }

    @Override
    public void onDataLoaded(List<FreshUserTask> freshUserTaskList) {

    }
}
