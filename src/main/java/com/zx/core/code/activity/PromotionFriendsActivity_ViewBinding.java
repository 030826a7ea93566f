/*
 * Binds PromotionFriendsActivity's views and title-bar clicks from an inflated layout, and undoes
 * that in unbind. The constructor looks up each required view by id and assigns it to the activity
 * field of the same name. It then attaches debounced click listeners to the back button and the
 * right title view, keeping both views so unbind can detach them. unbind can run only once,
 * because it clears target and a second call throws.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.king.zxing.R;
import com.fenberel.android.darenbang.App;

import app.util.AppHelper;

import java.util.HashMap;

public class PromotionFriendsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so it also serves as the bound flag.
   */
  public PromotionFriendsActivity target;

  /**
   * Kept only so unbind can remove the listeners.
   */
  public View backView;
  public View titleRightView;

  public PromotionFriendsActivity_ViewBinding(final PromotionFriendsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or the view has another type, so the
    // layout must contain all nine views.
    target.tabLayout = Utils.findRequiredViewAsType(source, 2131297836, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, 2131298112, "field 'viewpager'", ViewPager.class);
    target.today_promote_one_tv = Utils.findRequiredViewAsType(source, 2131297950, "field 'today_promote_one_tv'", TextView.class);
    target.today_promote_two_tv = Utils.findRequiredViewAsType(source, 2131297951, "field 'today_promote_two_tv'", TextView.class);
    target.today_tv = Utils.findRequiredViewAsType(source, 2131297952, "field 'today_tv'", TextView.class);
    target.total_promote_one_tv = Utils.findRequiredViewAsType(source, 2131297974, "field 'total_promote_one_tv'", TextView.class);
    target.total_promote_two_tv = Utils.findRequiredViewAsType(source, 2131297975, "field 'total_promote_two_tv'", TextView.class);
    target.total_tv = Utils.findRequiredViewAsType(source, 2131297976, "field 'total_tv'", TextView.class);
    target.data_layout = Utils.findRequiredViewAsType(source, 2131296658, "field 'data_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // Back finishes the activity; DebouncingOnClickListener ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, 2131297944, "method 'title_right_tv'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // App.userUuid is read at click time, not at bind time, and is sent to the H5 page under
        // the key token.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.userUuid);
        AppHelper.openH5WithParams(target, "pages/invatIonproblem/invatIonproblem", map);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the activity fields be nulled after this.target is already cleared.
    PromotionFriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.today_promote_one_tv = null;
    target.today_promote_two_tv = null;
    target.today_tv = null;
    target.total_promote_one_tv = null;
    target.total_promote_two_tv = null;
    target.total_tv = null;
    target.data_layout = null;

    // The listeners are detached before the references are dropped, so the views no longer hold
    // the anonymous listeners that capture target.
    backView.setOnClickListener(null);
    backView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
