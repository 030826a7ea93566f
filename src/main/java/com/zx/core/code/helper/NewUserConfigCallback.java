/*
 * Response observer for the newcomer settings. Each success overwrites presenter.config, and a
 * failure leaves it untouched, so config stays null until the first success.
 */
package com.zx.core.code.helper;

import com.alibaba.fastjson.JSON;

import app.util.Logger;
import net.rentarex.HttpObserver;

/** Puts the newcomer settings into the presenter; a failure only logs. */
public class NewUserConfigCallback extends HttpObserver<JSON> {
    public final NewUserPresenter presenter;

    public NewUserConfigCallback(NewUserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(JSON config) {
        presenter.config = config;
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        Logger.error(Logger.TAG, "newcomer config: " + code + " " + errorMsg);
    }
}
