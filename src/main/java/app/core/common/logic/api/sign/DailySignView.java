package app.core.common.logic.api.sign;

import app.base.view.BaseView;
import app.entity.ClockCount;

/**
 * The daily clock-in challenge: its counts (showSignInfo), a failed load (onLoadFailed), a failed
 * registration or clock-in (onActionFailed), and a loading message while one runs.
 */
public interface DailySignView extends BaseView {
    void showSignInfo(ClockCount signInfo);

    void onLoadFailed(int code, String msg);

    void onActionFailed(int code, String msg);

    void showLoading(String msg);
}
