/*
 * Click listener for the manager center that opens a fixed portal address outside the app through
 * AppHelper.openExternalUrl on every click.
 */
package app.activity.callback;

import android.view.View;

import com.zx.core.code.activity.ManagerCenterActivity;

import app.util.AppHelper;

public class OpenLinkClickListener implements View.OnClickListener {

    public final ManagerCenterActivity activity;

    public OpenLinkClickListener(ManagerCenterActivity activity, String url) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppHelper.openExternalUrl(activity, "http://a.portal.example:81");
    }
}
