/*
 * Attaches an AA_TopRecomAdapter.TopHolder to the views of one recommended-task row. The
 * constructor looks up nine views by id and assigns them to the holder, plus two layouts that are
 * looked up but not stored. unbind nulls the nine stored fields and forgets the holder. Every
 * lookup is required, so a row layout lacking any of the eleven ids fails at construction.
 */
package com.zx.core.code.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jojo.android.zxlib.view.CircleImageView;

public class AA_TopRecomAdapter$TopHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; until then it is the holder whose fields this binding owns.
   */
  public AA_TopRecomAdapter.TopHolder target;

  public AA_TopRecomAdapter$TopHolder_ViewBinding(AA_TopRecomAdapter.TopHolder target,
      View source) {
    this.target = target;

    target.headIv = Utils.findRequiredViewAsType(source, 2131296984, "field 'headIv'", CircleImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, 2131297946, "field 'titleTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, 2131297273, "field 'moneyTv'", TextView.class);
    target.successTv = Utils.findRequiredViewAsType(source, 2131297822, "field 'successTv'", TextView.class);
    target.remainderTv = Utils.findRequiredViewAsType(source, 2131297585, "field 'remainderTv'", TextView.class);
    // looked up only so that a missing view fails the binding
    LinearLayout infoLayout = Utils.findRequiredViewAsType(source, 2131297054, "field 'infoLayout'", LinearLayout.class);
    target.label1 = Utils.findRequiredViewAsType(source, 2131297148, "field 'label1'", TextView.class);
    target.label2 = Utils.findRequiredViewAsType(source, 2131297149, "field 'label2'", TextView.class);
    target.ding_tv = Utils.findRequiredViewAsType(source, 2131296694, "field 'ding_tv'", TextView.class);
    target.bao_tv = Utils.findRequiredViewAsType(source, 2131296429, "field 'bao_tv'", TextView.class);
    LinearLayout labelLayout = Utils.findRequiredViewAsType(source, 2131297151, "field 'labelLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AA_TopRecomAdapter.TopHolder target = this.target;
    // target doubles as the released flag: once it is null, a repeated unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields stored by the constructor are cleared; the two layout lookups were never
    // kept.
    target.headIv = null;
    target.titleTv = null;
    target.moneyTv = null;
    target.successTv = null;
    target.remainderTv = null;
    target.label1 = null;
    target.label2 = null;
    target.ding_tv = null;
    target.bao_tv = null;
  }
}
