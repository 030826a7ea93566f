/*
 * Drives the resend-code label on the phone login screen from an RxJava stream of Long ticks. Each
 * tick shows 60 minus the tick value followed by the seconds suffix. Completion enables the label
 * and restores its text. The Disposable is kept on the activity as countdownDisposable.
 */
package app.activity.callback;

import com.zx.core.code.activity.PhoneLoginActivity;

import app.util.StrUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 验证码获取接收者.
 */
public class PhoneCodeObserver implements Observer {

    public final PhoneLoginActivity activity;

    /**
     * Instantiates a new Phone code observer.
     *
     * @param activity the activity
     */
    public PhoneCodeObserver(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.countdownDisposable = d;
    }

    @Override
    public void onNext(Object object) {
        Long aLong = (Long) object;
        // Tick 0 shows 60s后重新获取 and tick 59 shows 1s后重新获取.
        activity.getcode_tv.setText(StrUtils.newBuilder("").append(60L - aLong.longValue()).append("s后重新获取").toString());
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        activity.getcode_tv.setEnabled(true);
        activity.getcode_tv.setText("获取验证码");
    }
}
