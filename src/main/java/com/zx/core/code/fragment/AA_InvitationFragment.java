/*
 * Runs the invite-friends screen: it binds its views, loads four remote pictures, fills rule texts
 * built from nested styling calls and wires taps to other screens or web pages. The
 * InvitationPresenter made in createPresenter calls back onRewardReady, which shows a pulsing
 * reward button and, once per fragment instance, a RewardDialog. Closing that dialog, or the
 * onFinish callback, asks the presenter's model for the user reward again. The result goes to a
 * RewardObserver tied to the same presenter, so later reward state comes back through the
 * presenter's callbacks.
 */
package com.zx.core.code.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.king.zxing.R;
import com.fenberel.android.darenbang.App;
import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.v2.activity.PromotionCaseActivity;
import com.zx.core.code.v2.activity.PromotionStrategyActivity;
import com.zx.core.code.v2.activity.V2InviteFriendActivity;

import lib.base.BaseFragment;
import lib.base.mvp.BasePresenter;
import lib.util.AppUtils;
import app.util.Logger;
import lib.util.TextClickListener;
import app.main.module.task.feature.dialog.RewardDialog;
import app.api.TaskApi;
import app.main.module.task.feature.presenter.impl.InvitationPresenter;
import app.main.module.task.feature.presenter.impl.RewardObserver;
import app.main.module.task.feature.presenter.view.InvitationView;
import app.util.ActivityNavigator;
import app.util.AppHelper;
import common.util.CommonUtils;

/**
 * Acts as the presenter's InvitationView and as the dismiss listener of the reward dialog it opens
 * itself.
 */
public class AA_InvitationFragment extends BaseFragment  implements InvitationView, DialogInterface.OnDismissListener {

    @Override
    public int getLayoutId() {
        // The layout must contain every id bound below, since the clicks and setup code use those
        // fields directly.
        return R.layout.a_invitation_fragment;
    }


    @Override
    public BasePresenter createPresenter() {
        // onDismiss and onFinish cast this.presenter back to InvitationPresenter, so returning
        // another presenter type would make them throw ClassCastException.
        return new InvitationPresenter(this);
    }

    @BindView(R.id.back)
    public View back;
    @BindView(R.id.invite_case_iv)
    public ImageView invite_case_iv;
    @BindView(R.id.invite_code_layout)
    public View invite_code_layout;
    @BindView(R.id.invite_code_tv)
    public TextView invite_code_tv;
    @BindView(R.id.invite_reward_rule_tv)
    public TextView invite_reward_rule_tv;
    @BindView(R.id.invite_reward_rule2_tv)
    public TextView invite_reward_rule2_tv;

    @BindView(R.id.look_leader_tv)
    public TextView look_leader_tv;

    @BindView(R.id.invite_reward_tips_tv)
    public TextView invite_reward_tips_tv;
    @BindView(R.id.red_pack_desc_tv)
    public TextView red_pack_desc_tv;
    @BindView(R.id.invite_host_tv)
    public TextView invite_host_tv;

    @BindView(R.id.promotion_bonus_iv)
    public ImageView promotion_bonus_iv;
    @BindView(R.id.invi_fission_red_pack)
    public ImageView invi_fission_red_pack;


    @BindView(R.id.invite_introduction_iv)
    public ImageView invite_introduction_iv;

    @BindView(R.id.clickanim_iv)
    public ImageView clickanim_iv;

    @BindView(R.id.reward_iv)
    public View reward_iv;

    /**
     * Starts true and turns false on the first onRewardReady; it lives only on this instance, so a
     * new fragment shows the dialog again.
     */
    public boolean firstShow = true;

    @OnClick(R.id.look_leader_tv)
    public void look_leader_tv() {
        // The web address is the H5 base plus a hash route with token set to App.userUuid and
        // isLeader set to the user's flag, e.g. getIsLeader() 1 gives "&isLeader=1", or an empty
        // value when no user info is loaded.
        String path = AppHelper.getH5BaseUrl();
        String isLeader = App.userInfo != null ? String.valueOf(App.userInfo.getIsLeader()) : "";
        String miniPath = path + "#/pages/invitation/leader?token=" + App.userUuid + "&isLeader=" + isLeader;
        AppHelper.openWebView(context, miniPath, null);
    }

    @Override
    public void onEvent(int layoutId, String data) {

    }


