/*
 * Connects an AA_TipOffAdapter.TipOffHolder to the thirteen views of one report row. The
 * constructor looks each view up by id in the source view and assigns it to the matching public
 * holder field, so a missing or mistyped view fails here rather than during binding. unbind later
 * nulls all thirteen fields and drops the held target.
 */
package com.zx.core.code.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jojo.android.zxlib.view.CircleImageView;

public class AA_TipOffAdapter$TipOffHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind and is null afterwards, which marks the binding as released.
   */
  public AA_TipOffAdapter.TipOffHolder target;

  public AA_TipOffAdapter$TipOffHolder_ViewBinding(AA_TipOffAdapter.TipOffHolder target,
      View source) {
    this.target = target;

    // headIv is looked up as a CircleImageView, so the row layout must use that type under this
    // id.
    target.headIv = Utils.findRequiredViewAsType(source, 2131296984, "field 'headIv'", CircleImageView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, 2131297356, "field 'nicknameTv'", TextView.class);
    target.srcTv = Utils.findRequiredViewAsType(source, 2131297785, "field 'srcTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, 2131297924, "field 'timeTv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, 2131297796, "field 'stateTv'", TextView.class);
    target.plea = Utils.findRequiredViewAsType(source, 2131297475, "field 'plea'", LinearLayout.class);
    target.lookOver_tv = Utils.findRequiredViewAsType(source, 2131297221, "field 'lookOver_tv'", TextView.class);
    target.button2_tv = Utils.findRequiredViewAsType(source, 2131296498, "field 'button2_tv'", TextView.class);
    target.button3_tv = Utils.findRequiredViewAsType(source, 2131296499, "field 'button3_tv'", TextView.class);
    target.plea_tv = Utils.findRequiredViewAsType(source, 2131297476, "field 'plea_tv'", TextView.class);
    target.continue_ll = Utils.findRequiredViewAsType(source, 2131296623, "field 'continue_ll'", LinearLayout.class);
    target.review = Utils.findRequiredViewAsType(source, 2131297608, "field 'review'", LinearLayout.class);
    target.retrial_tips_tv = Utils.findRequiredViewAsType(source, 2131297606, "field 'retrial_tips_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    AA_TipOffAdapter.TipOffHolder target = this.target;
    // Calling unbind twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.nicknameTv = null;
    target.srcTv = null;
    target.timeTv = null;
    target.stateTv = null;
    target.plea = null;
    target.lookOver_tv = null;
    target.button2_tv = null;
    target.button3_tv = null;
    target.plea_tv = null;
    target.continue_ll = null;
    target.review = null;
    target.retrial_tips_tv = null;
  }
}
