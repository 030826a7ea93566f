/*
 * Binds TimerListActivity's list, refresh layout and title fields by view id, and wires two
 * debounced clicks. The add button opens a settings screen chosen by the activity's timerType, and
 * the back button finishes the activity. unbind reverses this, nulling the fields and detaching
 * both listeners.
 */
package com.zx.core.code.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.zxing.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class TimerListActivity_ViewBinding implements Unbinder {
  public TimerListActivity target;

  public View view2131296368;

  public View view2131296778;

  public TimerListActivity_ViewBinding(final TimerListActivity target, View source) {
    this.target = target;

    View view;
    target.swipeMenuRecyclerView = Utils.findRequiredViewAsType(source, 2131297830, "field 'swipeMenuRecyclerView'", SwipeRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, 2131297826, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, 2131297946, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, 2131296368, "method 'addMainTop'");
    view2131296368 = view;
    // Reads target.timerType at click time, so it relies on initView having set it. Type 1 opens
    // SettingTimerActivity, type 2 opens SettingAutoRefreshTimerActivity and also passes the
    // current items as "timerList", and any other type does nothing; both screens use request code
    // 658.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (target.timerType.intValue() == 1) {
          Intent intent = new Intent(target, SettingTimerActivity.class);
          intent.putExtra("taskId", target.taskId);
          intent.putExtra("timerType", target.timerType);
          target.startActivityForResult(intent, 658);
        } else if (target.timerType.intValue() == 2) {
          Intent intent = new Intent(target, SettingAutoRefreshTimerActivity.class);
          intent.putExtra("taskId", target.taskId);
          intent.putExtra("timerType", target.timerType);
          intent.putExtra("timerList", target.items);
          target.startActivityForResult(intent, 658);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    TimerListActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeMenuRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.title_tv = null;

    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296778.setOnClickListener(null);
    view2131296778 = null;
  }
}
