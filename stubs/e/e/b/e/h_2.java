// Stand-in for the ShanYan one-key login SDK's manager (obfuscated e.e.b.e.h_2): one instance holding the
// listeners, context, executor, app id and the authorisation-page configs the app sets on it.
package e.e.b.e;

import android.content.Context;

import java.util.concurrent.ExecutorService;

import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public final class h_2 {

    private static final h_2 INSTANCE = new h_2();

    /** Init listener. */
    public InitListener a_4;
    /** Application context. */
    public Context l;
    /** Runs the init task. */
    public ExecutorService n;
    /** App id given to d(Context, String). */
    public String appId;
    /** Authorisation-page config (portrait). */
    public ShanYanUIConfig f_2;
    /** Landscape config. */
    public ShanYanUIConfig g;
    /** Config used in multi-window mode. */
    public ShanYanUIConfig h;
    /** Whether the page closes itself after a successful login. */
    public boolean k;
    /** Open-page listener. */
    public OpenLoginAuthListener c;
    /** Login-result listener. */
    public OneKeyLoginListener d_3;

    private h_2() {
    }

    public static h_2 a() {
        return INSTANCE;
    }

    /** Keeps the context and the app id for the init task. */
    public void d(Context context, String appId) {
        this.l = context;
        this.appId = appId;
    }
}
