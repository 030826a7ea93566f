/*
 * Looks up every view of AA_PublishStepDialog in a source view and stores it in the matching
 * field. ButterKnife.bind(this) in the dialog finds this class by name and calls this constructor.
 * Click listeners are set in the dialog's constructor, not here. unbind sets all twelve fields
 * back to null and can be called only once.
 */
package com.zx.core.code.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.R;

public class AA_PublishStepDialog_ViewBinding implements Unbinder {
	public AA_PublishStepDialog target;

	public AA_PublishStepDialog_ViewBinding(AA_PublishStepDialog target, View source) {
		this.target = target;

		// findRequiredViewAsType throws when a view is missing or has another type, so the layout
		// must contain each of these views with the listed class.
		target.title_tv = Utils.findRequiredViewAsType(source, 2131297946, "field 'title_tv'", TextView.class);
		target.stepDire_et = Utils.findRequiredViewAsType(source, 2131297801, "field 'stepDire_et'", EditText.class);
		target.text_layout = Utils.findRequiredViewAsType(source, 2131297910, "field 'text_layout'", LinearLayout.class);
		target.text_tv = Utils.findRequiredViewAsType(source, 2131297911, "field 'text_tv'", TextView.class);
		target.text_et = Utils.findRequiredViewAsType(source, 2131297906, "field 'text_et'", EditText.class);
		target.image_tv = Utils.findRequiredViewAsType(source, 2131297034, "field 'image_tv'", TextView.class);
		target.image_iv = Utils.findRequiredViewAsType(source, 2131297028, "field 'image_iv'", ImageView.class);
		target.image2_tv = Utils.findRequiredViewAsType(source, 2131297024, "field 'image2_tv'", TextView.class);
		target.image_layout = Utils.findRequiredViewAsType(source, 2131297030, "field 'image_layout'", LinearLayout.class);
		target.cancel_tv = Utils.findRequiredViewAsType(source, 2131296513, "field 'cancel_tv'", TextView.class);
		target.submit_tv = Utils.findRequiredViewAsType(source, 2131297815, "field 'submit_tv'", TextView.class);
		// tips_tv alone is looked up by its R.id name; the message string is what the exception
		// reports if it is missing.
		target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
	}

	@Override
	public void unbind() {
		AA_PublishStepDialog target = this.target;
		// Clearing target first makes a second unbind fail at once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields releases the views so the dialog no longer holds them after
		// unbinding.
		target.title_tv = null;
		target.stepDire_et = null;
		target.text_layout = null;
		target.text_tv = null;
		target.text_et = null;
		target.image_tv = null;
		target.image_iv = null;
		target.image2_tv = null;
		target.image_layout = null;
		target.cancel_tv = null;
		target.submit_tv = null;
		target.tips_tv = null;
	}
}
