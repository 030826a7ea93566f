package shared.app.core.main.presenter.wallet;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.entity.WalletRecord;
import app.presenter.BaseTaskPresenter;
import app.util.AppHelper;
import io.reactivex.Observable;
import base.http.HttpResult;
import net.rentarex.HttpObserver;

/**
 * Loads the reward balance's wallet records a page at a time (GET user/selectUserOrderIn, a page
 * whose records are WalletRecord rows), newest first.
 */
public class WalletRecordPresenter extends BaseTaskPresenter<WalletRecordView> {

    public WalletRecordPresenter(WalletRecordView view) {
        super(view);
    }

    public void getRecords(int size, int page) {
        if (model != null) {
            load(view, model.selectUserOrderIn(size, page), page);
        }
    }

    /** Sends one page request of a bill list; page 1 replaces the view's list, later pages are appended. */
    public static void load(final WalletRecordView view, Observable<HttpResult<JsonObject>> request, final int page) {
        AppHelper.subscribeOnMain(request, new HttpObserver<JsonObject>() {
            @Override
            public void onSuccess2(JsonObject result) {
                List<WalletRecord> records = new ArrayList<>();
                JsonElement list = result == null ? null : result.get("records");
                if (list != null && list.isJsonArray()) {
                    records = JSON.parseArray(list.toString(), WalletRecord.class);
                }
                if (page <= 1) {
                    view.onRecords(records);
                } else {
                    view.onMoreRecords(records);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                view.onFail(code, errorMsg);
            }
        });
    }
}
