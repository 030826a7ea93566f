/*
 * Receives user data for the task details screen. onSuccess stores the UserProfile on the activity
 * and picks the VIP badge from its level. onError shows the message as a bottom toast.
 * onRefreshUser asks avatarPresenter to load the profile of the task's userId. onUserStatistics
 * and showLoading do nothing.
 */
package app.activity.callback;

import android.view.View;

import com.zx.core.code.activity.TaskDetailsActivity;

import app.util.AppHelper;
import app.entity.UserProfile;
import app.entity.UserStatistics;
import app.api.userinfo.TaskDetailsPresenterView;

/**
 * 获取用户信息的回调.
 */
public class TaskDetailsLoadCallback implements TaskDetailsPresenterView {

    public final TaskDetailsActivity activity;

    /**
     * Instantiates a new Task details load callback.
     *
     * @param activity the activity
     */
    public TaskDetailsLoadCallback(TaskDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object resp) {
        UserProfile userProfile = (UserProfile) resp;
        // The field is assigned before the null check, so a null response clears any profile kept
        // from an earlier load, while the badge keeps its previous state.
        activity.userProfile = userProfile;

        if (userProfile == null) {
            return;
        }
        // 显示VIP图标
        int vipLevel = userProfile.getVipLevel();
        // The badge is made visible first and hidden only in the default branch. Levels 1 to 4 and
        // 100 each get their own image, and every other level, including 0, hides it.
        activity.vip_iv.setVisibility(View.VISIBLE);
        switch (vipLevel) {
            case 1:
                activity.vip_iv.setImageResource(2131558602);
                break;
            case 2:
                activity.vip_iv.setImageResource(2131558686);
                break;
            case 3:
                activity.vip_iv.setImageResource(2131558744);
                break;
            case 4:
                activity.vip_iv.setImageResource(2131558467);
                break;
            case 100:
                activity.vip_iv.setImageResource(2131558454);
                break;
            default:
                activity.vip_iv.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onError(int code, String message) {
        AppHelper.showBottomInfoToast(message);
    }

    @Override
    public void onUserStatistics(UserStatistics statistics) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onRefreshUser() {
        // Without a loaded task there is no userId to request, so the refresh is skipped.
        if (activity.task != null) {
            activity.avatarPresenter.loadUserProfile(activity.task.getUserId());
        }
    }
}
