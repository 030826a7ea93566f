/*
 * Click listener bound to one report item. Each click passes the activity and that item's id to
 * AppHelper.report, with null as the third argument.
 */
package app.activity.callback;

import android.view.View;

import com.zx.core.code.activity.ReportContentActivity;

import app.entity.ReportItem;
import app.util.AppHelper;

public final class ReportContentClickListener implements View.OnClickListener {
    public final ReportContentActivity activity;
    public final ReportItem item;

    public ReportContentClickListener(ReportContentActivity a, ReportItem b) {
        this.activity = a;
        this.item = b;
    }

    @Override
    public final void onClick(View v) {
        ReportContentActivity reportActivity = this.activity;
        ReportItem item = this.item;

        // The item must be non-null, because its id is read on every click.
        AppHelper.report(reportActivity, item.getId(), null);
    }

}
