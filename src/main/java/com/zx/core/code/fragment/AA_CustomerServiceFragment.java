/*
 * A chat screen whose partner is not known in advance. While chatInfo is null, showLoading fetches
 * the customer-service list, registers its first entry to get an IM id, builds the ChatInfo from
 * that id, and only then runs the parent's message loading. Once chatInfo is set, later calls to
 * showLoading go straight to the parent. The presenter is there only to supply the TaskApi model
 * for these two requests.
 */
package com.zx.core.code.fragment;

import com.alibaba.fastjson.JSONObject;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;

import app.api.AvatarPresenter;
import app.api.TaskApi;
import app.base.view.BaseView;
import app.util.AppHelper;
import lib.base.mvp.BasePresenter;
import net.rentarex.HttpObserver;

/**
 * 在线客服: the chat with customer service. On the first load the first customer-service kind
 * (user/im/customerService/list) is added to the user's contacts (user/im/customerService/add/{id}), and the
 * chat with the IM account it answers opens here; from then on it is a plain chat.
 */
public class AA_CustomerServiceFragment extends AA_ChatFragment implements BaseView {
    public static final String TITLE = "在线客服";

    @Override
    public BasePresenter createPresenter() {
        return new AvatarPresenter<BaseView>(this);
    }

    @Override
    public void showLoading() {
        if (chatInfo != null) {
            super.showLoading();
            return;
        }
        final TaskApi api = ((AvatarPresenter<?>) presenter).model;
        if (api == null) {
            return;
        }
        AppHelper.subscribeOnMain(api.getCustomerServiceList(), new HttpObserver<ArrayList<JSONObject>>() {
            @Override
            public void onSuccess2(ArrayList<JSONObject> services) {
                if (services == null || services.isEmpty()) {
                    // An empty or null list is treated as a failure, so the user sees the offline
                    // message instead of nothing.
                    onFailure(-1, "客服暂时不在线");
                    return;
                }
                AppHelper.subscribeOnMain(api.addCustomerService(services.get(0).getInteger("id")), new HttpObserver<String>() {
                    @Override
                    public void onSuccess2(String imId) {
                        // An empty id, or a view that is not yet built, leaves chatInfo unset, so
                        // a later showLoading repeats both requests.
                        if (imId == null || imId.isEmpty() || titleTv == null) {
                            return;
                        }
                        ChatInfo info = new ChatInfo();
                        info.setType(1);
                        info.setId(imId);
                        info.setChatName(TITLE);
                        chatInfo = info;
                        titleTv.setText(TITLE);
                        // The parent's loading and sending act on the kit's current chat, so it is
                        // set first; the qualified super call is needed because a plain super
                        // inside the anonymous class would refer to HttpObserver.
                        C2CChatManagerKit.getInstance().setCurrentChatInfo(info);
                        AA_CustomerServiceFragment.super.showLoading();
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        AppHelper.showBottomInfoToast(errorMsg);
                    }
                });
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                AppHelper.showBottomInfoToast(errorMsg);
            }
        });
    }
}
