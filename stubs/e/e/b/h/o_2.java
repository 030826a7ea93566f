// Stand-in for the ShanYan one-key login SDK's authorisation-page launcher (obfuscated e.e.b.h.o_2).
// There is no carrier network here: the device's number is what a test sets in deviceNumber (null = no SIM
// on a supported carrier). g() opens the page only when the init task found that number; it reports to the
// open-page listener (e.e.b.e.h_2.c) on the main thread, 1000 when the page is shown. What the user does on
// the page is login() (the "一键登录" button: the login listener gets 1000 and {"token": ...}) or
// clickCustomView(i) (a view the app added to the page). verify() stands in for the carrier's server,
// which the app's server asks for the number behind a token.
package e.e.b.h;

import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import e.e.b.e.h_2;
import i.w.s;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class o_2 {

    /** The SDK's code for a page shown and for a login that got a token. */
    public static final int CODE_OK = 1000;

    private static final o_2 INSTANCE = new o_2();

    /** For tests: the number of the device's SIM; null when it has none. */
    public static volatile String deviceNumber;

    /** Tokens issued by the page: token -> {app id, number}; each is good for one verify(). */
    private static final Map<String, String[]> tokens = new HashMap<>();

    /** The page on show (its config), or null. */
    private ShanYanUIConfig shown;

    private o_2() {
    }

    public static o_2 a() {
        return INSTANCE;
    }

    public void g() {
        final h_2 manager = h_2.a();
        final boolean ready = e.e.b.d.n == e.e.b.e.k_2.CODE_READY && deviceNumber != null;
        final String result = ready ? "拉起授权页成功"
                : e.e.b.d.n == 0 ? "one-key login unavailable: not initialised" : "one-key login unavailable: no carrier service";
        s.S("ProcessShanYanLogger", "openLoginAuth result", result);
        shown = ready ? manager.f_2 : null;
        final OpenLoginAuthListener listener = manager.c;
        if (listener != null) {
            main(new Runnable() {
                @Override
                public void run() {
                    listener.getOpenLoginAuthStatus(ready ? CODE_OK : -1, result);
                }
            });
        }
    }

    /** The page on show: the user taps the login button; the login listener gets a token for the device's number. */
    public void login() {
        final h_2 manager = h_2.a();
        if (shown == null || deviceNumber == null) throw new IllegalStateException("no authorisation page on show");
        final String token = "cl-" + UUID.randomUUID().toString().replace("-", "");
        synchronized (tokens) {
            tokens.put(token, new String[] {manager.appId, deviceNumber});
        }
        shown = manager.k ? null : shown;
        final OneKeyLoginListener listener = manager.d_3;
        if (listener != null) {
            main(new Runnable() {
                @Override
                public void run() {
                    listener.getOneKeyLoginStatus(CODE_OK, "{\"token\":\"" + token + "\"}");
                }
            });
        }
    }

    /** The page on show: the user taps the index-th view the app added to it. */
    public void clickCustomView(int index) {
        if (shown == null) throw new IllegalStateException("no authorisation page on show");
        ShanYanUIConfig.CustomView custom = shown.customViews.get(index);
        if (custom.finishOnClick) shown = null;
        if (custom.listener != null) custom.listener.onClick(h_2.a().l, custom.view);
    }

    /** The carrier's server: the number a token of this app id was issued for (the token is used up), or null. */
    public static String verify(String appId, String token) {
        String[] issued;
        synchronized (tokens) {
            issued = token == null ? null : tokens.remove(token);
        }
        return issued != null && issued[0] != null && issued[0].equals(appId) ? issued[1] : null;
    }

    private static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
