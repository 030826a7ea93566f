/*
 * Looks up each of the fragment's views in source by resource id and stores it in the matching
 * field of target. It also wires look_leader_tv so that a click calls target.look_leader_tv(). The
 * constructor runs once on a laid-out source. unbind() then nulls every field it set, detaches
 * that click listener and drops target, so a second unbind() throws.
 */
package com.zx.core.code.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.zxing.R;

/** Binds AA_InvitationFragment's views and the "查看/申请掌门人" click; unbind() clears them again. */
public class AA_InvitationFragment_ViewBinding implements Unbinder {
  public AA_InvitationFragment target;
  /**
   * Kept so unbind() can still reach the clicked view after target.look_leader_tv has been nulled.
   */
  public View lookLeaderView;

  public AA_InvitationFragment_ViewBinding(final AA_InvitationFragment target, View source) {
    this.target = target;

    // findRequiredView fails at once when source lacks the id; the quoted text names the field in
    // that failure.
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.invite_case_iv = Utils.findRequiredViewAsType(source, R.id.invite_case_iv, "field 'invite_case_iv'", ImageView.class);
    target.invite_code_layout = Utils.findRequiredView(source, R.id.invite_code_layout, "field 'invite_code_layout'");
    target.invite_code_tv = Utils.findRequiredViewAsType(source, R.id.invite_code_tv, "field 'invite_code_tv'", TextView.class);
    target.invite_reward_rule_tv = Utils.findRequiredViewAsType(source, R.id.invite_reward_rule_tv, "field 'invite_reward_rule_tv'", TextView.class);
    target.invite_reward_rule2_tv = Utils.findRequiredViewAsType(source, R.id.invite_reward_rule2_tv, "field 'invite_reward_rule2_tv'", TextView.class);
    // One view serves both as a field and as the click target, so it is fetched once untyped and
    // then cast for the field.
    View view = Utils.findRequiredView(source, R.id.look_leader_tv, "field 'look_leader_tv' and method 'look_leader_tv'");
    target.look_leader_tv = Utils.castView(view, R.id.look_leader_tv, "field 'look_leader_tv'", TextView.class);
    lookLeaderView = view;
    // Debounced, so a burst of rapid taps does not trigger look_leader_tv() once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.look_leader_tv();
      }
    });
    target.invite_reward_tips_tv = Utils.findRequiredViewAsType(source, R.id.invite_reward_tips_tv, "field 'invite_reward_tips_tv'", TextView.class);
    target.red_pack_desc_tv = Utils.findRequiredViewAsType(source, R.id.red_pack_desc_tv, "field 'red_pack_desc_tv'", TextView.class);
    target.invite_host_tv = Utils.findRequiredViewAsType(source, R.id.invite_host_tv, "field 'invite_host_tv'", TextView.class);
    target.promotion_bonus_iv = Utils.findRequiredViewAsType(source, R.id.promotion_bonus_iv, "field 'promotion_bonus_iv'", ImageView.class);
    target.invi_fission_red_pack = Utils.findRequiredViewAsType(source, R.id.invi_fission_red_pack, "field 'invi_fission_red_pack'", ImageView.class);
    target.invite_introduction_iv = Utils.findRequiredViewAsType(source, R.id.invite_introduction_iv, "field 'invite_introduction_iv'", ImageView.class);
    target.clickanim_iv = Utils.findRequiredViewAsType(source, R.id.clickanim_iv, "field 'clickanim_iv'", ImageView.class);
    target.reward_iv = Utils.findRequiredView(source, R.id.reward_iv, "field 'reward_iv'");
  }

  @Override
  public void unbind() {
    AA_InvitationFragment target = this.target;
    // After the first unbind() target is null, which makes a repeated call fail here rather than
    // touch a fragment it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so from here on the binding itself no longer refers to the
    // fragment.
    this.target = null;

    target.back = null;
    target.invite_case_iv = null;
    target.invite_code_layout = null;
    target.invite_code_tv = null;
    target.invite_reward_rule_tv = null;
    target.invite_reward_rule2_tv = null;
    target.look_leader_tv = null;
    target.invite_reward_tips_tv = null;
    target.red_pack_desc_tv = null;
    target.invite_host_tv = null;
    target.promotion_bonus_iv = null;
    target.invi_fission_red_pack = null;
    target.invite_introduction_iv = null;
    target.clickanim_iv = null;
    target.reward_iv = null;

    // Removed last: the anonymous listener captures target, so leaving it on the view would keep
    // the fragment reachable through its old view.
    lookLeaderView.setOnClickListener(null);
    lookLeaderView = null;
  }
}
