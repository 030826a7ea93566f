// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.component.action.PopMenuAction; not served by any registry): one
// entry of a pop-up menu.
package com.tencent.qcloud.tim.uikit.component.action;

public class PopMenuAction {
    private String actionName;

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }
}
