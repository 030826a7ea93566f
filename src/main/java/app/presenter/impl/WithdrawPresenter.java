package app.presenter.impl;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

import app.base.view.BaseView;
import app.presenter.BaseTaskPresenter;
import app.presenter.view.WithdrawalRecordView;
import app.util.AppHelper;
import net.rentarex.HttpObserver;

/**
 * Presenter of the withdrawal screen (its requests are sent by the screen and its listeners through
 * model, with observers that call back view) and of the withdrawal records, which it loads a page at
 * a time (GET user/getUserOrderInfo).
 */
public class WithdrawPresenter extends BaseTaskPresenter<BaseView> {
    /** Records per page of the withdrawal records. */
    public static final int PAGE_SIZE = 20;

    public WithdrawPresenter(BaseView view) {
        super(view);
    }

    /** Page page (from 1) of the records of source; page 1 replaces the list, later pages are appended. */
    public void loadRecords(final int page, int source) {
        if (model == null) {
            return;
        }
        AppHelper.subscribeOnMain(model.getUserOrderInfo(source, page, PAGE_SIZE), new HttpObserver<ArrayList<JSONObject>>() {
            @Override
            public void onSuccess2(ArrayList<JSONObject> records) {
                if (view != null) {
                    ((WithdrawalRecordView) view).showRecords(records, page <= 1);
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
