/*
 * Shows the user's deposit balance and a rules text with one rule highlighted. onInitData posts
 * REQUEST_USER_UPDATE. When a USER_UPDATE_OK event arrives on the main thread, eventMsg reads the
 * balance again from App.userInfo. The fillUserInfo override writes the same value.
 */
package com.zx.core.code.activity;

import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.qcloud.tim.uikit.R;
import com.fenberel.android.darenbang.App;

import app.helper.EventMessage;

import common.util.CommonUtils;

import lib.base.mvp.BasePresenter;
import app.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BondMoneyActivity extends BaseActivity  {

    @BindView(2131296424)
    public TextView balance_tv;
    @BindView(R.id.tips_tv)
    public TextView tips_tv;


    @Override
    public int getLayoutId() {
        return 2131492906;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        try {
			// The fifth rule appears twice: inside the full text and again as the last argument,
			// passed with Color.RED to CommonUtils.highlight.
			tips_tv.setText(CommonUtils.highlight(
					"1.保证金最低为100元起，可大于100元，保证金越高，您发布的任务信誉度越高，有利于您的任务快速完成;\n" +
							"2.保证金余额大于等于100元后，再发布任务列表会显示保证金标识，提交任务的信誉度，增加成交机会;\n" +
							"3.如果被投诉，平台将根据相关规定对投诉进行仲裁，根据仲裁结果，如果对任务承接方造成了损失，会从保证金中进行处罚;\n" +
							"4.部分金融、理财、支付类任务，必须缴纳保证金后才能发布;\n" +
							"5.提交提现申请后7个工作日（除去法定节假日外），经审核无违规行为及举报，保证金提现到账;\n" +
							"6.保证金将提现收取3%的手续费;", Color.RED,
                    "5.提交提现申请后7个工作日（除去法定节假日外），经审核无违规行为及举报，保证金提现到账;"));
		}catch (Exception e){
        	// An exception while building the text is logged, and tips_tv keeps whatever the
        	// layout gave it.
        	Logger.error(Logger.TAG, e);
		}

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onInitData() {
		EventBus.getDefault().post(new EventMessage("REQUEST_USER_UPDATE", null));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMsg(EventMessage eventMessage) {
        if ("USER_UPDATE_OK".equals(eventMessage.type)) {
            // App.userInfo is read only after the update event, so the balance shows the refreshed
            // user data.
            balance_tv.setText(App.userInfo.getCreditMoney());
        }
    }

    @Override
    public void fillUserInfo(){
        balance_tv.setText(App.userInfo.getCreditMoney());
    }

}
