/*
 * Claims a newcomer task's reward. receiveReward shows a loading message, subscribes to
 * model.newUserGift(type) on the main thread through UiUtils.subscribeOnMain, and routes the reply
 * to the view as success or failure. Each callback checks the view for null first.
 */
package com.app.main.core.api.welfare;

import com.alibaba.fastjson.JSONObject;

import app.presenter.BaseTaskPresenter;
import app.util.UiUtils;
import base.http.HttpResult;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Newcomer welfare: the task list is loaded by the screen (listAllTask with WelfareSubscriber);
 * receiveReward claims the red pack of one task type (POST user/newUserGift).
 */
public class WelfarePresenter extends BaseTaskPresenter<WelfareView> {

    public WelfarePresenter(WelfareView view) {
        super(view);
    }

    public void receiveReward(int type) {
        // With no model there is nothing to call, so the method returns before any loading message
        // is shown.
        if (model == null) {
            return;
        }
        if (view != null) {
            view.showLoadingWithMessage("领取中...");
        }
        UiUtils.subscribeOnMain(model.newUserGift(type), new Observer<HttpResult<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HttpResult<Object> result) {
                if (view == null) {
                    return;
                }
                // Only code 200 counts as success; any other code is a failure, whatever data
                // comes with it.
                if (result.getCode() == 200) {
                    view.onRewardSuccess();
                } else {
                    // A refused claim may carry its reason code in the data.
                    Integer errCode = result.getCode();
                    // errCode starts as the reply code. For example, code 500 with data
                    // {"errCode": 3} reports errCode 3, while data that is not a JSONObject or
                    // lacks the key keeps 500.
                    if (result.getData() instanceof JSONObject && ((JSONObject) result.getData()).containsKey("errCode")) {
                        errCode = ((JSONObject) result.getData()).getInteger("errCode");
                    }
                    view.onRewardFail(result.getCode(), result.getMessage(), errCode);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    // A transport error brings no reply, so code and errCode are both -1 and the
                    // throwable's message is shown.
                    view.onRewardFail(-1, e.getMessage(), -1);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
