/*
 * Each button is looked up in the source view, stored both in the dialog's field and in this
 * binding, and given a listener that forwards to the dialog's single onClick, so onClick must tell
 * the buttons apart by the view it receives. The binding keeps its own references so that unbind
 * can still remove the listeners after it has nulled the dialog's fields.
 */
package com.zx.core.code.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the chooser's three buttons (scan, save, cancel) and routes their clicks to
 * AA_SelectedDialog.onClick; unbind() clears them again.
 */
public class AA_SelectedDialog_ViewBinding implements Unbinder {
  public AA_SelectedDialog target;

  public View scanView;
  public View saveView;
  public View cancelView;

  public AA_SelectedDialog_ViewBinding(final AA_SelectedDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the view is absent, so a layout
    // missing any of these buttons fails at bind time rather than on a click.
    view = Utils.findRequiredView(source, 2131297664, "field 'scan' and method 'onClick'");
    target.scan = Utils.castView(view, 2131297664, "field 'scan'", TextView.class);
    scanView = view;
    // The debouncing listener ignores a click that follows too closely on another, so a double tap
    // does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297656, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, 2131297656, "field 'save'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296508, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, 2131296508, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AA_SelectedDialog target = this.target;
    // unbind may run only once; a second call throws instead of touching listeners that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scan = null;
    target.save = null;
    target.cancel = null;

    scanView.setOnClickListener(null);
    scanView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
