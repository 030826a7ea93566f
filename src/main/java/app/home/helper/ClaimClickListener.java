/*
 * Claims a task when its button is tapped. After a login check, it shows a wait message through
 * the ClaimView and subscribes to TaskApi.fetchTask, and ClaimCallback reports the result to the
 * fragment's ClaimPresenter. The holder supplies the fragment and context; item is the task being
 * claimed.
 */
package app.home.helper;

import android.view.View;

import app.api.TaskApi;
import app.api.claim.ClaimCallback;
import app.api.claim.ClaimPresenter;
import app.api.claim.ClaimView;
import app.base.view.BaseView;
import app.entity.TaskInfo;
import app.util.AppHelper;
import app.util.Utils;

import com.zx.core.code.fragment.HomeFragment;

public class ClaimClickListener implements View.OnClickListener {

    public final HomeFragment.TaskListAdapter holder;
    public final TaskInfo item;

    public ClaimClickListener(HomeFragment.TaskListAdapter holder, TaskInfo item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Nothing is shown or requested unless AppHelper.checkLogin allows it.
        if (AppHelper.checkLogin(holder.context)) {
            holder.fragment.loadingDialog.setMessage("请稍候...");
            ClaimPresenter presenter = (ClaimPresenter) holder.fragment.presenter;
            Integer id = item.getId();
            BaseView view = presenter.view;
            // With no view, no message is shown, but the request is still sent.
            if (view != null) {
                ((ClaimView) view).showLoading("请稍候...");
            }
            Utils.subscribe(((TaskApi) presenter.model).fetchTask(String.valueOf(id)), new ClaimCallback(presenter));
        }
    }
}
