package app.module.mvp.presenter;

import app.module.mvp.view.RuleView;
import app.presenter.BaseTaskPresenter;

/** Presenter of PublishTypeActivity (the release types themselves come from CategoryHelper). */
public class PublishTypePresenter extends BaseTaskPresenter<RuleView> {

    public PublishTypePresenter(RuleView view) {
        super(view);
    }
}
