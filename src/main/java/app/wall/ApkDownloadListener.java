/*
 * Relays a download's lifecycle to the game-wall page and installs the result. taskStart, progress
 * and taskEnd each turn into one notifyPage call, and a completed task then opens the installer
 * for path/name. Every page message is built on the calling thread and posted to the WebView.
 * adid, type and downloadUrl are echoed in every message.
 */
package app.wall;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

import app.util.Logger;

/**
 * Follows the APK download of a game-wall offer: the page gets each state through its
 * downloadStatus(data) ({adid, type, url, status: start/progress/complete/error, progress in %}),
 * and a finished file is handed to the package installer (content URI of the app's
 * "&lt;package&gt;.fileprovider").
 */
public final class ApkDownloadListener implements e.n.b.d {
    public final WebView webView;
    public final String type;
    public final String downloadUrl;
    public final String path;
    public final String name;
    public final Activity activity;
    public final String adid;

    public ApkDownloadListener(WebView webView, String type, String downloadUrl, String path, String name, Activity activity, String adid) {
        this.webView = webView;
        this.type = type;
        this.downloadUrl = downloadUrl;
        this.path = path;
        this.name = name;
        this.activity = activity;
        this.adid = adid;
    }

    @Override
    public void taskStart(e.n.b.c task) {
        notifyPage("start", 0);
    }

    @Override
    public void progress(e.n.b.c task, long soFar, long total) {
        // Whole percent by integer division, e.g. 3,500,000 of 7,000,000 bytes gives 50; an
        // unknown or zero total reports 0 instead of dividing by zero.
        notifyPage("progress", total > 0 ? (int) (soFar * 100 / total) : 0);
    }

    @Override
    public void taskEnd(e.n.b.c task, boolean completed, Exception cause) {
        // An incomplete task logs the URL and cause, tells the page "error" and skips the install.
        if (!completed) {
            Logger.error(Logger.TAG, "下载失败:" + downloadUrl + " " + cause);
            notifyPage("error", 0);
            return;
        }
        notifyPage("complete", 100);
        // The file is expected at path/name; install does nothing when it is absent.
        install(new File(path, name));
    }

    private void notifyPage(String status, int progress) {
        if (webView == null) {
            return;
        }
        final JSONObject data = new JSONObject();
        try {
            data.put("adid", adid);
            data.put("type", type);
            data.put("url", downloadUrl);
            data.put("status", status);
            data.put("progress", progress);
        } catch (JSONException e) {
            Logger.error(Logger.TAG, e);
            return;
        }
        // WebView calls belong on the UI thread, so the script runs from a post rather than inside
        // the callback.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:downloadStatus(" + data + ")");
            }
        });
    }

    private void install(File apk) {
        if (!apk.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
            }
            activity.startActivity(intent);
        } catch (Exception e) {
            // A provider path that is not configured, or no activity to open the archive, ends
            // here and is only logged.
            Logger.error(Logger.TAG, e);
        }
    }
}
