/*
 * Loads the receivers of one red pack task and hands the list to a PromotionView, showing its
 * loading state before the request goes out.
 */
package app.core.common.module.presenter.redpack;

import java.util.List;

import app.base.PromotionView;
import app.entity.PullRecord;
import app.presenter.BaseTaskPresenter;
import app.util.AppHelper;
import net.rentarex.HttpObserver;

/** Loads who received a red pack task's red packs (GET task/listPullHistory): the view gets the PullRecord list. */
public class RedPackDetailPresenter extends BaseTaskPresenter<PromotionView> {

    public RedPackDetailPresenter(PromotionView view) {
        super(view);
    }

    public void loadReceivers(Integer taskId) {
        if (model == null) {
            return;
        }
        // Loading is shown only once a model exists, so a missing model leaves the screen
        // untouched.
        if (view != null) {
            view.showLoading();
        }
        AppHelper.subscribeOnMain(model.listPullHistory(taskId), new HttpObserver<List<PullRecord>>() {
            @Override
            public void onSuccess2(List<PullRecord> receivers) {
                if (view != null) {
                    // The receiver list is passed on as received.
                    view.onSuccess(receivers);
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
