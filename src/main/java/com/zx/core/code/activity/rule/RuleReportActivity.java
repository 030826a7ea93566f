/*
 * Shows the dispute rules screen. initView loads a rules image into rules_iv and sets two
 * instruction texts, each with its time-limit and penalty sentence rendered in red through
 * CommonUtils.highlight. initListener attaches a RulesImageClickListener to the image.
 * RuleReportActivity_ViewBinding fills the three view fields, and the screen has no presenter and
 * loads no data.
 */
package com.zx.core.code.activity.rule;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zx.core.code.activity.BaseActivity;

import common.util.CommonUtils;
import lib.base.mvp.BasePresenter;
import app.main.core.base.listener.rule.RulesImageClickListener;

public class RuleReportActivity extends BaseActivity {

    @BindView(2131297891)
    public TextView text1Tv;
    @BindView(2131297893)
    public TextView text2Tv;
    @BindView(2131297650)
    public ImageView rules_iv;

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created, because the screen only shows fixed content.
        return null;
    }

    @Override
    public int getLayoutId() {
        return 2131492996;
    }


    @Override
    public void initView() {


        Glide.with(this).load("http://assets.example/commonImages/rules.png").into(rules_iv);

        // The bracketed time-limit rules are highlighted in red
        String text1 = "点击【我的】【我的任务】【未通过】，进入相应未通过的任务详情界面，点击【举报】按钮，添加维权文字和图片提交维权，维权后进入【我的】界面点击【举报维权】查看维权进度。(未通过的任务需要在24小时内提交维权，超过24小时未维权，视为放弃该任务;用户提交维权后，商家24小时内未申辩，视为商家放弃申诉，则该维权用户胜诉，发放赏金给用户;商家申诉后等待平台管理员判定生败，败诉方一律扣除信誉积分2分。对此纠纷有疑问的请点击【我的】界面【联系客服】联系客服进行咨询)。";
        // indexOf finds where the rule sentence starts, so the red span begins there instead of at
        // a hard-coded offset and runs for 112 characters.
        int indexOf = text1.indexOf("未通过的任务需要在24小时内提交维权，超过24小时未维权，视为放弃该任务;用户提交维权后，商家24小时内未申辩，视为商家放弃申诉，则该维权用户胜诉，发放赏金给用户;商家申诉后等待平台管理员判定生败，败诉方一律扣除信誉积分2分");
        CharSequence str = CommonUtils.highlight(text1, indexOf, indexOf + 112, Color.RED);
        text1Tv.setText(str);


        String text2 = "点击【我的】【发布管理】【未通过】，进入相应的任务找到恶意提交资料的用户，点击该页面右上角的【举报】按钮，添加举报文字和图片提交举报，举报后进入【我的】界面点击【举报维权】查看举报度。(未通过的任务需要在24小时内提交举报，超过24小时未举报，视为放弃举报;商家提交举报后，用户24小时内未申诉，视为用户放弃申诉，则该举报商家胜诉;用户申诉后等待平台管理员判定胜败，败诉方一律扣除信誉积分2分。对此纠纷有疑问的请点击【我的】界面【联系客服】联系客服进行咨询)。";
        int indexOf1 = text2.indexOf("未通过的任务需要在24小时内提交举报，超过24小时未举报，视为放弃举报;商家提交举报后，用户24小时内未申诉，视为用户放弃申诉，则该举报商家胜诉;用户申诉后等待平台管理员判定胜败，败诉方一律扣除信誉积分2分");
        // The second text is highlighted the same way, with a span length of 103 characters for
        // its own rule sentence.
        CharSequence str1 = CommonUtils.highlight(text2, indexOf1, indexOf1 + 103, Color.RED);
        text2Tv.setText(str1);
    }

    @Override
    public void initListener() {
        // Taps on the rules image are handed to RulesImageClickListener, which receives this
        // activity.
        rules_iv.setOnClickListener(new RulesImageClickListener(this));
    }

    @Override
    public void onInitData() {

    }
}
