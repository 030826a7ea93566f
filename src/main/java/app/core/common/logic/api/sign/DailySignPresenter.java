package app.core.common.logic.api.sign;

import app.presenter.BaseTaskPresenter;

/**
 * Presenter of the daily clock-in challenge. The screen and its callbacks read its TaskApi service
 * as model: the counts (getJoinClockChallengeCount), the 1-yuan registration (joinClockChallenge)
 * and the clock-in (signIn).
 */
public class DailySignPresenter extends BaseTaskPresenter<DailySignView> {

    public DailySignPresenter(DailySignView view) {
        super(view);
    }

    /** Loads the counts again, after a registration or a clock-in. */
    public void reload() {
        if (model != null) {
            app.util.UiUtils.subscribeOnMain(model.getJoinClockChallengeCount(), new SignInfoCallback(this));
        }
    }
}
