package app.client.module.common.feature.account.presenter;

import app.client.module.common.feature.account.view.IncomeStatisticsView;
import app.presenter.BaseTaskPresenter;

/** Presenter of the income statistics screen; the screen sends GET user/getIncomeStatistics through model. */
public class IncomeStatisticsPresenter extends BaseTaskPresenter<IncomeStatisticsView> {
    public IncomeStatisticsPresenter(IncomeStatisticsView view) {
        super(view);
    }
}
