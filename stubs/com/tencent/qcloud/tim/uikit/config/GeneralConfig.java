// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.config.GeneralConfig; not served by any registry): the general
// settings; the app keeps the defaults.
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
}
