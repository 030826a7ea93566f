/*
 * Binds ManageTaskActivity's tab bar, pager and publish button, and wires three click actions in
 * ButterKnife style. The publish button opens PublishTypeActivity, but only for taps that the
 * activity's onTouch does not consume as drags. Back finishes the activity and the title-right
 * view shows the help menu. unbind() nulls the fields, detaches the listeners and throws on a
 * second call.
 */
package com.zx.core.code.activity;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jojo.android.zxlib.view.tablayout.SlidingTabLayout;
import com.fenberel.android.darenbang.R;

import app.util.AppHelper;

public class ManageTaskActivity_ViewBinding implements Unbinder {
  public ManageTaskActivity target;

  public View viewPublishIv;

  public View viewBack;

  public View viewTitleRightTv;

  public ManageTaskActivity_ViewBinding(final ManageTaskActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // This click listener sits alongside the activity's touch listener, which swallows the UP
    // after a drag so moving the button does not open the publish screen.
    view = Utils.findRequiredView(source, R.id.publish_iv, "field 'publish_iv' and method 'publish_iv'");
    target.publish_iv = view;
    viewPublishIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startActivity(new Intent(target, PublishTypeActivity.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_tv, "method 'title_right_tv'");
    viewTitleRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The menu's anchor is found again by id on the activity rather than reusing the stored
        // view.
        AppHelper.showHelpPopMenu(target, target.findViewById(R.id.title_right_tv));
      }
    });
  }

  @Override
  public void unbind() {
    ManageTaskActivity target = this.target;
    // A second unbind() throws here instead of dereferencing the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.publish_iv = null;

    viewPublishIv.setOnClickListener(null);
    viewPublishIv = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTitleRightTv.setOnClickListener(null);
    viewTitleRightTv = null;
  }
}
