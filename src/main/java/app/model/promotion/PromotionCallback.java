/*
 * Carries the promoted-friends share counts to PromotionPresenter's view. Success reaches only a
 * view that is a PromotionView, while errors reach any attached view.
 */
package app.model.promotion;

import app.base.PromotionView;
import app.entity.FriendShareCount;
import net.rentarex.HttpObserver;

/** The promoted-friends share counts for the screen's summary; a failure goes to onError. */
public class PromotionCallback extends HttpObserver<FriendShareCount> {
    public final PromotionPresenter presenter;

    public PromotionCallback(PromotionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess2(FriendShareCount count) {
        // instanceof also rejects null. The presenter types its view as a plain BaseView, so a
        // view that isn't a PromotionView gets no onSuccess, yet failures still reach it.
        if (presenter.view instanceof PromotionView) {
            ((PromotionView<Object>) presenter.view).onSuccess(count);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (presenter.view != null) {
            presenter.view.onError(code, errorMsg);
        }
    }
}
