package app.presenter.inviter;

import app.base.PromotionView;
import app.presenter.BaseTaskPresenter;
import app.util.AppHelper;
import net.rentarex.HttpObserver;

/**
 * Binds the user's inviter (POST user/myInvite): the view shows loading, then gets onSuccess or
 * onError with the server's code and message.
 */
public class InviterPresenter extends BaseTaskPresenter<PromotionView<Object>> {

    public InviterPresenter(PromotionView<Object> view) {
        super(view);
    }

    public void bindInviter(Integer inviterId) {
        if (model == null) {
            return;
        }
        if (view != null) {
            view.showLoading();
        }
        AppHelper.subscribeOnMain(model.myInvite(inviterId), new HttpObserver<Object>() {
            @Override
            public void onSuccess2(Object result) {
                if (view != null) {
                    view.onSuccess(result);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (view != null) {
                    view.onError(code, errorMsg);
                }
            }
        });
    }
}
