// Stand-in for the Jingmeng face-liveness SDK's engine (com.jingmeng.sdk.android.alive.ui.api.AliveUiEngine).
// It only keeps the application and app key given at initialisation (i.w.s.L0) until release();
// there is no liveness service here: startVerify answers that the check failed, unless a test's own call
// (setNextResult) said the next check passes.
package com.jingmeng.sdk.android.alive.ui.api;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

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

    private boolean nextPasses;

    /** For tests: whether the next startVerify passes. */
    public void setNextResult(boolean passes) {
        nextPasses = passes;
    }

    /**
     * Checks the face of the user for the server's auth token; the answer comes on the main thread. Without
     * init (no app key) or without a token it is an error.
     */
    public void startVerify(Activity activity, final String authToken, final VerifyListener listener) {
        final boolean passes = nextPasses;
        nextPasses = false;
        final boolean ready = appKey != null && authToken != null && authToken.length() > 0;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!ready) {
                    listener.onError("活体检测未初始化");
                } else if (passes) {
                    listener.onSuccess();
                } else {
                    listener.onFail("活体检测未通过");
                }
            }
        });
    }

    /** The outcome of startVerify. */
    public interface VerifyListener {
        void onSuccess();

        void onFail(String message);

        void onError(String message);
    }
}
