// Stand-in for the XInstall SDK (com.xinstall): the listener that getInstallParam answers.
package com.xinstall;

import e.y.c.a;

public interface XInstallListener {

    /** data is null when the install carried no parameters. */
    void onInstall(a data);
}
