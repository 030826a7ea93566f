/*
 * Hosts the membership screen: a pager of tier pages with a tab strip, plus the user's avatar,
 * membership label and expiry. initView fills tierList before the adapter is attached, since
 * VipLevelAdapter reads it by position for every page. Purchases run through the VipPayPresenter
 * from createPresenter and report back via showLoading, onError and onSuccess. onSuccess posts a
 * request for fresh user data, and a USER_UPDATE_OK event arriving at eventMsg redraws the header
 * through fillUserInfo.
 */
package com.zx.core.code.activity;

import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jojo.android.zxlib.view.CircleImageView;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.R;

import app.api.VipPayPresenter;
import app.api.VipPayView;
import app.entity.VipLevel;
import app.helper.EventMessage;
import lib.base.mvp.BasePresenter;
import app.util.AppHelper;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class VipCenterActivity extends BaseActivity implements VipPayView {

    public static final int NO_FLAG = 0;

    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.tabLayout)
    public QMUITabSegment tabLayout;
    @BindView(R.id.user_head_iv)
    public CircleImageView user_head_iv;
    @BindView(R.id.user_type_tv)
    public TextView user_type_tv;
    @BindView(R.id.expired_date_tv)
    public TextView expired_date_tv;

    /**
     * Page order follows this list; the adapter gives index 0 a fixed title whatever tier sits
     * there.
     */
    public List<VipLevel> tierList = new ArrayList<>();
    public PagerAdapter pagerAdapter = new VipLevelAdapter(this);

    @Override
    public void initView() {
        // Cleared first so a repeated initView leaves no duplicate tiers.
        tierList.clear();
        tierList.add(VipLevel.VIP_100);
        tierList.add(VipLevel.VIP_1);
        tierList.add(VipLevel.VIP_2);
        tierList.add(VipLevel.VIP_3);

        this.tabLayout.setDefaultNormalColor(this.getResources().getColor(R.color.city));
        this.tabLayout.setDefaultSelectedColor(this.getResources().getColor(R.color.text_3));

        viewpager.setAdapter(pagerAdapter);
        // Wired after setAdapter so the tab strip has an adapter to take its tabs from.
        tabLayout.setupWithViewPager(viewpager);
    }

    @Override
    public void onInitData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_center;
    }

    @Override
    public BasePresenter createPresenter() {
        // PaymentChoiceListener casts the activity's presenter to VipPayPresenter, so this must
        // keep returning that type.
        return new VipPayPresenter(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void fillUserInfo() {
        // Any exception, such as missing user info or a null end time, is swallowed, leaving the
        // views as far as they got.
        try {
            Glide.with(this).load(App.userInfo.getAvatar())
                    .apply(new RequestOptions().placeholder(R.mipmap.default_header)).into(user_head_iv);
            // Levels 1, 2, 3 and 100 get their own labels; 0 and any other value fall to the
            // ordinary-user label.
            switch (App.userInfo.getVipLevel()) {
                case 1:
                    user_type_tv.setText("月度会员");
                    break;
                case 2:
                    user_type_tv.setText("季度会员");
                    break;
                case 3:
                    user_type_tv.setText("年度会员");
                    break;
                case 100:
                    user_type_tv.setText("体验会员");
                    break;
                default:
                    user_type_tv.setText("普通用户");
                    break;
            }

            // Only level 0 shows no expiry; every other level, including unlabelled ones, reads
            // getVipEndTime.
            if (App.userInfo.getVipLevel() == 0) {
                expired_date_tv.setText("到期时间：无");
            } else {
                expired_date_tv.setText("到期时间：" + DateUtils.format(App.userInfo.getVipEndTime().getTime(),
                        "yyyy年MM月dd日"));
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onError(int errorID, String errorMsg) {
        // Cancels the dialog that showLoading opened before the error toast appears.
        loadingDialog.cancel();
        AppHelper.showBottomErrorToast(errorMsg);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMsg(EventMessage msg) {
        if ("USER_UPDATE_OK".equals(msg.type)) {
            fillUserInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuccess(Object object) {
        // The header is redrawn only if a USER_UPDATE_OK event arrives after the request posted
        // below.
        loadingDialog.cancel();
        // 请求用户信息
        EventBus.getDefault().post(new EventMessage("REQUEST_USER_UPDATE", null));
        AppHelper.showBottomSuccessToast("开通成功！");
    }

}
