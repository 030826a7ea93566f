/*
 * Shows the task bonus rules and writes the first rule line with the current month as the activity
 * period. It works like RuleRewardActivity but uses its own layout and its own wording for that
 * line.
 */
package com.zx.core.code.activity.rule;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zx.core.code.activity.BaseActivity;

import lib.base.mvp.BasePresenter;

import java.util.Calendar;

public class RuleTaskRewardActivity extends BaseActivity {
    @BindView(2131297646)
    public TextView rule1;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 2131493000;
    }

    @Override
    public void initView() {
        Calendar ca = Calendar.getInstance();
        int lastDay = ca.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The period runs from day 1 to the month's actual last day, with the zero-based month
        // shifted by one; month index 10 with 30 days gives 11.1-11.30.
        String s = "一、任务大奖规则，活动时间内(" + (ca.get(Calendar.MONTH) + 1) + ".1-"+(ca.get(Calendar.MONTH) + 1) + "." + lastDay + ")完成的任务总金额对应阶梯奖励";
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
        // Binds rule1 after super.onCreate, so the field refers to a view in this activity.
        ButterKnife.bind(this);
    }
}
