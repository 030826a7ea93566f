/*
 * Wires an AA_TimerAdapter.Holder to the views of one timer row and later releases them. The
 * constructor looks up each of the five views by id in the source view and stores it on the
 * holder, and unbind clears those same five fields.
 */
package com.zx.core.code.adapter;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AA_TimerAdapter$Holder_ViewBinding implements Unbinder {
  public AA_TimerAdapter.Holder target;

  /**
   * Each lookup is required, so a row layout missing one of these ids, or holding a view of
   * another type under it, fails here with an exception naming the field.
   */
  public AA_TimerAdapter$Holder_ViewBinding(AA_TimerAdapter.Holder target, View source) {
    this.target = target;

    target.timeTv = Utils.findRequiredViewAsType(source, 2131297924, "field 'timeTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, 2131296660, "field 'dateTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, 2131298066, "field 'typeTv'", TextView.class);
    target.switchOnOff = Utils.findRequiredViewAsType(source, 2131297832, "field 'switchOnOff'", Switch.class);
    target.time_length_tv = Utils.findRequiredViewAsType(source, 2131297922, "field 'time_length_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    AA_TimerAdapter.Holder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.dateTv = null;
    target.typeTv = null;
    target.switchOnOff = null;
    target.time_length_tv = null;
  }
}
