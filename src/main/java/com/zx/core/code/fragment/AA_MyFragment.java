package com.zx.core.code.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.R;
import com.zx.core.code.activity.AboutActivity;
import com.zx.core.code.activity.BondMoneyActivity;
import com.zx.core.code.activity.DailySignActivity;
import com.zx.core.code.activity.EverydayMoneyActivity;
import com.zx.core.code.activity.NewcomerWelfareActivity;
import com.zx.core.code.activity.PostersActivity;
import com.zx.core.code.activity.PromotionFriendsActivity;
import com.zx.core.code.activity.PublishManageActivity;
import com.zx.core.code.activity.PromotionRewardActivity;
import com.zx.core.code.v2.activity.LastIssueRankActivity;
import com.zx.core.code.activity.ManageTaskActivity;
import com.zx.core.code.activity.MoneyBalanceActivity;
import com.zx.core.code.activity.MoneyRewardActivity;
import com.zx.core.code.activity.VipCenterActivity;
import com.zx.core.code.v2.activity.IncomeStatisticsActivity;
import com.zx.core.code.activity.ContactUSActivity;
import com.zx.core.code.activity.CustomerServiceActivity;
import com.zx.core.code.activity.MyFollowActivity;
import com.zx.core.code.activity.ReportContentActivity;
import com.zx.core.code.activity.FeedbackActivity;
import com.zx.core.code.activity.LoginActivity;
import com.zx.core.code.activity.ReputationActivity;
import com.zx.core.code.activity.SettingInfoActivity;
import com.zx.core.code.activity.SystemNoticeActivity;
import com.zx.core.code.activity.TipOffActivity;
import com.zx.core.code.v2.activity.SecurityActivity;
import com.zx.core.code.activity.BusinessActivity;
import com.zx.core.code.activity.ManagerCenterActivity;
import com.zx.core.code.activity.MyTaskActivity;
import com.zx.core.code.presenter.user.UserPresenter;

import app.base.view.BaseView;
import app.entity.UserAccount;
import app.util.ActivityNavigator;
import app.util.AppHelper;
import app.helper.EventMessage;

import lib.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The "mine" tab: the signed-in user's name, id, balances and VIP level. It shows App.userInfo and
 * reloads it (user/getUserInfo) each time the tab is shown; the reloaded account arrives as
 * USER_UPDATE_OK. Without a user it shows "未登录", and tapping the name leads to the login.
 * Entries: the manager center of the user's published tasks, my tasks, task and publish management, the
 * balances (reward, task money,
 * bond), income statistics, the VIP center, newcomer welfare, daily clock-in, everyday money, promoted
 * friends, last issue's ranking, invite posters, reports
 * and disputes, reputation,
 * account info, security, system notices, feedback, contact us, business cooperation, about (whose
 * logo leads to the console), WeChat login while signed out and, while signed in, log out (back to the
 * main screen).
 */
