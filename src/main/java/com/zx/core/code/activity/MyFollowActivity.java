/*
 * Shows two tabs in a ViewPager, each backed by a UserListFragment: the first has type 1, the
 * second type 2. initView builds the fragment list, wraps it in a TabPagerAdapter and links the
 * TabLayout to the pager. The screen has no presenter or data loading of its own.
 */
package com.zx.core.code.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import app.home.helper.UserListFragment;
import lib.adapter.TabPagerAdapter;
import lib.base.BaseFragment;
import lib.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MyFollowActivity extends BaseActivity {

    @BindView(2131297836)
    public TabLayout tabLayout;
    @BindView(2131298112)
    public ViewPager viewpager;

    @Override
    public int getLayoutId() {
        return 2131492949;
    }

    @Override
    public void initView() {
        init_viewpager();
    }

    public List<BaseFragment> fragments = new ArrayList<>();
    public UserListFragment followFragment;
    public UserListFragment fansFragment;

    private void init_viewpager() {
        // Clearing first keeps the list at exactly two fragments if the pager is set up again.
        fragments.clear();

        fragments.add(followFragment = new UserListFragment());
        followFragment.type = 1;

        fragments.add(fansFragment = new UserListFragment());
        fansFragment.type = 2;

        //填充viewPager的数据适配器
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewpager);

        // Titles are set after setupWithViewPager, because that call creates the tabs; getTabAt(0)
        // and getTabAt(1) exist only because exactly two fragments were added.
        tabLayout.getTabAt(0).setText("关注");
        tabLayout.getTabAt(1).setText("粉丝");
    }


    @Override
    public void initListener() {

    }

    @Override
    public void onInitData() {

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
