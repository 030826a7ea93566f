/*
 * Builds ViewPager pages for a list of audit submissions. Two maps keyed by position hold the
 * state: pageData for answers supplied from outside, and pageViews for pages currently created.
 * Every instantiateItem call rebinds the page, inflating only when no cached view exists and
 * attaching only when the view has no parent. destroyItem both detaches the view and drops its
 * cache entry, so a later visit to that position inflates a fresh view.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.fenberel.android.darenbang.R;

import app.entity.AuditInfo;
import app.entity.MediaPage;
import app.entity.TaskReview;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pages of TaskCheckActivity: one submission (AuditInfo) per page, with the worker, the order and
 * the answers of that page once loaded (pageData, keyed by position). instantiateItem on a page
 * whose view exists refills that view in place, as showPage asks when its answers arrive.
 */
public class TaskPagerAdapter extends PagerAdapter {
    public final Activity activity;
    /**
     * Held by reference, not copied; getCount tolerates null.
     */
    public final ArrayList<AuditInfo> items;
    /**
     * A position absent here shows only the header. Answers appear only after an entry is put and
     * the page is rebound.
     */
    public final Map<Integer, List<MediaPage>> pageData = new HashMap<>();
    /**
     * Holds only pages between instantiateItem and destroyItem, mirroring what the pager has
     * attached.
     */
    public final Map<Integer, View> pageViews = new HashMap<>();

    public TaskPagerAdapter(Activity activity, ArrayList<AuditInfo> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page object is its own view, as instantiateItem returns it.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = pageViews.get(position);
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_task_check_page, container, false);
            pageViews.put(position, view);
        }
        bind(view, position);
        // A cached view already in the container is only rebound. Adding it again would throw
        // IllegalStateException, since a view can have only one parent.
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        // Removing the entry makes the next instantiateItem inflate a new view rather than reuse a
        // detached one.
        pageViews.remove(position);
    }

    private void bind(View view, int position) {
        AuditInfo info = items.get(position);
        TaskReview order = info.getTaskOrder();
        ((TextView) view.findViewById(R.id.audit_page_nick_tv)).setText("提交人：" + (info.getNickName() == null ? "" : info.getNickName()));
        String time = order.getSubmitDateTime() == null ? "" : DateUtils.formatDate(order.getSubmitDateTime());
        ((TextView) view.findViewById(R.id.audit_page_info_tv)).setText("订单号：" + order.getId() + "  提交时间：" + time);
        LinearLayout itemsLayout = view.findViewById(R.id.audit_page_items_layout);
        // Cleared on every bind so a refill doesn't duplicate the answers.
        itemsLayout.removeAllViews();
        List<MediaPage> pages = pageData.get(position);
        if (pages == null) {
            return;
        }
        for (MediaPage page : pages) {
            if (page.getTitle() != null) {
                TextView title = new TextView(activity);
                title.setText(page.getTitle());
                itemsLayout.addView(title);
            }
            // Image answers take full width with adjustViewBounds, so their height follows the
            // picture's aspect ratio.
            if (page.isImg()) {
                ImageView image = new ImageView(activity);
                image.setAdjustViewBounds(true);
                itemsLayout.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                Glide.with(activity).load(page.getContent()).into(image);
            } else {
                TextView content = new TextView(activity);
                // 0xFF333333 is an opaque dark grey.
                content.setTextColor(0xFF333333);
                content.setText(page.getContent());
                itemsLayout.addView(content);
            }
        }
    }
}