    @Override
    public void onRewardReady(boolean enabled) {
        // The button is only shown and animated when the bound view exists.
        if(reward_iv != null){
            reward_iv.setVisibility(View.VISIBLE);
            AppUtils.startPulseAnimation(reward_iv);
        }

        // The reward dialog is shown only the first time
        if(firstShow){
            firstShow = false;
            // The listener is set before show so that closing the dialog reaches onDismiss and
            // triggers the reward request.
            Dialog dialog = new RewardDialog(this);
            dialog.setOnDismissListener(this);
            dialog.show();
        }
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // No request is sent when the presenter has no model; otherwise the observer reports the
        // result back to this same presenter.
        InvitationPresenter presenter = (InvitationPresenter)this.presenter;
        TaskApi api = presenter.model;
        if (api != null) {
            AppUtils.subscribe(api.getUserReward(), new RewardObserver(presenter));
        }
    }

    @Override
    public void onFinish() {
        // The reward button is hidden before the reward is fetched again, in the same way as after
        // the dialog closes.
        reward_iv.setVisibility(View.GONE);
        InvitationPresenter presenter = (InvitationPresenter)this.presenter;
        TaskApi api = presenter.model;
        if (api != null) {
            AppUtils.subscribe(api.getUserReward(), new RewardObserver(presenter));
        }
    }


