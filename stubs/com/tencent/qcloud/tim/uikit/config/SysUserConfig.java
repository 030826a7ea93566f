// Stand-in for the app's TUIKit fork (com.tencent.qcloud.tim.uikit.config.SysUserConfig; TUIKit is not served by any
// registry): the IM accounts that send system notices. Their messages reach IMEventListener.onSystemMessage and
// do not show as conversations. The app picks its unread counter by the ordinal: 0 system, 1 report, 2 audit
// (uncheck), 3 task.
package com.tencent.qcloud.tim.uikit.config;

public enum SysUserConfig {
    SYS_NOTICE("sys_notice"),
    REPORT_NOTICE("report_notice"),
    CHECK_NOTICE("check_notice"),
    TASK_NOTICE("task_notice");

    private final String id;

    SysUserConfig(String id) {
        this.id = id;
    }

    /** The IM user id of the account. */
    public String getId() {
        return id;
    }

    /** The entry whose account has this user id, or null. */
    public static SysUserConfig ofId(String userId) {
        for (SysUserConfig config : values()) {
            if (config.id.equals(userId)) {
                return config;
            }
        }
        return null;
    }
}
