/*
 * Binds the timer-setup screen's views into a SettingTimerActivity and wires its taps. The add
 * handler checks that a start time was picked and, for topping timers, that a duration was
 * entered. It then fills a TimerItem from the activity's fields and App.userInfo and passes it to
 * the presenter's addTimer. Both time views open the picker through topTime, back finishes the
 * screen, and buy opens ToppingPackageActivity. unbind clears the fields and listeners once.
 */
package com.zx.core.code.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.zxing.R;
import com.fenberel.android.darenbang.App;

import app.entity.TimerItem;
import app.core.common.base.mvp.timer.SettingTimerPresenter;
import app.util.AppHelper;
import app.util.ActivityNavigator;
import app.util.DateUtils;
import app.util.UiUtils;

import java.util.Date;

public class SettingTimerActivity_ViewBinding implements Unbinder {
  public SettingTimerActivity target;

  public View view2131297961;

  public View view2131297960;

  public View view2131296371;

  public View viewBack;

  public View view2131296504;

  public SettingTimerActivity_ViewBinding(final SettingTimerActivity target, View source) {
    this.target = target;

    View view;
    // These lookups assign nothing, but they still throw if the layout lacks the view or the view
    // has another type.
    Utils.findRequiredViewAsType(source, 2131296802, "field 'etPrice'", EditText.class);
    view = Utils.findRequiredView(source, 2131297961, "field 'topTimeTv' and method 'topTime'");
    target.topTimeTv = Utils.castView(view, 2131297961, "field 'topTimeTv'", TextView.class);
    view2131297961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topTime();
      }
    });
    Utils.findRequiredViewAsType(source, 2131297210, "field 'llTopTime'", LinearLayout.class);
    target.recommend_ll = Utils.findRequiredViewAsType(source, 2131297562, "field 'recommend_ll'", LinearLayout.class);
    target.etTimeLength = Utils.findRequiredViewAsType(source, 2131296805, "field 'etTimeLength'", EditText.class);
    Utils.findRequiredViewAsType(source, 2131297530, "field 'radio1'", AppCompatRadioButton.class);
    Utils.findRequiredViewAsType(source, 2131297531, "field 'radio2'", AppCompatRadioButton.class);
    target.rgRepeat = Utils.findRequiredViewAsType(source, 2131297618, "field 'rgRepeat'", RadioGroup.class);
    view = Utils.findRequiredView(source, 2131296371, "field 'addTimerTv' and method 'addTimer'");
    Utils.castView(view, 2131296371, "field 'addTimerTv'", TextView.class);
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        SettingTimerActivity activity = target;
        TimerItem timerItem = new TimerItem();
        Date startDate = activity.startDate;
        // Without a picked time, nothing is sent and only a hint toast is shown.
        if (startDate == null) {
          UiUtils.showBottomInfoToast("请选择置顶开始的时间哦~~");
        } else {
          // The start day is the picked date at midnight, and the start time is the picked minute
          // with seconds zeroed. For example, a pick at 14:37:52 gives a time part of 14:37:00 in
          // the start time and 00:00:00 in the start day.
          timerItem.setStartDay(DateUtils.format(startDate.getTime(), "yyyy-MM-dd 00:00:00"));
          timerItem.setStartTime(DateUtils.format(activity.startDate.getTime(), "yyyy-MM-dd HH:mm:00"));
          if (activity.timerType == 1) {
            // Only topping timers (type 1) need a duration, parsed as whole hours. Text that is
            // not a plain integer makes parseInt throw, and an empty field stops the add with a
            // toast.
            String timeLength = AppHelper.getTextOrNull(activity.etTimeLength);
            if (TextUtils.isEmpty(timeLength)) {
              UiUtils.showBottomInfoToast("置顶持续时长没有填写哦~~");
              return;
            }
            timerItem.setHours(Integer.parseInt(timeLength));
          } else {
            // Timer types other than 1 always send a duration of 1 hour.
            timerItem.setHours(1);
          }
          // isLoop is 1 only when radio1, the repeat option, is checked, and 0 otherwise.
          timerItem.setIsLoop(activity.rgRepeat.getCheckedRadioButtonId() == 2131297530 ? 1 : 0);
          timerItem.setTaskId(activity.taskId);
          // The user id is held as a string in userInfo and parsed here; taskId comes from the
          // activity's intent extra.
          timerItem.setUserId(Integer.parseInt(App.userInfo.getId()));
          // The filled item is handed to the activity's presenter, cast to SettingTimerPresenter.
          timerItem.setType(activity.timerType);
          ((SettingTimerPresenter) activity.presenter).addTimer(timerItem);
        }
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, 2131297946, "field 'title_tv'", TextView.class);
    target.coupon_num_tv = Utils.findRequiredViewAsType(source, 2131296644, "field 'coupon_num_tv'", TextView.class);
    target.repeat_tips_tv = Utils.findRequiredViewAsType(source, 2131297593, "field 'repeat_tips_tv'", TextView.class);
    // Unlike the other ids, back comes from the imported R class; tapping it just finishes the
    // activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    // This view and topTimeTv both call topTime, so either opens the same picker.
    view = Utils.findRequiredView(source, 2131297960, "method 'topTime'");
    view2131297960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topTime();
      }
    });
    view = Utils.findRequiredView(source, 2131296504, "method 'buy_tv'");
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ActivityNavigator.start(target, ToppingPackageActivity.class);
      }
    });
  }

  @Override
  public void unbind() {
    SettingTimerActivity target = this.target;
    // A second unbind finds target null and throws, so the binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTimeTv = null;
    target.recommend_ll = null;
    target.etTimeLength = null;
    target.rgRepeat = null;
    target.title_tv = null;
    target.coupon_num_tv = null;
    target.repeat_tips_tv = null;

    // Listeners are detached before the view references are dropped, so the handlers that capture
    // target no longer hold the activity.
    view2131297961.setOnClickListener(null);
    view2131297961 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    view2131297960.setOnClickListener(null);
    view2131297960 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
  }
}
