/*
 * An eager singleton that holds the ad configuration. Each loadAdInfo call builds a throwaway
 * AvatarPresenter with no view, only to reach its API model. It subscribes to startAd and replaces
 * adInfo on success.
 */
package com.zx.core.code.manager.loader;

import com.alibaba.fastjson.JSONObject;

import app.api.AvatarPresenter;
import app.base.view.BaseView;
import app.util.AppHelper;
import app.util.Logger;
import net.rentarex.HttpObserver;

/** Loads the ad config (user/startAd) after a login and keeps the last one loaded in adInfo. */
public final class BeanLoader {
    private static final BeanLoader INSTANCE = new BeanLoader();

    /**
     * This field is written by the observer; after a failure it keeps its previous value, which is
     * null before any success.
     */
    public JSONObject adInfo;

    private BeanLoader() {
    }

    public static BeanLoader getInstance() {
        return INSTANCE;
    }

    public void loadAdInfo() {
        AvatarPresenter<BaseView> loader = new AvatarPresenter<>(null);
        AppHelper.subscribeOnMain(loader.model.startAd(), new HttpObserver<JSONObject>() {
            @Override
            public void onSuccess2(JSONObject info) {
                adInfo = info;
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                Logger.error(Logger.TAG, "loadAdInfo failed: " + code + " " + errorMsg);
            }
        });
    }
}
