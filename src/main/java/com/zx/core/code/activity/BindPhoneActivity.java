/*
 * A screen that binds a phone number to the current user with an SMS code. The click checks and
 * requests live in the view binding; this class implements the BindPhoneView callbacks the
 * presenter triggers: showLoading, onError, startCountdown and onBindSuccess. When binding
 * succeeds it posts REQUEST_USER_UPDATE on EventBus and returns RESULT_OK to the caller.
 */
package com.zx.core.code.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import app.api.bindphone.BindPhonePresenter;
import app.api.bindphone.BindPhoneView;
import app.callback.CountdownObserver;
import app.helper.EventMessage;

import lib.base.mvp.BasePresenter;
import app.util.CoreUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity implements BindPhoneView {

    @BindView(2131296804)
    public EditText et_tel;
    @BindView(2131296794)
    public EditText et_code;
    @BindView(2131296916)
    public TextView getcode_tv;

    public Disposable timerDisposable;

    @Override
    public int getLayoutId() {
        return 2131492904;
    }

    @Override
    public BasePresenter createPresenter() {
        return new BindPhonePresenter(this);
    }

    @Override
    public void initView() {
        setImmersive(true);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onInitData() {

    }


    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void onError(int errorCode, String message) {
        loadingDialog.cancel();
        CoreUtils.showBottomInfoToast(message);
    }

    @Override
    public void startCountdown() {
        loadingDialog.cancel();
        // The code button stays disabled from here on, so another code cannot be requested while
        // the countdown runs.
        getcode_tv.setEnabled(false);
        // Emits 60 ticks with values 0 through 59: the first at once, then one per second,
        // delivered on the main thread to a CountdownObserver given this activity.
        Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CountdownObserver(this));
    }

    @Override
    public void onDestroy() {
        // Any stored timer subscription is disposed before the views go away, so no late tick
        // reaches a destroyed screen.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        timerDisposable = null;


        super.onDestroy();
    }

    @Override
    public void onBindSuccess() {
        loadingDialog.cancel();
        CoreUtils.showBottomDarkToast("绑定成功");
        EventBus.getDefault().post(new EventMessage("REQUEST_USER_UPDATE", null));
        setResult(RESULT_OK);
        finish();
    }
}
