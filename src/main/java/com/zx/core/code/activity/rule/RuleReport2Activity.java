/*
 * Shows a rules image with no presenter. initView loads a remote picture into rules_iv with Glide,
 * and initListener attaches a click handler built with this activity.
 */
package com.zx.core.code.activity.rule;

import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zx.core.code.activity.BaseActivity;

import lib.base.mvp.BasePresenter;
import app.main.core.base.listener.rule.RulesImageClickListener;

public class RuleReport2Activity extends BaseActivity {
    @BindView(2131297650)
    public ImageView rules_iv;

    @Override
    public void initView() {
        // Glide loads the picture asynchronously, so the image appears only after this call has
        // returned.
        Glide.with(this).load("http://static-assets.example/commonImages/rules.png").into(rules_iv);
    }

    @Override
    public void initListener() {
        // The listener receives the activity itself, so it can act on this screen when the image
        // is tapped.
        this.rules_iv.setOnClickListener(new RulesImageClickListener(this));
    }

    @Override
    public void onInitData() {
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 2131492997;
    }
}
