/*
 * Shows a user's shop page: a profile header, VIP badge, score icons, task statistics and a tab
 * pager. The pager holds that user's tasks, plus follow and fans lists when the page belongs to
 * the signed-in user. initView reads userId from the intent and builds the pager. loadData sends
 * two requests whose answers land in onSuccess (the profile) and onUserStatistics (the
 * statistics). Each answer is stored in its field and then updateUi redraws whichever parts have
 * arrived, so the answers can come in either order.
 */
package com.zx.core.code.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.jojo.android.zxlib.view.CircleImageView;
import com.king.zxing.R;
import com.fenberel.android.darenbang.App;

import app.api.TaskApi;
import app.api.userinfo.TaskDetailsPresenterView;
import app.api.userinfo.UserInfoCallback;
import app.api.userinfo.UserInfoPresenter;
import lib.base.BaseFragment;
import lib.base.mvp.BasePresenter;
import app.entity.UserProfile;
import app.entity.UserStatistics;
import app.helper.EventMessage;
import app.home.helper.PubHistoryListFragment;
import app.home.helper.UserListFragment;
import lib.adapter.TabPagerAdapter;
import app.util.AppHelper;
import common.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class UserInfoActivity extends BaseActivity implements TaskDetailsPresenterView {

    @BindView(R.id.vip_flag)
    public ImageView vip_flag;
    @BindView(R.id.account_tv)
    public TextView my_id_tv;
    @BindView(R.id.id_card_iv)
    public ImageView authentication_iv;
    @BindView(R.id.score_layout)
    public LinearLayout score_layout;

    @BindView(R.id.my_head_iv)
    public CircleImageView my_head_iv;
    @BindView(R.id.my_name_tv)
    public TextView my_name_tv;
    @BindView(R.id.follow_tv)
    public TextView follow_tv;
    @BindView(R.id.title_tv)
    public TextView title_tv;
    @BindView(R.id.title_right_tv)
    public TextView title_right_tv;

    @BindView(R.id.earnestMoneyTv)
    public TextView earnestMoneyTv;
    @BindView(R.id.sendTaskCountTv)
    public TextView sendTaskCountTv;
    @BindView(R.id.acceptMissionCountTv)
    public TextView acceptMissionCountTv;
    @BindView(R.id.totalTaskCountTv)
    public TextView totalTaskCountTv;
    @BindView(R.id.reportedCountTv)
    public TextView reportedCountTv;
    @BindView(R.id.favorableRateTv)
    public TextView favorableRateTv;
    @BindView(R.id.fansCountTv)
    public TextView fansCountTv;

    @BindView(R.id.splitLine)
    public View splitLine;

    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.dataLayout)
    public LinearLayout dataLayout;

    @BindView(R.id.expansionTv)
    public TextView expansionTv;

    /**
     * Pages in tab order: tasks always at index 0, with follow at 1 and fans at 2 only on one's
     * own page.
     */
    public List<BaseFragment> fragments = new ArrayList<>();

    public PubHistoryListFragment taskFragment;
    public UserListFragment followFragment;
    public UserListFragment fansFragment;

    /**
     * Id of the profile being shown, taken from the intent; -1 means the extra was absent.
     */
    public int userId;
    public UserProfile userInfo;
    public UserStatistics userStatInfo;

    @Override
    public BasePresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return 2131492952;
    }

    @Override
    public boolean useDefaultTitleBar() {
        return true;
    }

    @Override
    public boolean useImmersiveStatusBar() {
        return false;
    }

    @Override
    public void onInitData() {
    }

    @Override
    public void initView() {
        userId = getIntent().getIntExtra("userId", -1);
        // Without an id nothing is set up: no pages, no pager adapter and no updateUi call.
        if (userId == -1) {
            AppHelper.showBottomInfoToast("用户信息错误");
            return;
        }

        fragments.clear();
        fragments.add(taskFragment = new PubHistoryListFragment());
        taskFragment.historyId = userId;

        // The page is one's own when the signed-in user's String id equals userId as text, for
        // example "42" for 42. With no signed-in user, it is never one's own.
        boolean isMe = App.userInfo != null && App.userInfo.getId().equals(userId + "");
        if (isMe) {
            fragments.add(followFragment = new UserListFragment());
            followFragment.type = 1;

            fragments.add(fansFragment = new UserListFragment());
            fansFragment.type = 2;
        }

        // Tab texts can only be set after setupWithViewPager has made one tab per page.
        // getTabAt(1) and getTabAt(2) exist only when isMe is true.
        viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.getTabAt(0).setText("    任务    ");
        if (isMe) {
            tabLayout.getTabAt(1).setText("    关注    ");
            tabLayout.getTabAt(2).setText("    粉丝    ");
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            // Other users' pages have only the tasks page, so the tab strip is hidden.
            tabLayout.setVisibility(View.GONE);
        }

        // Draws only the parts whose data has already arrived; each response calls updateUi again.
        updateUi();
    }

    @Override
    public void loadData() {
        UserInfoPresenter userInfoPresenter = (UserInfoPresenter) presenter;
        // Two requests are sent. Statistics arrive in onUserStatistics and the profile arrives in
        // onSuccess, in either order, and each one calls updateUi.
        AppHelper.subscribeOnMain(((TaskApi) userInfoPresenter.model).getShopInfo(userId), new UserInfoCallback(userInfoPresenter));
        ((UserInfoPresenter) presenter).loadUserProfile(userId);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onError(int code, String message) {
        // Network state is checked first, so an offline failure shows a connection message instead
        // of the server's text. Code -1 shows no message at all.
        loadingDialog.cancel();
        if (!CommonUtils.isNetworkConnected(this)) {
            AppHelper.showBottomInfoToast("网络连接失败");
            return;
        }
        if (code != -1) {
            AppHelper.showBottomInfoToast(message);
        }
    }

    /**
     * Can run before either response arrives: the profile part and the statistics part each run
     * only when their field is non-null. Each pass sets every view it touches, so repeated calls
     * simply redraw.
     */
    public final void updateUi() {
        if (userInfo != null) {
            if (userInfo.isAdvancedAuthRealName())
                authentication_iv.setVisibility(View.VISIBLE);
            else authentication_iv.setVisibility(View.GONE);
            Glide.with(this).load(userInfo.getAvatar()).apply(new RequestOptions().placeholder(2131558714)).into(my_head_iv);
            my_name_tv.setText(userInfo.getNickName());
            my_id_tv.setText("ID:" + userInfo.getId());


            int vipUserLevel = userInfo.getVipLevel();
            vip_flag.setVisibility(View.VISIBLE);
            // Levels 1, 2, 3 and 100 each get their own badge image; any other level hides the
            // badge.
            switch (vipUserLevel) {
                case 1: {
                    vip_flag.setImageResource(2131558602);
                    break;
                }
                case 2: {
                    vip_flag.setImageResource(2131558686);
                    break;
                }
                case 3: {
                    vip_flag.setImageResource(2131558744);
                    break;
                }
                case 100: {
                    vip_flag.setImageResource(2131558454);
                    break;
                }
                default:
                    vip_flag.setVisibility(View.GONE);
            }


            // On one's own page the follow button is INVISIBLE, so it keeps its space, and the
            // title reads "my shop". Otherwise the title names the user's shop, and the button
            // reads unfollow or +follow according to isFollow.
            if (App.userInfo != null && userInfo.getId().equals(App.userInfo.getId())) {
                follow_tv.setVisibility(View.INVISIBLE);
                title_right_tv.setVisibility(View.GONE);
                title_tv.setText("我的店铺");
            } else {
                title_right_tv.setVisibility(View.GONE);
                follow_tv.setVisibility(View.VISIBLE);
                title_tv.setText(userInfo.getNickName()+ "的店铺");
                if (userInfo.isFollow())
                    follow_tv.setText("取消关注");
                else follow_tv.setText("+关注");
            }

            if (userInfo != null && userInfo.getScoreInfo() != null) {
                String icon = userInfo.getScoreInfo().getIcon();
                // Old icons are removed first so each redraw shows exactly getIconNum icons rather
                // than adding to the last set. For example, 3 gives three 22dp icons, each with a
                // 5dp left margin.
                score_layout.removeAllViews();
                for (int i = 0; i < userInfo.getScoreInfo().getIconNum(); i++) {
                    ImageView img = new ImageView(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(22 * AppHelper.getOneDpPixels(), 22 * AppHelper.getOneDpPixels());
                    params.leftMargin = 5 * AppHelper.getOneDpPixels();
                    score_layout.addView(img, params);
                    AppHelper.loadImage(icon, img);
                }
            }
        }

        if (this.userStatInfo != null) {
            earnestMoneyTv.setText(String.valueOf(AppHelper.normalizeDecimal(userStatInfo.getCreditMoney())));
            sendTaskCountTv.setText(String.valueOf(userStatInfo.getPublishTaskNum()));
            totalTaskCountTv.setText(String.valueOf(userStatInfo.getMyTaskOverCount()));
            acceptMissionCountTv.setText(String.valueOf(userStatInfo.getOverTaskNum()));
            reportedCountTv.setText(String.valueOf(userStatInfo.getReported()));
            // The review value is shown as a percentage, so 98 becomes "98%".
            favorableRateTv.setText(userStatInfo.getReview() + "%");

            // Fan counts of 10000 and more are shown in units of ten thousand with one decimal
            String fansNum = String.valueOf(userStatInfo.getFansNum());
            if (userStatInfo.getFansNum() >= 10000) {
                // Traced: 12345 gives "1.2345", its first decimal 2 is kept, and 1.2W is shown.
                // 20000 gives "2.0" and shows 2W. 10500 gives "1.05", whose first decimal is 0,
                // and shows 1W. Later digits are cut, not rounded, so 19999 shows 1.9W.
                String w = String.valueOf(userStatInfo.getFansNum() / 10000f);
                if (w.contains(".")) {
                    String[] arr = w.split("\\.");
                    if (arr.length == 2) {
                        String append = arr[1];
                        if (append.length() == 1) {
                            if (Float.parseFloat(append) == 0) w = arr[0];
                        } else if (append.length() > 1) {
                            String substring = append.substring(0, 1);
                            if (Float.parseFloat(substring) == 0) {
                                w = arr[0];
                            } else {
                                StringBuilder builder = new StringBuilder();
                                builder.append(arr[0]);
                                builder.append(".");
                                builder.append(substring);
                                w = builder.toString();
                            }
                        }
                    }
                }
                fansNum = w + "W";
            }
            fansCountTv.setText(new StringBuilder("粉丝数:").append(fansNum));
        }
    }

    @Override
    public void onUserStatistics(UserStatistics stat) {
        this.userStatInfo = stat;
        updateUi();
    }

    @Override
    public void showLoading() {
        loadingDialog.setMessage("加载中...");
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.cancel();
        // Closing the loading dialog also calls loadData, which sends the profile and statistics
        // requests again.
        loadData();
    }

    public void onBack(View view) {
        finish();
    }

    @Override
    public void onMsg(EventMessage msg) {
        if ("USER_UPDATE_OK".equals(msg.type)) {
            updateUi();
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The cast throws if the presenter delivers anything other than a UserProfile.
        UserProfile info = (UserProfile) result;
        loadingDialog.cancel();
        this.userInfo = info;
        updateUi();
    }

    public void settingInfo(View view) {
        Intent intent = new Intent(this, SettingInfoActivity.class);
        startActivity(intent);
    }
}
