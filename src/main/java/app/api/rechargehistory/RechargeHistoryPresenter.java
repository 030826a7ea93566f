/*
 * Requests one page of pay-bill history from the TaskApi model, turns the reply's "records" array
 * into WithdrawalResult objects with Gson and hands them to the view. Page 1 or lower replaces the
 * list, any later page is appended, and failures go to onRequestError.
 */
package app.api.rechargehistory;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.entity.WithdrawalResult;
import app.presenter.BaseTaskPresenter;
import app.util.AppHelper;
import net.rentarex.HttpObserver;

/**
 * Loads the user's recharge records a page at a time (GET user/getPayBillHistory, a page with its
 * records), newest first.
 */
public class RechargeHistoryPresenter extends BaseTaskPresenter<RechargeHistoryView> {

    public RechargeHistoryPresenter(RechargeHistoryView view) {
        super(view);
    }

    public void loadHistory(int size, final int page) {
        // Without a model no request is made and the view hears nothing, neither success nor
        // error.
        if (model == null) {
            return;
        }
        AppHelper.subscribeOnMain(model.getPayBillHistory(size, page), new HttpObserver<JsonObject>() {
            @Override
            public void onSuccess2(JsonObject result) {
                if (view == null) {
                    return;
                }
                // Starts as an empty list, so a null reply or a reply without a records array
                // still reaches the view as zero rows.
                List<WithdrawalResult> records = new ArrayList<>();
                JsonElement list = result == null ? null : result.get("records");
                if (list != null && list.isJsonArray()) {
                    records = new Gson().fromJson(list, new TypeToken<List<WithdrawalResult>>() {}.getType());
                }
                // Pages 0 and 1 both count as a fresh load; for example, page 2 goes to
                // onHistoryLoaded.
                if (page <= 1) {
                    view.onSuccess(records);
                } else {
                    view.onHistoryLoaded(records);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (view != null) {
                    view.onRequestError(code, errorMsg);
                }
            }
        });
    }
}
