/*
 * Connects AA_MainPageToppingDialog's views to its fields and adds the behaviour the dialog
 * depends on. A text watcher on the input recomputes the spend amount on every change, and click
 * listeners on two buttons both call the dialog's click method. The amount is the input times five
 * times the VIP recommend discount, shown through setConsumeMoney. unbind undoes all of this and
 * may run only once per instance.
 */
package com.zx.core.code.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.util.AppHelper;
import app.util.Logger;

import java.math.BigDecimal;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class AA_MainPageToppingDialog_ViewBinding implements Unbinder {
	public AA_MainPageToppingDialog target;

	public View inputView;
	public TextWatcher inputTextWatcher;
	public View cancelButton;
	public View confirmButton;

	public AA_MainPageToppingDialog_ViewBinding(AA_MainPageToppingDialog target, View source) {
		this.target = target;

		View view;
		// The input view is kept in inputView so unbind can remove exactly this watcher later.
		view = Utils.findRequiredView(source, 2131297055, "field 'input_et' and method 'onTextChanged'");
		target.input_et = Utils.castView(view, 2131297055, "field 'input_et'", EditText.class);
		inputView = view;
		inputTextWatcher = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				if(AppHelper.isEmptyText(target.input_et)){
					// Empty input shows "0", while init's starting value and the failure path show
					// "0.00".
					target.setConsumeMoney("0");
				}else {
					BigDecimal consumeMoney = null;
					try{
						// Rate is 5 times the recommend discount: a discount of 0.85 gives 4.25,
						// and input 3 gives 12.75, scaled to 12.7500. Rounding is toward positive
						// infinity, so an extra fractional digit rounds up, e.g. 0.00001 becomes
						// 0.0001.
						BigDecimal topDiscount = new BigDecimal("5").multiply(AppHelper.getVipConfig().getRecommendDiscount());
						consumeMoney = new BigDecimal(target.input_et.getText().toString()).multiply(topDiscount).setScale(4, BigDecimal.ROUND_CEILING);
					}catch (Exception e){
						Logger.error(Logger.TAG, e);
					}
					if(consumeMoney != null){
						target.setConsumeMoney(AppHelper.normalizeDecimal(consumeMoney).toString());
					}else {
						// A parse failure or missing VIP config is logged and shown as "0.00".
						target.setConsumeMoney("0.00");
					}
				}
			}
			@Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
			@Override public void afterTextChanged(Editable editable) {}
		};
		((TextView) view).addTextChangedListener(inputTextWatcher);
		target.consumeMoney_tv = Utils.findRequiredViewAsType(source, 2131296598, "field 'consumeMoney_tv'", TextView.class);
		target.rule_tv = Utils.findRequiredViewAsType(source, 2131297649, "field 'rule_tv'", HtmlTextView.class);
		target.last_time_tv = Utils.findRequiredViewAsType(source, 2131297158, "field 'last_time_tv'", TextView.class);

		view = Utils.findRequiredView(source, 2131296578, "method 'click'");
		cancelButton = view;
		// DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches click only
		// once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.click(v);
			}
		});
		view = Utils.findRequiredView(source, 2131296596, "method 'click'");
		confirmButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.click(v);
			}
		});

	}

	@Override
	public void unbind() {
		AA_MainPageToppingDialog target = this.target;
		// A second unbind throws, because target is cleared on the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.input_et = null;
		target.consumeMoney_tv = null;
		target.rule_tv = null;
		target.last_time_tv = null;

		((TextView) inputView).removeTextChangedListener(inputTextWatcher);
		inputTextWatcher = null;
		inputView = null;

		// Click listeners are cleared so the buttons no longer reach the dialog.
		cancelButton.setOnClickListener(null);
		cancelButton = null;
		confirmButton.setOnClickListener(null);
		confirmButton = null;
	}
}