public class AA_MyFragment extends BaseFragment<UserPresenter> implements BaseView {
    public TextView name_tv;
    public TextView id_tv;
    /** 悬赏余额: the money the user has put in (payMoney). */
    public TextView balance_tv;
    /** 任务金额: what the user has earned by tasks (earnMoney). */
    public TextView earn_tv;
    public TextView vip_tv;
    public TextView logout_tv;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter(this);
    }

    @Override
    public void initViews() {
        View root = getView();
        name_tv = root.findViewById(R.id.name_tv);
        id_tv = root.findViewById(R.id.id_tv);
        balance_tv = root.findViewById(R.id.balance_tv);
        earn_tv = root.findViewById(R.id.earn_tv);
        vip_tv = root.findViewById(R.id.vip_tv);
        logout_tv = root.findViewById(R.id.logout_tv);
        showUser(App.userInfo);
    }

    @Override
    public void bindListeners() {
        name_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.userInfo == null) {
                    AppHelper.checkLogin(getActivity());
                }
            }
        });
        View root = getView();
        entry(root, R.id.manager_center_tv, ManagerCenterActivity.class, true);
        entry(root, R.id.my_task_tv, MyTaskActivity.class, true);
        entry(root, R.id.manage_task_tv, ManageTaskActivity.class, true);
        entry(root, R.id.publish_manage_tv, PublishManageActivity.class, true);
        entry(root, R.id.money_reward_tv, MoneyRewardActivity.class, true);
        entry(root, R.id.money_balance_tv, MoneyBalanceActivity.class, true);
        entry(root, R.id.bond_money_tv, BondMoneyActivity.class, true);
        entry(root, R.id.income_statistics_tv, IncomeStatisticsActivity.class, true);
        entry(root, R.id.vip_center_tv, VipCenterActivity.class, true);
        entry(root, R.id.newcomer_welfare_tv, NewcomerWelfareActivity.class, true);
        // the new users' task list; the homepage bidding picker, started for the task it hands back (selectedTask),
        // which nothing here reads
        entry(root, R.id.new_user_task_tv, com.zx.core.code.activity.NewUserTaskListActivity.class, false);
        root.findViewById(R.id.bidding_task_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppHelper.checkLogin(getActivity())) {
                    startActivityForResult(new android.content.Intent(getActivity(), com.zx.core.code.activity.BiddingTaskListActivity.class), 1);
                }
            }
        });
        entry(root, R.id.daily_sign_tv, DailySignActivity.class, true);
        entry(root, R.id.everyday_money_tv, EverydayMoneyActivity.class, true);
        entry(root, R.id.promotion_friends_tv, PromotionFriendsActivity.class, true);
        entry(root, R.id.last_issue_rank_tv, LastIssueRankActivity.class, false);
        entry(root, R.id.posters_tv, PostersActivity.class, true);
        entry(root, R.id.promotion_reward_tv, PromotionRewardActivity.class, true);
        entry(root, R.id.tip_off_tv, TipOffActivity.class, true);
        entry(root, R.id.reputation_tv, ReputationActivity.class, true);
        entry(root, R.id.setting_info_tv, SettingInfoActivity.class, true);
        entry(root, R.id.security_tv, SecurityActivity.class, true);
        entry(root, R.id.system_notice_tv, SystemNoticeActivity.class, false);
        entry(root, R.id.feedback_entry_tv, FeedbackActivity.class, true);
        entry(root, R.id.contact_us_tv, ContactUSActivity.class, false);
        entry(root, R.id.customer_service_tv, CustomerServiceActivity.class, true);
        entry(root, R.id.my_follow_tv, MyFollowActivity.class, true);
        entry(root, R.id.report_content_tv, ReportContentActivity.class, true);
        entry(root, R.id.business_tv, BusinessActivity.class, false);
        entry(root, R.id.about_tv, AboutActivity.class, false);
        entry(root, R.id.wx_login_tv, LoginActivity.class, false);
        logout_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.logoutAndOpenMain(getActivity());
            }
        });
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** The entry with id opens screen; one that needs a login asks for it first. */
    private void entry(View root, int id, final Class<?> screen, final boolean needsLogin) {
        root.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!needsLogin || AppHelper.checkLogin(getActivity())) {
                    ActivityNavigator.start(getActivity(), screen);
                }
            }
        });
    }

    /** Reloads the user's account; nothing happens while no user is signed in. */
    @Override
    public void showLoading() {
        if (presenter != null) {
            presenter.loadUserInfo();
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible && getView() != null) {
            showUser(App.userInfo);
            showLoading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg(EventMessage msg) {
        if ("USER_UPDATE_OK".equals(msg.type) && name_tv != null) {
            showUser(App.userInfo);
        }
    }

    /** Fills the views from user; null shows the signed-out state. */
    public void showUser(UserAccount user) {
        if (user == null) {
            name_tv.setText("未登录");
            id_tv.setText("");
            balance_tv.setText("0.00");
            earn_tv.setText("0.00");
            vip_tv.setText("");
            logout_tv.setVisibility(View.GONE);
            getView().findViewById(R.id.wx_login_tv).setVisibility(View.VISIBLE);
            return;
        }
        name_tv.setText(TextUtils.isEmpty(user.getNickName()) ? user.getPhone() : user.getNickName());
        id_tv.setText("ID：" + user.getId());
        balance_tv.setText(TextUtils.isEmpty(user.getPayMoney()) ? "0.00" : user.getPayMoney());
        earn_tv.setText(TextUtils.isEmpty(user.getEarnMoney()) ? "0.00" : user.getEarnMoney());
        vip_tv.setText(vipName(user.getVipLevel()));
        logout_tv.setVisibility(View.VISIBLE);
        getView().findViewById(R.id.wx_login_tv).setVisibility(View.GONE);
    }

    /** Level 0 is no VIP, 100 the trial tier, 1 to 3 the VIP levels. */
    public static String vipName(int level) {
        if (level == 0) {
            return "普通用户";
        } else if (level == 100) {
            return "体验会员";
        }
        return "VIP" + level;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        name_tv = null;
        id_tv = null;
        balance_tv = null;
        earn_tv = null;
        vip_tv = null;
        logout_tv = null;
    }
}
