/*
 * Binds AA_IMFragment to its layout through numeric resource ids and attaches debounced click
 * handlers. Four views are assigned to fragment fields. Five clickable views are kept in fields of
 * this binding so that unbind can detach their listeners. Several lookups (msgIv, notMoreTv and
 * the casts of the clickable views) discard their result, so they only require that the layout
 * holds those views with the expected types. unbind clears the four fragment fields, detaches the
 * listeners and throws if it is called a second time.
 */
package com.zx.core.code.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.zx.core.code.activity.MsgActivity;
import com.zx.core.code.activity.SystemAnnouncementActivity;
import com.zx.core.code.activity.ViolationPublicityActivity;

import app.util.AppHelper;
import app.util.ActivityNavigator;

public class AA_IMFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null here means the bindings are already cleared.
     */
    public AA_IMFragment target;

    /**
     * Kept only so unbind can remove the click listeners; none of these are assigned to the
     * fragment.
     */
    public View msgView;
    public View helpView;
    public View violationsView;
    public View noticeView;
    public View officialMsgView;

    public AA_IMFragment_ViewBinding(final AA_IMFragment target, View source) {
        this.target = target;

        View view;
        // views that are only checked for presence are not kept on the fragment
        Utils.findRequiredViewAsType(source, 2131297298, "field 'msgIv'", ImageView.class);
        view = Utils.findRequiredView(source, 2131297294, "field 'msgView' and method 'msgView'");
        // The cast result is discarded, so this line only checks that the view is a LinearLayout.
        Utils.castView(view, 2131297294, "field 'msgView'", LinearLayout.class);
        msgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Navigation here uses the fragment's context field rather than getContext().
                ActivityNavigator.start(target.context, MsgActivity.class);
            }
        });
        view = Utils.findRequiredView(source, 2131296988, "field 'helpView' and method 'helpView'");
        Utils.castView(view, 2131296988, "field 'helpView'", LinearLayout.class);
        helpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Opens the help-center page through AppHelper, passing the fragment's activity
                // and no parameters.
                AppHelper.openH5WithParams(target.getActivity(), "pages/chat/sys/help-center", null);
            }
        });
        view = Utils.findRequiredView(source, 2131298113, "field 'violationsView' and method 'violationsView'");
        Utils.castView(view, 2131298113, "field 'violationsView'", LinearLayout.class);
        violationsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                ActivityNavigator.start(target.context, ViolationPublicityActivity.class);
            }
        });
        // The label strings are used only in lookup error messages; the view is stored as
        // noticeView and must be a ConstraintLayout.
        view = Utils.findRequiredView(source, 2131297376, "field 'npcticeView' and method 'npcticeView'");
        Utils.castView(view, 2131297376, "field 'npcticeView'", ConstraintLayout.class);
        noticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                ActivityNavigator.start(target.context, SystemAnnouncementActivity.class);
            }
        });
        target.conversationListLayout = Utils.findRequiredViewAsType(source, 2131296625, "field 'conversationListLayout'", ConversationListLayout.class);
        Utils.findRequiredViewAsType(source, 2131297367, "field 'notMoreTv'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, 2131297762, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.sysUnread_tv = Utils.findRequiredViewAsType(source, 2131297835, "field 'sysUnread_tv'", TextView.class);
        target.msg_official_tv = Utils.findRequiredViewAsType(source, 2131297299, "field 'msg_official_tv'", TextView.class);
        // This view has no fragment field, so officialMsgView is its only reference, kept for
        // unbind.
        view = Utils.findRequiredView(source, 2131297401, "method 'officialMsg'");
        officialMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Intent intent = new Intent(target.context, MsgActivity.class);
                // Same target screen as the msgView click, but this one adds the extra "type" with
                // the value 3, while msgView passes no extra.
                intent.putExtra("type", 3);
                target.startActivity(intent);
            }
        });
    }

    @Override
    public void unbind() {
        AA_IMFragment target = this.target;
        // Guards against a second unbind, which would otherwise reach the already-null listener
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.conversationListLayout = null;
        target.smartRefreshLayout = null;
        target.sysUnread_tv = null;
        target.msg_official_tv = null;

        // The listeners capture target, so they are detached here; after unbind, taps no longer
        // reach the fragment.
        msgView.setOnClickListener(null);
        msgView = null;
        helpView.setOnClickListener(null);
        helpView = null;
        violationsView.setOnClickListener(null);
        violationsView = null;
        noticeView.setOnClickListener(null);
        noticeView = null;
        officialMsgView.setOnClickListener(null);
        officialMsgView = null;
    }
}
