package e.a.a.a.a.g.c;

import app.api.subject.SubjectPresenter;
import net.rentarex.HttpObserver;

/** The quiz reward claim (newUserGift type 5): success or the server's reason for refusing it. */
public class RewardClaimCallback extends HttpObserver<Object> {
    public final SubjectPresenter presenter;

    public RewardClaimCallback(SubjectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object result) {
        if (presenter.view != null) {
            presenter.view.onRewardClaimed();
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.showRewardError(errorMsg);
        }
    }
}
