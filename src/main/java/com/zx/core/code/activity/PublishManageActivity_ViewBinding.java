/*
 * Binds PublishManageActivity's RecyclerView and two click targets. Back finishes the activity,
 * and the publish icon starts PublishTypeActivity with an explicit Intent. unbind nulls the
 * recyclerView field, then detaches and drops both listener views, and a second call throws.
 */
package com.zx.core.code.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.zxing.R;

public class PublishManageActivity_ViewBinding implements Unbinder {
  public PublishManageActivity target;

  public View backView;
  public View publishView;

  public PublishManageActivity_ViewBinding(final PublishManageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view there is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131297569, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, 2131297507, "method 'publish_iv'");
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startActivity(new Intent(target, PublishTypeActivity.class));
      }
    });
  }

  @Override
  public void unbind() {
    PublishManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
