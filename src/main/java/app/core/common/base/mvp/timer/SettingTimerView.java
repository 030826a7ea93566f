package app.core.common.base.mvp.timer;

import app.base.view.BaseView;

/** The screens that add or edit a timer (SettingTimerActivity, SettingAutoRefreshTimerActivity). */
public interface SettingTimerView extends BaseView {
    void refreshCouponNum();

    void onSuccess(int flag, Object obj);
}
