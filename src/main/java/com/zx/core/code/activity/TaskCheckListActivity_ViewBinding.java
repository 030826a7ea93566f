/*
 * Binds the activity's views by id and wires two debounced click handlers, then undoes it all in
 * unbind. The title-right view is both a field and a button whose action depends on the current
 * pager page, and the back view finishes the activity. unbind nulls target first, so a second call
 * throws, then clears the view fields and detaches both listeners.
 */
package com.zx.core.code.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jojo.android.zxlib.view.checkbox.SmoothCheckBox;
import com.king.zxing.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;

public class TaskCheckListActivity_ViewBinding implements Unbinder {
  public TaskCheckListActivity target;

  public View rightTvView;

  public View backView;

  public TaskCheckListActivity_ViewBinding(final TaskCheckListActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, 2131297836, "field 'tabLayout'", QMUITabSegment.class);
    target.viewpager = Utils.findRequiredViewAsType(source, 2131298112, "field 'viewpager'", ViewPager.class);
    target.oneClickPass_tv = Utils.findRequiredViewAsType(source, 2131297418, "field 'oneClickPass_tv'", TextView.class);
    target.oneClickPass_layout = Utils.findRequiredView(source, 2131297417, "field 'oneClickPass_layout'");
    target.selectAll = Utils.findRequiredView(source, 2131297692, "field 'selectAll'");
    target.selectAll_tv = Utils.findRequiredViewAsType(source, 2131297693, "field 'selectAll_tv'", TextView.class);
    target.selectedCheckBox = Utils.findRequiredViewAsType(source, 2131297698, "field 'selectedCheckBox'", SmoothCheckBox.class);
    view = Utils.findRequiredView(source, 2131297944, "field 'title_right_tv' and method 'rightTv'");
    target.title_right_tv = Utils.castView(view, 2131297944, "field 'title_right_tv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Page 0 toggles batch mode and page 1 opens the export screen with the same task. On page
        // 2 the view is hidden by onPageSelected, and a tap does nothing.
        int index = target.viewpager.getCurrentItem();
        if (index == 0) {
          target.setBatchMode(!target.batchMode);
        } else if (index == 1) {
          Intent intent = new Intent(target, ExportDataActivity.class);
          intent.putExtra("managerTask", target.managerTask);
          target.startActivity(intent);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    TaskCheckListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.oneClickPass_tv = null;
    target.oneClickPass_layout = null;
    target.selectAll = null;
    target.selectAll_tv = null;
    target.selectedCheckBox = null;
    target.title_right_tv = null;

    // Removing the listeners stops the views holding handlers that reference the activity.
    rightTvView.setOnClickListener(null);
    rightTvView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
