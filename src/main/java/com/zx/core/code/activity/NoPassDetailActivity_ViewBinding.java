/*
 * Looks up NoPassDetailActivity's views in the inflated layout and assigns the text view, image
 * grid and section layout to the activity's fields. The back view finishes the activity when
 * tapped, and it is kept so that unbind can remove its listener.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.jojo.android.zxlib.view.CircleImageView;
import com.jojo.android.zxlib.view.nine.NineGridImageView;
import com.king.zxing.R;

public class NoPassDetailActivity_ViewBinding implements Unbinder {
  public NoPassDetailActivity activity;

  public View backView;

  public NoPassDetailActivity_ViewBinding(final NoPassDetailActivity activity, View source) {
    this.activity = activity;

    View view;
    // Each required lookup throws during binding if its id is missing from the layout; castView
    // also checks the view's type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    FrameLayout back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    backView = view;
    // Tapping back only finishes the activity; no result is set.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.finish();
      }
    });
    RelativeLayout titleLayout = Utils.findRequiredViewAsType(source, 2131297942, "field 'titleLayout'", RelativeLayout.class);
    CircleImageView head1Iv = Utils.findRequiredViewAsType(source, 2131296982, "field 'head1Iv'", CircleImageView.class);
    TextView info1Tv = Utils.findRequiredViewAsType(source, 2131297052, "field 'info1Tv'", TextView.class);
    activity.content1Tv = Utils.findRequiredViewAsType(source, 2131296610, "field 'content1Tv'", ReadMoreTextView.class);
    activity.nineGridImageView1 = Utils.findRequiredViewAsType(source, 2131297358, "field 'nineGridImageView1'", NineGridImageView.class);
    activity.layout1 = Utils.findRequiredViewAsType(source, 2131297161, "field 'layout1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NoPassDetailActivity activity = this.activity;
    // Calling unbind twice throws, because the first call sets this.activity to null.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Clears the three fields that this binding assigned, so the activity holds no view references
    // after unbind.
    activity.content1Tv = null;
    activity.nineGridImageView1 = null;
    activity.layout1 = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
