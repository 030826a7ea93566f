/*
 * A platform CountDownTimer built from a total run time and a tick interval, both in milliseconds
 * and passed straight to the superclass constructor.
 */
package app.reward.countdown;

import android.os.CountDownTimer;

import com.zx.core.code.fragment.reward.AA_FragmentGameReward;

public class RewardCountDownTimer extends CountDownTimer {
    public RewardCountDownTimer(AA_FragmentGameReward parent, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {

    }
}
