// Stand-in for an R8-merged static helper bag (obfuscated i.w.s) that the ShanYan one-key login SDK and the
// liveness SDK use: S logs its parts joined by spaces, n0 logs an error (a Throwable argument adds its stack trace), T says whether
// a text is non-blank, M gives the app's signing-certificate MD5, E the package name, L0 initialises the
// liveness engine.
package i.w;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import com.jingmeng.sdk.android.alive.ui.api.AliveUiEngine;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class s {

    private s() {
    }

    public static void S(String tag, Object... msg) {
        Log.i(tag, join(msg));
    }

    public static void n0(String tag, Object... msg) {
        Throwable error = null;
        for (Object part : msg) {
            if (part instanceof Throwable) {
                error = (Throwable) part;
            }
        }
        Log.e(tag, join(msg), error);
    }

    public static boolean T(String text) {
        return text != null && text.trim().length() > 0;
    }

    /** Upper-case hex MD5 of the first signing certificate, "" when the package has none. */
    @SuppressWarnings("deprecation")
    public static String M(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static String E(Context context) {
        return context.getPackageName();
    }

    public static void L0(Application application, String appKey) {
        AliveUiEngine.getInstance().init(application, appKey);
    }

    private static String join(Object[] msg) {
        StringBuilder text = new StringBuilder();
        for (Object part : msg) {
            if (!(part instanceof Throwable)) {
                if (text.length() > 0) {
                    text.append(' ');
                }
                text.append(part);
            }
        }
        return text.toString();
    }
}
