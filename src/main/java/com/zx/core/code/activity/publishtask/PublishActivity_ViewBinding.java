/*
 * Binds the publish form's views onto PublishActivity's fields and wires the handlers that drive
 * the form. The constructor looks up each required view by id and stores it on the target. It
 * keeps every view that gets a listener in its own field so unbind can detach exactly those. Click
 * handlers read the activity's state (editMode, taskType, config, superiorTaskId, addTask) at
 * click time. They either start a sub-activity with a request code (7000 link, 6000 name, 1 steps)
 * or open a PickerDialog whose listener receives the choice. unbind may run only once; a second
 * call throws.
 */
package com.zx.core.code.activity.publishtask;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.R;

import app.feedback.ui.PickerDialog;
import app.activity.callback.publish.AuditTimeListener;
import app.activity.callback.publish.SubmitTimeListener;
import app.activity.callback.publish.RepeatCountListener;
import app.util.AppHelper;
import app.util.Logger;
import app.util.StrUtils;

import java.util.ArrayList;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class PublishActivity_ViewBinding implements Unbinder {
  public PublishActivity activity;

  /**
   * Each of these View fields holds a view this binding attached a listener to; they stay non-null
   * from the constructor until unbind clears them.
   */
  public View linkView;

  public View tvNameView;

  /**
   * The watcher instances are kept because removeTextChangedListener must be given the same object
   * that was added.
   */
  public TextWatcher priceWatcher;

  public View etPriceView;

  public TextWatcher maxStockWatcher;

  public View maxStockView;

  public View submissionTimeView;

  public View repeatView;

  public View backView;

  public View rightTitleView;

  public View nextStepView;

  public View checkTimeView;

  public PublishActivity_ViewBinding(PublishActivity target, View source) {
    this.activity = target;

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    View view;
    // findRequiredView fails with an error that includes this description when the id is absent,
    // so each of these views must exist in the layout.
    view = Utils.findRequiredView(source, R.id.link_tv, "field 'link_tv' and method 'link_tv'");
    target.link_tv = Utils.castView(view, R.id.link_tv, "field 'link_tv'", TextView.class);
    linkView = view;
    // Butterknife's debouncing listener collapses rapid repeated taps into one doClick call, so a
    // double tap cannot start the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        PublishActivity activity = target;
        // In editMode 1 the linked task cannot be changed, so the tap is ignored.
        if (activity.editMode == 1) return;
        Intent intent = new Intent(activity, RelationActivity.class);
        intent.putExtra("id", activity.superiorTaskId);

        // Request code 7000 identifies this result when it comes back to the activity.
        activity.startActivityForResult(intent, 7000);
      }

    });

    target.link_task_layout = Utils.findRequiredViewAsType(source, R.id.link_task_layout, "field 'link_task_layout'", LinearLayout.class);
    View view2;
    view2 = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'tv_name'");
    target.tv_name = Utils.castView(view2, R.id.tv_name, "field 'tv_name'", TextView.class);
    tvNameView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        PublishActivity activity = target;

        Intent mIntent = new Intent(activity, AddTaskNameActivity.class);
        // The current taskProjectMatters is passed along so the name screen opens with it; its
        // result returns under request code 6000.
        mIntent.putExtra("taskProjectMatters", activity.taskProjectMatters);

        activity.startActivityForResult(mIntent, 6000);


      }

    });

    target.remark_layout = Utils.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", LinearLayout.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", HtmlTextView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_depict = Utils.findRequiredViewAsType(source, R.id.et_depict, "field 'et_depict'", EditText.class);
    View view3;
    view3 = Utils.findRequiredView(source, R.id.et_price, "field 'et_price', method 'onTextChanged', and method 'afterTextChanged'");
    target.et_price = Utils.castView(view3, R.id.et_price, "field 'et_price'", EditText.class);
    etPriceView = view3;

    priceWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit and trims the fraction to two digits. For "12.345" the split gives
        // ["12","345"], so the text becomes "12.34". "5." splits to ["5"] because trailing empty
        // strings are dropped, and "1.2.3" splits into three parts; both are left unchanged.
        // ".123" becomes ".12".
        PublishActivity activity = target;
        // keep at most two decimal places
        String price = AppHelper.getTextOrDefault(activity.et_price, "");
        if (price.contains(".")) {
          String[] decimal = price.split("\\.");
          if (decimal.length == 2) {
            String s1 = decimal[1];
            if (s1.length() > 2) {
              s1 = s1.substring(0, 2);
              // setText fires this watcher again, but the second pass sees only two decimals and
              // stops, so it does not recurse endlessly.
              activity.et_price.setText(decimal[0] + "." + s1);
              // setText leaves the cursor at the start; moving it to the end lets typing continue
              // naturally.
              activity.et_price.setSelection(activity.et_price.length());
            }
          }
        }

      }

      @Override
      public void afterTextChanged(Editable s) {
        // The price watcher and the max-stock watcher both call the same activity method, so an
        // edit to either field runs the same follow-up.
        target.afterTextChanged();
      }
    };
    ((TextView) view3).addTextChangedListener(priceWatcher);
    View view4;
    view4 = Utils.findRequiredView(source, R.id.et_maxStock, "field 'et_maxStock' and method 'afterTextChanged'");
    target.et_maxStock = Utils.castView(view4, R.id.et_maxStock, "field 'et_maxStock'", EditText.class);
    maxStockView = view4;

    maxStockWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged();
      }
    };
    ((TextView) view4).addTextChangedListener(maxStockWatcher);
    target.tv_checkTime = Utils.findRequiredViewAsType(source, R.id.tv_checkTime, "field 'tv_checkTime'", TextView.class);
    View view5;
    view5 = Utils.findRequiredView(source, R.id.tv_submissionTime, "field 'tv_submissionTime' and method 'tv_submissionTime'");
    target.tv_submissionTime = Utils.castView(view5, R.id.tv_submissionTime, "field 'tv_submissionTime'", TextView.class);
    submissionTimeView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        PublishActivity activity = target;
        /*
         * 提交时间 PickerDialog
         */
        PickerDialog dialog = new PickerDialog(activity);
        // The listener must be set before items are supplied so the chosen value reaches
        // SubmitTimeListener.
        dialog.listener = new SubmitTimeListener(activity);
        // Null is passed rather than a current value, unlike the audit-time picker, which
        // preselects activity.auditTime.
        dialog.setSelectedValue(null);
        ArrayList<PickerDialog.PickerItem> submitTaskTimeItemList = new ArrayList<>();
        // "submitTimes" is a comma-separated list of integers. For "30,60,x", 30 and 60 become
        // items labelled by formatTime, while "x" fails to parse and is logged and skipped. A
        // missing or empty value yields an empty list.
        String times = activity.config.getString("submitTimes");
        if (!TextUtils.isEmpty(times)) {
          String[] timeArr = times.split(",");

          for (String s : timeArr) {
            try {
              int value = Integer.parseInt(s);
              String unit = activity.formatTime(value);
              submitTaskTimeItemList.add(new PickerDialog.PickerItem(value, unit));
            } catch (Exception e) {
              Logger.error("时间配置有误", e);
            }
          }
        }
        dialog.setItems(submitTaskTimeItemList);
      }

    });
    View view6;
    view6 = Utils.findRequiredView(source, R.id.tv_repeat, "field 'tv_repeat' and method 'tv_repeat'");
    target.tv_repeat = Utils.castView(view6, R.id.tv_repeat, "field 'tv_repeat'", TextView.class);
    repeatView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        PublishActivity activity = target;

        // Task type 1 has no repeat choice, so the tap does nothing.
        if (activity.taskType == 1) return;
        /*
         * 重复 PickerDialog
         */
        String unit;
        PickerDialog dialog2 = new PickerDialog(activity);
        dialog2.listener = new RepeatCountListener(activity);
        ArrayList<PickerDialog.PickerItem> repeatItemList = new ArrayList<>();
        // Type 3 counts in days ("天") and offers 1 to 7; every other type counts in times ("次")
        // and offers 1 to 3. For type 2 the values are 1, 2, 3, then Integer.MAX_VALUE as the
        // "不限制" entry that marks no limit.
        unit = activity.taskType == 3 ? "天" : "次";
        repeatItemList.add(new PickerDialog.PickerItem(1, StrUtils.concat("1", unit)));
        repeatItemList.add(new PickerDialog.PickerItem(2, StrUtils.concat("2", unit)));
        repeatItemList.add(new PickerDialog.PickerItem(3, StrUtils.concat("3", unit)));
        if (activity.taskType == 3) {
          repeatItemList.add(new PickerDialog.PickerItem(4, StrUtils.concat("4", unit)));
          repeatItemList.add(new PickerDialog.PickerItem(5, StrUtils.concat("5", unit)));
          repeatItemList.add(new PickerDialog.PickerItem(6, StrUtils.concat("6", unit)));
          repeatItemList.add(new PickerDialog.PickerItem(7, StrUtils.concat("7", unit)));
        }
        repeatItemList.add(new PickerDialog.PickerItem(Integer.MAX_VALUE, "不限制"));
        dialog2.setItems(repeatItemList);
      }

    });
    target.repeat_title_tv = Utils.findRequiredViewAsType(source, R.id.repeat_title_tv, "field 'repeat_title_tv'", TextView.class);
    target.tv_totalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tv_totalPrice'", TextView.class);
    target.rg_device = Utils.findRequiredViewAsType(source, R.id.rg_device, "field 'rg_device'", RadioGroup.class);
    target.price_layout = Utils.findRequiredView(source, R.id.price_layout, "field 'price_layout'");
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", AppCompatRadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", AppCompatRadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", AppCompatRadioButton.class);
    target.radio4 = Utils.findRequiredViewAsType(source, R.id.radio4, "field 'radio4'", AppCompatRadioButton.class);
    target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", HtmlTextView.class);
    target.num_layout = Utils.findRequiredViewAsType(source, R.id.num_layout, "field 'num_layout'", LinearLayout.class);
    target.ll_repeat = Utils.findRequiredViewAsType(source, R.id.ll_repeat, "field 'll_repeat'", LinearLayout.class);
    target.city_layout = Utils.findRequiredViewAsType(source, R.id.city_layout, "field 'city_layout'", LinearLayout.class);
    target.rg_city = Utils.findRequiredViewAsType(source, R.id.rg_city, "field 'rg_city'", RadioGroup.class);
    target.radio_city_all = Utils.findRequiredViewAsType(source, R.id.radio_city_all, "field 'radio_city_all'", AppCompatRadioButton.class);
    target.radio_city_select = Utils.findRequiredViewAsType(source, R.id.radio_city_select, "field 'radio_city_select'", AppCompatRadioButton.class);
    // This id is resolved through a different R class than the rest of the bindings.
    view = Utils.findRequiredView(source, com.king.zxing.R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }

    });
    view = Utils.findRequiredView(source, R.id.title_right_tv, "method 'title_right_tv'");
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        PublishActivity activity = target;
        // The menu is anchored to title_right_tv, which is looked up again on the activity instead
        // of using the stored view.
        AppHelper.showHelpPopMenu(activity, activity.findViewById(R.id.title_right_tv));
      }

    });
    view = Utils.findRequiredView(source, R.id.nextStep_btn, "method 'nextStep_btn'");
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        PublishActivity activity = target;

        // Validation runs first; if checkTask returns false the user stays on this screen.
        if (!activity.checkTask(activity.addTask.getTask(), true)) return;
        // The superior task id is copied into addTask before addTask is put into the intent, so
        // the step screen receives it inside that object.
        activity.addTask.setSuperiorTaskId(activity.superiorTaskId);
        Intent intent = new Intent(activity, StepSettingActivity.class);
        intent.putExtra("editMode", activity.editMode);
        intent.putExtra("addTask", activity.addTask);
        // editMode is forwarded so the step screen follows the same mode; request code 1
        // identifies its result.
        activity.startActivityForResult(intent, 1);
      }

    });
    view =
        Utils.findRequiredView(source, R.id.ll_checkTime, "method 'll_checkTime'");
    checkTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        PublishActivity activity = target;
        /*
         * 审核时间 PickerDialog
         */
        PickerDialog dialog1 = new PickerDialog(activity);
        dialog1.listener = new AuditTimeListener(activity);
        // Unlike the submit-time picker, this one preselects the current auditTime and takes a
        // time limit from the config key "reduceWeightTimeLimit".
        dialog1.setSelectedValue(activity.auditTime);
        dialog1.timeLimit = activity.config.getIntValue("reduceWeightTimeLimit");
        ArrayList<PickerDialog.PickerItem> auditTimeItemList = new ArrayList<>();
        // Same parsing as the submit times, read from "auditTimes": bad entries are logged and
        // skipped, and an empty value gives no items.
        String times = activity.config.getString("auditTimes");
        if (!TextUtils.isEmpty(times)) {
          String[] timeArr = times.split(",");
          for (String s : timeArr) {
            try {
              int value2 = Integer.parseInt(s);
              String unit2 = activity.formatTime(value2);
              auditTimeItemList.add(new PickerDialog.PickerItem(value2, unit2));
            } catch (Exception e) {
              Logger.error("时间配置有误", e);
            }
          }
        }
        dialog1.setItems(auditTimeItemList);
      }

    });
  }

  @Override
  public void unbind() {
    PublishActivity target = this.activity;
    // Clearing activity first makes a second unbind call fail here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Every view field the constructor set on the target is nulled, so the activity holds no views
    // after unbind.
    target.title_tv = null;
    target.link_tv = null;
    target.link_task_layout = null;
    target.tv_name = null;
    target.remark_layout = null;
    target.tv_remark = null;
    target.et_title = null;
    target.et_depict = null;
    target.et_price = null;
    target.et_maxStock = null;
    target.tv_checkTime = null;
    target.tv_submissionTime = null;
    target.tv_repeat = null;
    target.repeat_title_tv = null;
    target.tv_totalPrice = null;
    target.rg_device = null;
    target.price_layout = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.radio4 = null;
    target.tips_tv = null;
    target.num_layout = null;
    target.ll_repeat = null;
    target.city_layout = null;
    target.rg_city = null;
    target.radio_city_all = null;
    target.radio_city_select = null;

    // Each listener is detached from the view it was attached to; the watchers are removed with
    // the exact instances that were added.
    linkView.setOnClickListener(null);
    linkView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    ((TextView)etPriceView).removeTextChangedListener(priceWatcher);
    priceWatcher = null;
    etPriceView = null;
    ((TextView)maxStockView).removeTextChangedListener(maxStockWatcher);
    maxStockWatcher = null;
    maxStockView = null;
    submissionTimeView.setOnClickListener(null);
    submissionTimeView = null;
    repeatView.setOnClickListener(null);
    repeatView = null;
    backView.setOnClickListener(null);
    backView = null;
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    checkTimeView.setOnClickListener(null);
    checkTimeView = null;
  }
}
