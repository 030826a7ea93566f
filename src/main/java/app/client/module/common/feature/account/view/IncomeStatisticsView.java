package app.client.module.common.feature.account.view;

import com.alibaba.fastjson.JSONObject;

import app.base.view.BaseView;

/** View of IncomeStatisticsPresenter: the income totals, or why they could not be loaded. */
public interface IncomeStatisticsView extends BaseView {
    void onIncomeLoaded(JSONObject data);

    void onRequestError(int errorCode, String errorMsg);
}
