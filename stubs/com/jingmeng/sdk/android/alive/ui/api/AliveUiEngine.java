// Stand-in for the Jingmeng face-liveness SDK's engine (com.jingmeng.sdk.android.alive.ui.api.AliveUiEngine).
// It only keeps the application and app key given at initialisation (i.w.s.L0) until release();
// there is no liveness service here.
package com.jingmeng.sdk.android.alive.ui.api;

import android.app.Application;

public final class AliveUiEngine {

    private static final AliveUiEngine INSTANCE = new AliveUiEngine();

    private Application application;
    private String appKey;

    private AliveUiEngine() {
    }

    public static AliveUiEngine getInstance() {
        return INSTANCE;
    }

    /** Called by i.w.s.L0. */
    public void init(Application application, String appKey) {
        this.application = application;
        this.appKey = appKey;
    }

    public void release() {
        application = null;
        appKey = null;
    }
}
