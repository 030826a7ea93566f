/*
 * Shows the promotion reward rules and rewrites the first rule line so that it states the current
 * calendar month as the activity period. ButterKnife binds the rule1 field in onCreate, after
 * super.onCreate.
 */
package com.zx.core.code.activity.rule;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zx.core.code.activity.BaseActivity;

import lib.base.mvp.BasePresenter;

import java.util.Calendar;

public class RuleRewardActivity extends BaseActivity {

    @BindView(2131297646)
    public TextView rule1;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 2131492999;
    }


    @Override
    public void initView() {

        Calendar ca = Calendar.getInstance();
        // getActualMaximum gives the real length of the current month, so February yields 28 or
        // 29.
        int lastDay = ca.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, hence the +1; month index 3 with 30 days reads 4.1-4.30.
        String s = "一、推广奖励规则，活动时间内(" + (ca.get(Calendar.MONTH) + 1) + ".1-"+(ca.get(Calendar.MONTH) + 1) + "." + lastDay + ")邀请的好友一级二级完成任务总金额对应阶梯奖励";
        rule1.setText(s);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onInitData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills rule1 from the activity's views so that initView can set its text.
        ButterKnife.bind(this);
    }
}
