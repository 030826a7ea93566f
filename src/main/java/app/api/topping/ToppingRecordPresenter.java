/*
 * Fetches one page of coupon use records from the TaskApi model as raw JSON objects and passes
 * them to the view: page 1 through onRecordsLoaded, any other page through onMoreRecords, and a
 * failure through onError.
 */
package app.api.topping;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

import app.api.TaskApi;
import app.util.AppHelper;
import lib.base.mvp.BasePresenter;
import net.rentarex.HttpObserver;

/** Loads the user's topping records (user/coupon/useInfo/page) page by page. */
public class ToppingRecordPresenter extends BasePresenter<ToppingRecordView, TaskApi> {

    public ToppingRecordPresenter(ToppingRecordView view) {
        super(view);
    }

    @Override
    protected Class<TaskApi> apiClass() {
        return TaskApi.class;
    }

    public void loadRecords(int size, int page) {
        // Without a model the call returns and the view gets no callback.
        if (model == null) {
            return;
        }
        // getCouponUseInfo takes the page first and the size second, the reverse of this method's
        // parameters.
        AppHelper.subscribeOnMain(model.getCouponUseInfo(page, size), new HttpObserver<ArrayList<JSONObject>>() {
            @Override
            public void onSuccess2(ArrayList<JSONObject> records) {
                if (view == null) {
                    return;
                }
                if (page == 1) {
                    view.onRecordsLoaded(records);
                } else {
                    view.onMoreRecords(records);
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
