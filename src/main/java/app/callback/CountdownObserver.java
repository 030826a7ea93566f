package app.callback;

import com.zx.core.code.activity.BindPhoneActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** The bind-phone code countdown: "Ns后重新获取" per tick (60 minus the tick), the button back on completion. */
public class CountdownObserver implements Observer<Long> {
    public final BindPhoneActivity activity;

    public CountdownObserver(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Kept on the activity, which disposes it when destroyed.
        activity.timerDisposable = d;
    }

    @Override
    public void onNext(Long tick) {
        activity.getcode_tv.setText((60L - tick) + "s后重新获取");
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
