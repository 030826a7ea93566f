package app.model.promotion;

import app.base.view.BaseView;
import app.presenter.BaseTaskPresenter;

/**
 * Presenter of the promoted-friends screen. Its TaskApi service is read as model, and the share
 * counts it loads go back to the view through PromotionCallback.
 */
public class PromotionPresenter extends BaseTaskPresenter<BaseView> {

    public PromotionPresenter(BaseView view) {
        super(view);
    }
}
