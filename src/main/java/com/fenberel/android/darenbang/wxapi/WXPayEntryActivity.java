/*
 * Inherits all of WXEntryActivity's handling unchanged, so intents sent to this class are handled
 * the same way.
 */
package com.fenberel.android.darenbang.wxapi;

public class WXPayEntryActivity extends WXEntryActivity {
}
