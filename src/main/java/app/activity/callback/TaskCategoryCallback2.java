/*
 * When categories arrive, sets table1_tv to the title of the category matching the current task's
 * categoryId. The title is looked up through CategoryHelper rather than read from the delivered
 * list.
 */
package app.activity.callback;

import android.widget.TextView;

import com.zx.core.code.activity.TaskDetailsActivity;
import app.config.CategoryHelper;
import app.callback.ResultCallback;

import java.util.List;

/**
 * 获取分类信息的回调.
 */
public final class TaskCategoryCallback2 implements ResultCallback {
    public final TaskDetailsActivity activity;

    public TaskCategoryCallback2(TaskDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object response) {
        List categories = (List) response;
        TextView titleTv = activity.table1_tv;
        // When table1_tv is not bound, the category lookup is skipped entirely.
        if (titleTv != null) {
            titleTv.setText(CategoryHelper.getCategory(activity.task.getCategoryId()).getString("title"));
        }
    }
}
