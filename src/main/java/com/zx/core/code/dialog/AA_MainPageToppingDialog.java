/*
 * Dialog where the user enters a whole number and sees a highlighted spend amount, plus rule HTML
 * loaded from the TaskFlushRule config and the remaining hours when the user's coupon count is
 * positive. init wires the config request, resets the amount to 0.00 and adds a watcher that keeps
 * the input to at most five characters with no dot. The companion binding class recomputes the
 * amount as the text changes. Button presses are passed to the inherited onClickListener as codes
 * 1 and 2, and getInputValue reads the entered number.
 */
package com.zx.core.code.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.App;

import app.mvp.presenter.ConfigPresenter;
import app.mvp.view.ConfigCallback;
import app.util.AppHelper;
import common.util.CommonUtils;
import app.text.DecimalTextWatcher;
import app.util.StrUtils;
import app.kit.android.base.ui.BaseDialog;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * 顶流Dialog
 */
public class AA_MainPageToppingDialog extends BaseDialog {

	@BindView(2131297055)
	public EditText input_et;
	@BindView(2131296598)
	public TextView consumeMoney_tv;
	@BindView(2131297649)
	public HtmlTextView rule_tv;
	@BindView(2131297158)
	public TextView last_time_tv;

	public ConfigPresenter taskRequest;

	public AA_MainPageToppingDialog(Activity context) {
		super(context);
	}

	@Override
	public int getContentLayoutId() {
		return 2131493115;
	}

	@Override
	public void init() {
		taskRequest = new ConfigPresenter(new ConfigCallback() {
			@Override public void onConfigLoaded(JSONObject data) {
				if(data != null){
					// onError and onArrayLoaded do nothing, so on a failed or empty load the rule
					// view is left as it was.
					rule_tv.setHtml(data.getString("rule"));
				}
			}
			@Override public void onArrayLoaded(JSONArray array) {}
			@Override public void onError(int errorCode, String message) {}
		});
		taskRequest.loadConfig("TaskFlushRule");

		setConsumeMoney("0.00");

		if(App.userInfo.getCouponNum() > 0){
			last_time_tv.setVisibility(View.VISIBLE);
			last_time_tv.setText(StrUtils.newBuilder("当前剩余时长:").append(App.userInfo.getCouponNum()).append("小时").toString());
		}else{
			last_time_tv.setVisibility(View.GONE);
		}

		input_et.addTextChangedListener(new DecimalTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				if(s == null){ return; }
				int maxLength = 5;
				// Anything past the fifth character is cut, e.g. "123456" becomes "12345".
				if(s.length() > maxLength){
					s.delete(maxLength, s.length());
				}
				String value = s.toString();
				// Dots are stripped rather than rejected, so "1.5" becomes "15"; setText fires the
				// watchers again with the cleaned text, and the caret is moved back to the end.
				if(value.contains(".")){
					String newValue = value.replace(".", "");
					input_et.setText(newValue);
					input_et.setSelection(newValue.length());
				}
			}
		});
	}

	/**
	 * Returns null when the box is empty or the text does not parse as an int, otherwise the
	 * parsed value.
	 */
	public Integer getInputValue() {
		Integer res = null;
		try {
			if(AppHelper.isEmptyText(input_et)){
				return res;
			}else{
				res = Integer.parseInt(input_et.getText().toString());
			}
		} catch (Exception ignored) {
		}
		return res;
	}

	@OnClick(value = { 2131296578, 2131296596 })
	public void click(View v) {
		if (onClickListener != null) {
			// The first bound view reports 1 and the second 2; with no listener set a click does
			// nothing.
			if (v.getId() == 2131296578) {
				onClickListener.onClick(this, 1);
			} else if (v.getId() == 2131296596) {
				onClickListener.onClick(this, 2);
			}
		}
	}

	public final void setConsumeMoney(String money){
		String text = StrUtils.joinText("消费金额",money,"元");
		// Offset 4 is the length of the prefix 消费金额, so for money "12.75" the colour and the 1.2x
		// size cover characters 4 to 9, which is the amount itself.
		SpannableStringBuilder textConsume = CommonUtils.highlight(text, 4, 4 + money.length(), getContext().getResources().getColor(2131100049));
		consumeMoney_tv.setText(CommonUtils.applyRelativeSize(textConsume, 4, 4 + money.length(), 1.2f));
	}

}
