package com.zx.core.code.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.Observer;
import com.tencent.qcloud.tim.uikit.UnReadManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import app.util.AppHelper;
import app.util.StrUtils;
import lib.base.BaseFragment;
import lib.base.mvp.BasePresenter;
import app.util.UiUtils;
import com.qmuiteam.qmui.widget.popup.QMUIListPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表界面
 */
public class AA_IMFragment extends BaseFragment implements IUIKitCallBack,
        ConversationListLayout.OnItemClickListener, OnRefreshListener,
        ConversationListLayout.OnItemLongClickListener, Observer {
    public ConversationListAdapter conversationAdapter;
    @BindView(2131296625)
    public ConversationListLayout conversationListLayout;
    @BindView(2131297762)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(2131297835)
    public TextView sysUnread_tv;
    @BindView(2131297299)
    public TextView msg_official_tv;

    @Override
    public int getLayoutId() {
        return 2131493159;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
        conversationAdapter = new ConversationListAdapter();
        conversationListLayout.setAdapter(conversationAdapter);
    }

    @Override
    public void bindListeners() {
        conversationAdapter.setOnItemClickListener(this);
        conversationAdapter.setOnItemLongClickListener(this);
        smartRefreshLayout.E = this;
        UnReadManager.getInstance().register(this);
    }

    @Override
    public void showLoading() {
        ConversationManagerKit.getInstance().loadConversation(AA_IMFragment.this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ConversationManagerKit.getInstance().loadConversation(AA_IMFragment.this);
    }

    @Override
    public void onSuccess(Object data) {
        if (conversationAdapter != null) {
            conversationAdapter.setDataProvider((ConversationProvider) data);
        }
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onError(String module, int errCode, String errMsg) {

    }

    @Override
    public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
        AppHelper.openChat(context, conversationInfo.getId(), conversationInfo.getTitle(), 0, null);
    }

    @Override
    public void OnItemLongClick(final View view, final int position, final ConversationInfo conversationInfo) {
        //长按弹出删除会话的菜单
        final PopDialogAdapter adapter = new PopDialogAdapter();
        final QMUIListPopup popMenuDialog = new QMUIListPopup(context, 0, adapter);
        popMenuDialog.create(UiUtils.getOneDpPixels() * 100, -2, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                if (pos == 0) {
                    ConversationManagerKit.getInstance().deleteConversation(position, conversationInfo);
                    popMenuDialog.b.dismiss();
                }
            }
        });
        //设置适配器数据
        List<PopMenuAction> actions = new ArrayList<>();
        PopMenuAction quitAction = new PopMenuAction();
        quitAction.setActionName("\u522a\u9664");
        actions.add(quitAction);
        adapter.setDataSource(actions);

        popMenuDialog.show(view);
    }

    @Override
    public void update(int type, Object date) {
        Integer unread = (Integer) date;
        if (type == 4) {
            if (unread > 0) {
                sysUnread_tv.setVisibility(View.VISIBLE);
                sysUnread_tv.setText(StrUtils.newBuilder("").append(UnReadManager.getInstance().getUnreadSys())
                        .toString());
            } else {
                sysUnread_tv.setVisibility(View.GONE);
            }
        }
        if (type == 6) {
            if (unread > 0) {
                msg_official_tv.setVisibility(View.VISIBLE);
                msg_official_tv.setText(StrUtils.newBuilder("").append(UnReadManager.getInstance().getUnreadOfficial())
                        .toString());
            } else {
                msg_official_tv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        UnReadManager.getInstance().unregister(this);
        super.onDestroy();
    }

}