    @Override
    public void initViews() {

        // These loads run before the try block, so a failure here is not caught by the handler
        // below.
        loadImage(promotion_bonus_iv, "promotion_bonus.png");
        loadImage(invi_fission_red_pack, "fission_bonus.png");
        loadImage(invite_introduction_iv, "invite_Introduction.png");
        loadImage(invite_case_iv, "invite_case.png");
        // The case and introduction pictures open their image guides.
        invite_case_iv.setOnClickListener(v -> ActivityNavigator.start(context, PromotionCaseActivity.class));
        invite_introduction_iv.setOnClickListener(v -> ActivityNavigator.start(context, PromotionStrategyActivity.class));
        // Any exception in the rest of the setup is logged, and every later step, including the
        // texts, is then skipped.
        try {
            // The cast needs clickanim_iv's background to be an AnimationDrawable; with any other
            // background the catch below ends setup here.
            AnimationDrawable animationDrawable = (AnimationDrawable) clickanim_iv.getBackground();
            animationDrawable.start();

            // Hosts other than these two activities keep the back button's layout default.
            if(context instanceof MainActivity) {
                back.setVisibility(View.GONE);
            }else if(context instanceof V2InviteFriendActivity) {
                back.setVisibility(View.VISIBLE);
            }

            if (App.userInfo != null) {
                invite_code_layout.setVisibility(View.VISIBLE);
                // The prefix is 7 characters long including the full-width colon, so the
                // highlighted range starts right at the id, e.g. id 12345 covers characters 7 to
                // 12.
                String inviteCode = "我的邀请码是：" + App.userInfo.getId();
                invite_code_tv.setText(CommonUtils.highlight(inviteCode, 7, inviteCode.length(), Color.parseColor("#FFF60D")));
            } else {
                invite_code_layout.setVisibility(View.GONE);
            }


            // Each outer call wraps the previous result: first the amounts get colour -54234, then
            // the three bracketed details get size 0.8 and grey, then "9.9元" inside a grey detail
            // gets -54234 again, and last style 1 goes on each numbered rule's headline.
            CharSequence inviteRule1String = CommonUtils.applyStyle(CommonUtils.highlight(CommonUtils.highlight(CommonUtils.applyRelativeSize(CommonUtils.highlight("1、一级好友完成新手福利，奖励您9元\n" +
                            "2、一级好友完成首次提现，奖励您2元\n" +
                            "3、二级好友完成首次提现，奖励您1元\n" +
                            "4、悬赏任务分成：一级8%，二级4%\n" +
                            "5、游戏试玩分成：一级20%，二级10%\n" +
                            "6、巨额推广排行榜奖励、裂变奖励（详情见下方奖励四、奖励五：查看榜单）\n" +
                            "7、邀请新用户登录，获得拆红包机会（单个红包最高9.9元）\n" +
                            "8、邀请悬赏主奖励（详情见下方奖励八）"
                            , -54234, "9元", "2元", "1元", "一级8%", "二级4%", "一级20%", "二级10%", "9.9元")
                            , 0.8f
                            , "（详情见下方奖励四、奖励五：查看榜单）"
                            , "（单个红包最高9.9元）"
                            , "（详情见下方奖励八）")
                            , Color.parseColor("#666666")
                            , "（详情见下方奖励四、奖励五：查看榜单）"
                            , "（单个红包最高9.9元）"
                            , "（详情见下方奖励八）")
                            , -54234, "9.9元")
                    , 1, "1、一级好友完成新手福利，奖励您9元","2、一级好友完成首次提现，奖励您2元","3、二级好友完成首次提现，奖励您1元","4、悬赏任务分成：一级8%，二级4%","5、游戏试玩分成：一级20%，二级10%"
                    ,"6、巨额推广排行榜奖励、裂变奖励","7、邀请新用户登录，获得拆红包机会","8、邀请悬赏主奖励");
            invite_reward_rule_tv.setText(inviteRule1String);


            // The clickable part opens the same leader page as look_leader_tv; it is then
            // coloured, and "掌门人" gets size 1.35.
            CharSequence inviteRule2String = CommonUtils.applyRelativeSize(
                            CommonUtils.highlight(CommonUtils.applyClickSpan("能在30天内邀请50个以上新用户，并且仍有能力邀请更多，可申请“掌门人(点击进入)”," +
                                    "与乐享汇深入合作：永久分成、多级奖励、万元十万元活动奖励，福利政策应有尽有！" ,  new TextClickListener() {
                                @Override
                                public void onTextClick(String text, int position) {
                                    look_leader_tv();
                                }
                            }, "掌门人(点击进入)")
                            , -14049565, "掌门人(点击进入)")
                    , 1.35f, "掌门人");
            // Without LinkMovementMethod the TextView does not pass taps to clickable spans, so
            // the link would do nothing.
            invite_reward_rule2_tv.setMovementMethod(new LinkMovementMethod());
            invite_reward_rule2_tv.setText(inviteRule2String);

            CharSequence inviteRuleTipsString = CommonUtils.highlight(CommonUtils.applyClickSpan(  "一人多号等违规作弊将封号处理，具体请看《邀请规则》" , new TextClickListener() {
                @Override
                public void onTextClick(String text, int position) {
                    // The rule page is opened by its key, with the title shown on top.
                    AppHelper.openRuleH5(getActivity(), "invitation_rule", "邀请规则");
                }
            }, "《邀请规则》")
                    , -54234, "《邀请规则》");
            invite_reward_tips_tv.setMovementMethod(new LinkMovementMethod());
            invite_reward_tips_tv.setText(inviteRuleTipsString);

            // The two bracketed details get size 0.8 and grey, and then the cash amounts inside
            // them are coloured red.
            CharSequence redPackDescString = CommonUtils.highlight(CommonUtils.highlight(CommonUtils.applyRelativeSize("每邀请一位新好友（好友登录+绑定实名微信后,好友可得0.3~0.6元微信红包）\n" +
                                    "您可获得一次拆红包机会（单个红包最高9.9元），多邀多得",
                            0.8f, "（好友登录+绑定实名微信后,好友可得0.3~0.6元微信红包）", "（单个红包最高9.9元）")
                    , Color.parseColor("#9B9B9B"), "（好友登录+绑定实名微信后,好友可得0.3~0.6元微信红包）", "（单个红包最高9.9元）")
                    , Color.parseColor("#FF0502"), "0.3~0.6元", "9.9元");
            red_pack_desc_tv.setText(redPackDescString);

            CharSequence inviteHostString = CommonUtils.highlight("下级好友购买会员，您拿对应金额的5%分成\n" +
                    "下级好友购买刷新包，您拿对应金额的5%分成", Color.parseColor("#FF0502"), "5%");
            invite_host_tv.setText(inviteHostString);

            // A leader flag of 1 shows the view label; any other value shows the apply label.
            String lookLeaderText = App.userInfo.getIsLeader() == 1 ? "查看掌门人" : "申请掌门人";
            look_leader_tv.setText(lookLeaderText);
        }catch (Exception e){
            Logger.error(Logger.TAG, e);
        }
    }


    /**
     * Builds the picture address from a fixed folder plus the file name and shows it centred
     * inside the view; Glide.with(this) ties the request to this fragment's lifecycle.
     */
    public final void loadImage(ImageView imageView, String iconName) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        String imageUrl = "https://cdn.example/commonImages/invitation/" + iconName;
        Glide.with(this).load(imageUrl).into(imageView);
    }

    @Override
    public void showLoading() {

    }
}
