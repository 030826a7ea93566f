// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.config.CustomFaceConfig; not served by any registry): the custom
// emoji settings; the app sets none.
package com.tencent.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}
