package app.helper;

import com.tencent.qcloud.tim.uikit.UnReadManager;
import com.tencent.qcloud.tim.uikit.config.SysUserConfig;

/**
 * Ties a screen to the IM system account whose notices it shows (SysUserConfig id): while the screen
 * is registered, that account's notices count as read.
 */
public class ReportNoticeHelper {
    public SysUserConfig account;

    /** The screen now shows the notices of this system account: their unread count is cleared. */
    public void register(String imUserId) {
        account = SysUserConfig.ofId(imUserId);
        if (account == null) {
            return;
        }
        UnReadManager unread = UnReadManager.getInstance();
        switch (account) {
            case SYS_NOTICE:
                unread.setUnreadSys(0);
                break;
            case REPORT_NOTICE:
                unread.setUnreadReport(0);
                break;
            case CHECK_NOTICE:
                unread.setUncheck(0);
                break;
            case TASK_NOTICE:
                unread.setUnreadTask(0);
                break;
        }
    }

    public void unregister() {
        account = null;
    }
}
