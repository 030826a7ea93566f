package app.helper;

import com.tencent.qcloud.tim.uikit.Observer;
import com.tencent.qcloud.tim.uikit.UnReadManager;
import com.tencent.qcloud.tim.uikit.config.SysUserConfig;

/**
 * Keeps the unread badge of one system notice account (SysUserConfig) at zero while the screen that
 * lists what those notices announce is open: register(accountId) clears it, and until unregister()
 * a notice of that account arriving (its counter going up) is counted as read at once. Accounts
 * that are not system notice accounts are ignored.
 */
public class ReportNoticeHelper implements Observer {

    /** The UnReadManager counter of the account being watched, or 0 when none. */
    public int unreadType;

    public void register(String accountId) {
        SysUserConfig config = SysUserConfig.ofId(accountId);
        if (config == null) {
            return;
        }
        switch (config) {
            case SYS_NOTICE:
                unreadType = UnReadManager.TYPE_SYS;
                break;
            case REPORT_NOTICE:
                unreadType = UnReadManager.TYPE_REPORT;
                break;
            case CHECK_NOTICE:
                unreadType = UnReadManager.TYPE_UNCHECK;
                break;
            default:
                unreadType = UnReadManager.TYPE_TASK;
        }
        clear();
        UnReadManager.getInstance().register(this);
    }

    public void unregister() {
        UnReadManager.getInstance().unregister(this);
        unreadType = 0;
    }

    @Override
    public void update(int type, Object data) {
        if (type == unreadType && data instanceof Integer && (Integer) data > 0) {
            clear();
        }
    }

    private void clear() {
        UnReadManager manager = UnReadManager.getInstance();
        switch (unreadType) {
            case UnReadManager.TYPE_SYS:
                manager.setUnreadSys(0);
                break;
            case UnReadManager.TYPE_REPORT:
                manager.setUnreadReport(0);
                break;
            case UnReadManager.TYPE_UNCHECK:
                manager.setUncheck(0);
                break;
            default:
                manager.setUnreadTask(0);
        }
    }
}
