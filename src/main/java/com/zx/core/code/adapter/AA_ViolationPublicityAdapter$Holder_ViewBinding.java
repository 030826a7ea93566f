/*
 * Binds an AA_ViolationPublicityAdapter.Holder to one violation row. The constructor finds five
 * typed views by id plus one plain View for line, and unbind clears all six fields and the stored
 * holder.
 */
package com.zx.core.code.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.king.zxing.R;

public class AA_ViolationPublicityAdapter$Holder_ViewBinding implements Unbinder {
  public AA_ViolationPublicityAdapter.Holder target;

  public AA_ViolationPublicityAdapter$Holder_ViewBinding(
      AA_ViolationPublicityAdapter.Holder target, View source) {
    this.target = target;

    target.userTv = Utils.findRequiredViewAsType(source, 2131298088, "field 'userTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, 2131296621, "field 'contentTv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, 2131297796, "field 'stateTv'", TextView.class);
    target.bgLayout = Utils.findRequiredViewAsType(source, 2131296437, "field 'bgLayout'", ConstraintLayout.class);
    target.date_tv = Utils.findRequiredViewAsType(source, 2131296660, "field 'date_tv'", TextView.class);
    // line is fetched with findRequiredView and gets no type check, since the holder field is a
    // plain View; its id comes from com.king.zxing.R.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    AA_ViolationPublicityAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than touch the holder again.
    this.target = null;

    target.userTv = null;
    target.contentTv = null;
    target.stateTv = null;
    target.bgLayout = null;
    target.date_tv = null;
    target.line = null;
  }
}
