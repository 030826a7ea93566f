package app.biz.core.common.listener;

import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zx.core.code.adapter.AA_SystemAnnouncementAdapter;

/**
 * Runs once an announcement's text is laid out: text longer than MAX_LINES lines is cut to them
 * with an ellipsis and the "more" control is shown; shorter text shows whole, without it.
 */
public class ContentMeasureRunnable implements Runnable {
    public static final int MAX_LINES = 3;

    public final AA_SystemAnnouncementAdapter adapter;
    public final AA_SystemAnnouncementAdapter.Holder holder;

    public ContentMeasureRunnable(AA_SystemAnnouncementAdapter adapter, AA_SystemAnnouncementAdapter.Holder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        TextView contentTv = holder.contentTv;
        Layout layout = contentTv.getLayout();
        int lines = contentTv.getLineCount();
        // A recycled row may already be cut to MAX_LINES: its last line then carries the ellipsis.
        boolean cut = lines > MAX_LINES || (layout != null && lines > 0 && layout.getEllipsisCount(lines - 1) > 0);
        if (cut) {
            contentTv.setMaxLines(MAX_LINES);
            contentTv.setEllipsize(TextUtils.TruncateAt.END);
            holder.more_layout.setVisibility(View.VISIBLE);
        } else {
            holder.more_layout.setVisibility(View.GONE);
        }
    }
}
