// Stand-in for the XInstall SDK (com.xinstall): the listener that getInstallParam answers.
package com.xinstall;

import com.xinstall.model.XAppData;

public interface XInstallListener {

    /** data is null when the install carried no parameters. */
    void onInstall(XAppData data);
}
