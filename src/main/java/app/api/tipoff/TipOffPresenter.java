package app.api.tipoff;

import app.api.AvatarPresenter;

/**
 * Presenter of the reports screens: requests go through model (TaskApi), their observers report to
 * view (ReportSubscriber, ListObserver, RevokeObserver, PassTaskObserver).
 */
public class TipOffPresenter extends AvatarPresenter<TipOffView> {

    public TipOffPresenter(TipOffView view) {
        super(view);
    }
}
