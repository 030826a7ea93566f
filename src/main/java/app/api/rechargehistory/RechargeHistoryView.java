package app.api.rechargehistory;

import java.util.List;

import app.base.view.BaseView;
import app.entity.WithdrawalResult;

/**
 * View of RechargeHistoryPresenter: page 1 replaces the list (onSuccess with the records), a later
 * page is appended (onHistoryLoaded).
 */
public interface RechargeHistoryView extends BaseView {
    void onSuccess(Object result);

    void onHistoryLoaded(List<WithdrawalResult> items);

    void onRequestError(int code, String message);
}
