/*
 * Lets the user create a timer for one task: either a scheduled topping (type 1) or an auto
 * refresh (type 2), chosen by the intent extras. initView reads taskId and timerType and adapts
 * the title and hint texts. topTime opens a date-and-time picker whose selections go to a
 * TimePickerListener. The add tap, wired in the view binding, builds the request from startDate,
 * the duration field and the repeat radio. onSuccess and onError close the loading dialog; on
 * success the screen broadcasts refresh events and returns RESULT_OK.
 */
package com.zx.core.code.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenberel.android.darenbang.App;

import app.activity.callback.TimePickerListener;
import app.core.common.base.mvp.timer.SettingTimerPresenter;
import app.core.common.base.mvp.timer.SettingTimerView;
import app.helper.EventMessage;
import lib.base.mvp.BasePresenter;
import app.util.UiUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class SettingTimerActivity extends BaseActivity implements SettingTimerView {
    
    @BindView(2131297961)
    public TextView topTimeTv;
    @BindView(2131297562)
    public LinearLayout recommend_ll;
    @BindView(2131296805)
    public EditText etTimeLength;
    
    @BindView(2131297618)
    public RadioGroup rgRepeat;
    @BindView(2131297946)
    public TextView title_tv;
    @BindView(2131296644)
    public TextView coupon_num_tv;
    @BindView(2131297593)
    public TextView repeat_tips_tv;
    
    public Integer taskId;
    /**
     * initView shows that 1 means scheduled topping and 2 means auto refresh; -1 from the intent
     * marks a missing extra.
     */
    public int timerType = 1;
    /**
     * startDate stays null until a time is picked; topTime preselects it in the picker while it is
     * still in the future.
     */
    public Date startDate;
    
    @Override
    public BasePresenter createPresenter() {
        return new SettingTimerPresenter(this);
    }
    
    @Override
    public int getLayoutId() {
        return 2131493011;
    }
    
    @Override
    public void initView() {
        // finish does not return from this method, so after a bad taskId the type check and texts
        // below still run on the closing screen.
        taskId = getIntent().getIntExtra("taskId", -1);
        if (taskId == -1) {
            UiUtils.showBottomInfoToast("任务ID异常，请联系管理员。");
            finish();
        }
        timerType = getIntent().getIntExtra("timerType", -1);
        if (timerType == -1) {
            UiUtils.showBottomInfoToast("计时器类型异常，请联系管理员。");
            finish();
        }
        // Only type 1 shows the recommend section; a type other than 1 or 2 leaves the layout's
        // default texts.
        if (timerType == 1) {
            title_tv.setText("定时置顶");
            topTimeTv.setText("请选择开始置顶的时间");
            recommend_ll.setVisibility(View.VISIBLE);
        } else if (timerType == 2) {
            title_tv.setText("自动刷新");
            topTimeTv.setText("请选择开始刷新的时间");
            recommend_ll.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onInitData() {
    }
    
    @Override
    public void initListener() {
        rgRepeat.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This id is the radio the binding looks up as radio1, which the add handler also
                // reads as the repeat option; its tips show only while it is checked.
                if (checkedId == 2131297530) {
                    repeat_tips_tv.setVisibility(View.VISIBLE);
                } else {
                    repeat_tips_tv.setVisibility(View.GONE);
                }
            }
        });
    }
    
    @Override
    public void onMsg(EventMessage msg) {
        // The coupon count comes from App.userInfo, so it is redrawn whenever a user-update event
        // arrives.
        if ("USER_UPDATE_OK".equals(msg.type)) {
            refreshCouponNum();
        }
    }
    
    
    @OnClick({2131297961, 2131297960})
    public void topTime() {
        //先隐藏键盘
        InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        // The keyboard is closed first, using the time-length field's window token.
        imm.hideSoftInputFromWindow(etTimeLength.getWindowToken(), 0);
        
        TimePickerListener timePickerListener = new TimePickerListener(this);
        
        com.bigkoo.pickerview.configure.PickerOptions options = new com.bigkoo.pickerview.configure.PickerOptions(2);
        options.context = this;
        options.timeSelectListener = timePickerListener;
        // The picker shows year, month, day, hour and minute but no seconds, which matches the
        // minute-precision start time the add handler formats.
        options.type = new boolean[] {true, true, true, true, true, false};
        options.textColorCancel = UiUtils.getPrimaryDarkColor();
        options.textColorConfirm = UiUtils.getPrimaryDarkColor();
        // The earliest selectable time is the moment the picker opens; endDate is left null.
        options.startDate = Calendar.getInstance(Locale.CHINA);
        options.endDate = null;
        options.cancelable = true;
        com.bigkoo.pickerview.view.TimePickerView pvTime = new com.bigkoo.pickerview.view.TimePickerView(options);
        // A missing or already past startDate is replaced by now plus one minute, so opening at
        // 09:15:40 preselects 09:16:40. A future startDate is preselected as it is.
        if (startDate == null || startDate.getTime() < System.currentTimeMillis()) {
            Calendar startDate = Calendar.getInstance(Locale.CHINA);
            startDate.setTime(new Date(System.currentTimeMillis() + 60 * 1000));
            pvTime.d.date = startDate;
            pvTime.h();
        } else {
            Calendar startDate = Calendar.getInstance(Locale.CHINA);
            startDate.setTime(this.startDate);
            pvTime.d.date = startDate;
            pvTime.h();
        }
        pvTime.show();
    }
    
    @Override
    public void refreshCouponNum() {
        // For example, a couponNum of 5 shows the prefix, then 5, then the hour unit.
        coupon_num_tv.setText(new StringBuilder("我的剩余置顶：")
                .append(App.userInfo.getCouponNum())
                .append("小时").toString());
    }
    
    @Override
    public void onError(int flag, String msg) {
        // Both outcomes close the loading dialog opened by showLoading; an error only shows the
        // message and keeps the screen open.
        this.loadingDialog.cancel();
        UiUtils.showBottomInfoToast(msg);
    }
    
    @Override
    public void onSuccess(int flag, Object obj) {
        this.loadingDialog.cancel();
        // On success, two events ask listening screens to reload timer and task-manager data, and
        // then RESULT_OK goes back to the caller.
        EventBus.getDefault().post(new EventMessage("REQUEST_REFRESH_TIMER_LIST", null));
        EventBus.getDefault().post(new EventMessage("REQUEST_UPDATE_DATA_TASK_MANAGER_LIST_ITEM", null));
        setResult(RESULT_OK);
        finish();
    }
    
    @Override
    public void showLoading(String msg) {
        this.loadingDialog.setMessage(msg);
        this.loadingDialog.show();
    }
}
