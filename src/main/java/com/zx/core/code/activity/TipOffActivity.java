/*
 * Shows reports in two tabs, each a TipOffFragment: the first has mine false and the second has
 * mine true, and both are linked to a sliding tab strip through the ViewPager. Opening the screen
 * registers a report-notice listener and zeroes the unread report count. onInitData then requests
 * the report data through the presenter's TaskApi model with a ReportSubscriber. Selecting the
 * second tab while pendingPromptCount is above zero clears the count and asks the server to cancel
 * pending prompts for the PROSECUTION status, and the notice listener is unregistered in
 * onDestroy.
 */
package com.zx.core.code.activity;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jojo.android.zxlib.view.tablayout.SlidingTabLayout;
import com.tencent.qcloud.tim.uikit.UnReadManager;
import com.tencent.qcloud.tim.uikit.config.SysUserConfig;

import app.activity.callback.TipOffCallback;
import app.constant.TaskStatus;
import app.helper.ReportNoticeHelper;
import app.api.TaskApi;
import app.presenter.report.CancelPendingPromptSubscriber;
import app.presenter.report.ReportSubscriber;
import app.api.tipoff.TipOffPresenter;
import report.tipoff.TipOffFragment;
import lib.adapter.TabPagerAdapter;
import lib.base.BaseFragment;
import lib.base.mvp.BasePresenter;
import app.util.AppHelper;

import java.util.ArrayList;
import java.util.List;

/** 举报列表界面 */
public class TipOffActivity extends BaseActivity {
  @BindView(2131297838)
  public SlidingTabLayout tabLayout;
  @BindView(2131298112)
  public ViewPager viewpager;
  public List<BaseFragment> fragments = new ArrayList<>();
  public TipOffFragment firstTabFragment;
  public TipOffFragment secondTabFragment;

  //被举报通知
  public ReportNoticeHelper reportNoticeHelper;

  public int pendingPromptCount;

  @Override
  public void initView() {
    // Clearing first keeps the list at exactly two fragments if initView runs again.
    fragments.clear();
    firstTabFragment = new TipOffFragment();
    firstTabFragment.mine = false;
    fragments.add(firstTabFragment);
    secondTabFragment = new TipOffFragment();
    secondTabFragment.mine = true;
    fragments.add(secondTabFragment);
    viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
    tabLayout.setViewPager(viewpager);

    reportNoticeHelper = new ReportNoticeHelper();
    reportNoticeHelper.register(SysUserConfig.REPORT_NOTICE.getId());
    //待提示数
    UnReadManager.getInstance().setUnreadReport(0);
  }

  @Override
  public void initListener() {
    viewpager.addOnPageChangeListener(
        new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

          @Override
          public void onPageSelected(int position) {
            if (tabLayout != null) {
              tabLayout.setCurrentTab(position);
            }

            // The count is zeroed before the request, so selecting the tab again does not send
            // another cancel.
            if (position == 1 && pendingPromptCount > 0) {
              pendingPromptCount = 0;
              TipOffPresenter tipOffPresenter = (TipOffPresenter) presenter;
              TaskStatus status = TaskStatus.PROSECUTION;
              TaskApi api = tipOffPresenter.model;
              // With no model the cancel request is skipped.
              if (api != null) {
                AppHelper.subscribeOnMain(api.cancelPendingPrompt(status),
                    new CancelPendingPromptSubscriber(tipOffPresenter, status));
              }
            }
          }

          @Override
          public void onPageScrollStateChanged(int state) {}
        });
  }

  @Override
  public void onInitData() {
    TipOffPresenter tipOffPresenter = (TipOffPresenter) presenter;
    TaskApi api = tipOffPresenter.model;
    if (api != null) {
      AppHelper.subscribeOnMain(api.getProsecution(), new ReportSubscriber(tipOffPresenter));
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result is also passed to AppHelper's image-result handler after the base class sees
    // it.
    AppHelper.onImageResult(requestCode, resultCode, data);
  }

  @Override
  public void onDestroy() {
    // The null check covers a destroy that happens before initView created the helper.
    if (reportNoticeHelper != null) {
      reportNoticeHelper.unregister();
    }
    super.onDestroy();
  }

  @Override
  public int getLayoutId() {
    return 2131493027;
  }

  @Override
  public BasePresenter createPresenter() {
    return new TipOffPresenter(new TipOffCallback(this));
  }
}
