/*
 * Lists the release types a user can publish, along with the publishing rules. initView shows the
 * loading state, creates two config presenters and renders the categories from
 * CategoryHelper.INSTANCE, at once if they are loaded and otherwise from the loadCategories
 * callback. onInitData requests the "PublicRule" and "AuthRealNameSwitch" configs, which depends
 * on initView having created those presenters first. The rule HTML is rendered in onConfigLoaded,
 * and the real-name switch is handled in onSwitchChanged, which may show an advanced-auth dialog.
 * Each type becomes a clickable ReleaseTypeItemView in container_layout.
 */
package com.zx.core.code.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jojo.android.zxlib.view.EmptyView;
import com.fenberel.android.darenbang.App;
import com.zx.core.code.v2.activity.V2SeniorRealNameActivity;

import app.feedback.dialog.AdvancedAuthDialog;
import app.mvp.presenter.ConfigPresenter;
import app.module.mvp.presenter.PublishTypePresenter;
import app.module.mvp.presenter.RealNameSwitchPresenter;
import app.mvp.view.ConfigCallback;
import app.module.mvp.view.RealNameSwitchView;
import app.module.mvp.view.RuleView;
import app.config.CategoryHelper;
import app.taskstep.ReleaseTypeItemView;
import app.callback.ResultCallback;
import app.util.AppHelper;
import app.kit.android.base.ui.BaseDialog;
import lib.base.mvp.BasePresenter;
import lib.util.AppUtils;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class PublishTypeActivity extends BaseActivity implements
        ConfigCallback, RuleView, RealNameSwitchView, ReleaseTypeItemView.OnItemClickListener {
    @BindView(2131297649)
    public HtmlTextView ruleTv;
    @BindView(2131296608)
    public LinearLayout container_layout;
    @BindView(2131296775)
    public EmptyView empty_view;
    /**
     * Created in initView, separately from the PublishTypePresenter that createPresenter returns.
     */
    public ConfigPresenter rulePresenter;
    public RealNameSwitchPresenter realNameSwitchPresenter;
    public static final int
            defaultIndex = 0;

    @Override
    public int getLayoutId() {
        return 2131492967;
    }

    @Override
    public boolean useDefaultTitleBar() {
        return true;
    }

    @Override
    public BasePresenter createPresenter() {
        return new PublishTypePresenter(this);
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void initView() {
        // The loading state stays until showReleaseTypes calls showContent.
        empty_view.showLoading();
        rulePresenter = new ConfigPresenter(this);
        realNameSwitchPresenter = new RealNameSwitchPresenter(this);
        CategoryHelper configLoader=CategoryHelper.INSTANCE;
        // When the categories are not yet loaded, rendering waits for the callback, which ignores
        // its argument and rereads the helper's categories.
        if(configLoader.isLoaded())
        {
            showReleaseTypes(configLoader.getCategories());
        }
        else
        {
            configLoader.loadCategories(new ResultCallback<List<JSONObject>>() {
                @Override
                public void onResult(List<JSONObject> value) {
                    showReleaseTypes(CategoryHelper.INSTANCE.getCategories());
                }
            });
        }

    }

    @Override
    public void onInitData() {
        rulePresenter.loadConfig("PublicRule");
        realNameSwitchPresenter.loadConfig("AuthRealNameSwitch");

    }

    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onConfigLoaded(JSONObject config) {
        System.out.println(config);
        if (config != null) {
            // A config without a rule key yields null here, and it is passed to setHtml unchanged.
            String rule = config.getString("rule");
            // The image getter is tied to ruleTv so that images referenced in the rule HTML load
            // into that view.
            final HtmlHttpImageGetter imageGetter = new HtmlHttpImageGetter(ruleTv);
            ruleTv.setHtml(rule,imageGetter);
        }
    }

    @Deprecated
    @Override
    public void onArrayLoaded(JSONArray array) {

    }

    @Override
    public void showReleaseTypes(List<? extends JSONObject> releaseTypes) {
        // For a null list, only empty_view.showContent() runs. An empty list adds no rows and reaches the
        // same call.
        if(releaseTypes==null)
        {
            empty_view.showContent();
            return;
        }
        for (JSONObject releaseType : releaseTypes) {
            // Each type gets its own row with a top margin of ten one-dp units; if getOneDpPixels
            // returns 3, topMargin is 30 px.
            ReleaseTypeItemView itemView = new ReleaseTypeItemView(this);
            itemView.setReleaseType(releaseType);
            itemView.setOnItemClickListener(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = AppUtils.getOneDpPixels() * 10;
            // Rows are only appended, so a second call adds another set after the first.
            container_layout.addView(itemView, params);
        }
        empty_view.showContent();
    }

    // A release type picked: its publish form opens on a new task (or on that type's draft).
    @Override
    public void onItemClick(JSONObject releaseType) {
        AppHelper.openPublishTask(this, releaseType, 0, null);
    }

    @Override
    public void onSwitchChanged(String cfg, String type) {
        // Only the AuthRealNameSwitch type is handled, and a null cfg does nothing.
        if ("AuthRealNameSwitch".equals(type)) {
            if (cfg != null) {
                // parseObject throws on malformed JSON; getIntValue gives 0 for a missing key, so
                // no dialog is shown then.
                JSONObject result = JSON.parseObject(cfg);
                // The dialog appears only when the switch equals 1, App.userInfo is non-null and
                // isAdvancedAuthRealName is false.
                if (result.getIntValue("advancedAuthSwitch") == 1) {
                    if (App.userInfo != null && !App.userInfo.isAdvancedAuthRealName()) {
                        AdvancedAuthDialog dialog = new AdvancedAuthDialog(this);
                        dialog.setOnClickListener(new BaseDialog.DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog, int which) {
                                // Button 2 also opens V2SeniorRealNameActivity; every button
                                // dismisses the dialog.
                                if (which == 2) {
                                    Intent intent = new Intent(PublishTypeActivity.this, V2SeniorRealNameActivity.class);
                                    startActivity(intent);
                                }
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }
            }
        }
    }

}
