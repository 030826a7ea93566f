/*
 * Hosts one chat conversation. The chat info, entrance type and extra data from an intent are
 * copied onto a new AA_ChatFragment, which then replaces whatever is in the container. initView
 * does this for the launching intent, and onNewIntent repeats it, so a relaunch carrying a new
 * intent shows a freshly built fragment. No presenter is created and the default title bar is
 * turned off.
 */
package com.zx.core.code.activity;

import android.content.Intent;

import com.king.zxing.R;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zx.core.code.fragment.AA_ChatFragment;

import lib.base.mvp.BasePresenter;

import androidx.fragment.app.FragmentTransaction;

public class ChatActivity extends BaseActivity {
    /**
     * 会话界面
     */
    public AA_ChatFragment chatFragment;
    public ChatInfo chatInfo;
    public String extraData;

    public int entranceType;
    @Override
    public int getLayoutId() {
        return 2131493061;    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        showChatFragment(getIntent());
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onInitData() {

    }

    @Override
    public boolean useDefaultTitleBar() {
        return false;
    }

    @Override
    public int getStatusBarColor() {
        return 2131100051;
    }

    /**
     * Missing extras fall back to defaults: no KEY_ENTRANCE gives entrance type 0, and no KEY_CHAT
     * or KEY_EXTRA_DATA leaves those values null. The fragment fields are set before the
     * transaction is committed, so they are in place when the fragment attaches.
     */
    public final void showChatFragment(Intent intent) {
        chatInfo = (ChatInfo) intent.getSerializableExtra("KEY_CHAT");
        entranceType=intent.getIntExtra("KEY_ENTRANCE",0);
        extraData=intent.getStringExtra("KEY_EXTRA_DATA");
        chatFragment = new AA_ChatFragment();
        chatFragment.chatInfo = chatInfo;
        chatFragment.entranceType = entranceType;
        chatFragment.extraData = extraData;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace rather than add removes the earlier chat fragment, so repeated new intents do
        // not stack conversations in the container.
        transaction.replace(R.id.container, chatFragment);
        transaction.commit();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showChatFragment(intent);
    }
}
