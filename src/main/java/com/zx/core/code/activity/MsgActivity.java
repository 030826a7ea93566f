/*
 * Lists chat conversations through the IM UIKit's ConversationManagerKit in one of three modes
 * read from the intent's type extra, which defaults to 2. Mode 1 picks a conversation to share a
 * Task with, mode 2 is the ordinary message list, and mode 3 shows only official accounts.
 * initView reads the mode, sets the title and creates the adapter; onInitData then starts the
 * load, and the result arrives in onSuccess, which gives the ConversationProvider to the adapter.
 * A tap either shares and closes or opens a chat, and a long press offers a one-entry menu that
 * deletes the conversation.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import app.entity.Task;
import app.util.AppHelper;
import shared.app.core.main.helper.ImHelper;
import lib.base.mvp.BasePresenter;
import app.util.UiUtils;
import app.widget.PopMenuDialog;

import java.util.ArrayList;
import java.util.List;

public class MsgActivity extends BaseActivity implements ConversationListLayout.OnItemClickListener, ConversationListLayout.OnItemLongClickListener, IUIKitCallBack {

    @BindView(2131296625)
    public com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout conversationListLayout;

    @BindView(2131297946)
    public TextView title_tv;

    public ConversationListAdapter adapter;

    /**
     * Mode of the screen; it stays 2 unless the intent carries another value, and a value other
     * than 1, 2 or 3 leaves the title text unset.
     */
    public int type = 2;

    /**
     * Set only in mode 1, from the intent's serializable task extra; in every other mode it stays
     * null.
     */
    public Task task;

    @Override
    public int getLayoutId() {
        return 2131492948;
    }

    @Override
    public void onInitData() {
        // type is read here, so initView must already have set it from the intent. Mode 3 builds
        // its id list from ImHelper's official ids, each prefixed with c2c_ (for example, id 100
        // becomes c2c_100); the other modes load every conversation, and both report back through
        // this activity as IUIKitCallBack.
        if (type == 3) {
            List<String> idList = new ArrayList<>();
            for (String id : ImHelper.instance.officialIds) {
                idList.add("c2c_" + id);
            }

            ConversationManagerKit.getInstance().loadConversationByIdList(idList, this);
        } else {
            ConversationManagerKit.getInstance().loadConversation(this);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 2);

        if (type == 1) {
            task = (Task) getIntent().getSerializableExtra("task");
            title_tv.setText("选择您要分享的联系人");
        } else if (type == 2) {
            title_tv.setText("消息");
        } else if (type == 3) {
            title_tv.setText("官方消息");
        }
        // A new adapter starts with no data and only receives some when onSuccess gets the loaded
        // provider.
        conversationListLayout.setAdapter(adapter = new ConversationListAdapter());
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
        // In share mode the tap shares the task to the chosen conversation and closes the screen;
        // the success toast follows the call directly, with no result checked.
        if (type == 1) {
            AppHelper.shareTask(this, conversationInfo.getId(), task, type);

            UiUtils.showBottomSuccessToast("分享成功！");

            finish();
        } else {
            // Modes 2 and 3, and any other value, open the chat using the conversation's id and
            // title.
            AppHelper.openChat(this, conversationInfo.getId(), conversationInfo.getTitle(), 0, null);
        }
    }

    @Override
    public void OnItemLongClick(View view, final int position, final ConversationInfo conversationInfo) {
        final PopDialogAdapter mPopDialogAdapter;
        // The width is 100 dp converted to pixels, and -2 equals Android's WRAP_CONTENT constant.
        final PopMenuDialog mPopMenuDialog = new PopMenuDialog(this, 0, mPopDialogAdapter = new PopDialogAdapter());
        mPopMenuDialog.setSizeAndListener(UiUtils.getOneDpPixels() * 100, -2, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                // Index 0 is the only entry, the delete action added below; position and
                // conversationInfo come from the row that was long-pressed.
                if (which == 0) {
                    ConversationManagerKit.getInstance().deleteConversation(position, conversationInfo);
                    mPopMenuDialog.dialog.dismiss();
                }
            }
        });

        List<PopMenuAction> data = new ArrayList<PopMenuAction>();
        PopMenuAction action;

        action = new PopMenuAction();
        action.setActionName("刪除");
        data.add(action);

        // The index checked in the listener must match the order in which actions are added to
        // this list.
        mPopDialogAdapter.setDataSource(data);
        mPopMenuDialog.show(view);
    }

    @Override
    public void onSuccess(Object data) {
        // Both load calls in onInitData report here, and their data is cast to
        // ConversationProvider.
        adapter.setDataProvider((ConversationProvider) data);
    }

    @Override
    public void onError(String module, int errCode, String errMsg) {
        // A failed load only shows the UIKit error message; the list is left as it was.
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }

}
