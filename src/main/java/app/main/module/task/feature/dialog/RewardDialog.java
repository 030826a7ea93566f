/*
 * Shows the invite reward that InvitationPresenter fetched and lets the user claim it. onCreate
 * fills the amount and remark from the presenter's reward object. The claim button calls
 * presenter.claim with this dialog as the ClaimResult, and the request's observer then calls
 * onClaimed or onClaimFailed, followed on success by the view's onFinish. A successful claim
 * toasts the amount, posts REQUEST_USER_UPDATE and dismisses. A failure only toasts the server
 * message and leaves the dialog open for another try.
 */
package app.main.module.task.feature.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;

import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.R;
import com.zx.core.code.fragment.AA_InvitationFragment;

import org.greenrobot.eventbus.EventBus;

import app.helper.EventMessage;
import app.main.module.task.feature.presenter.impl.InvitationPresenter;
import app.util.AppHelper;

/**
 * The invite reward waiting for the user (amount and remark from InvitationPresenter.reward), with a
 * claim button; a claim refreshes the user's balance and closes the dialog, the close button just
 * closes it.
 */
public class RewardDialog extends Dialog implements InvitationPresenter.ClaimResult {
    public final AA_InvitationFragment fragment;

    public RewardDialog(AA_InvitationFragment fragment) {
        super(fragment.requireContext(), R.style.mDialog);
        this.fragment = fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite_reward);
        // The reward is read once, at creation; if user/userReward has not answered yet it is null
        // and both text views are left untouched.
        JSONObject reward = ((InvitationPresenter) fragment.presenter).reward;
        if (reward != null) {
            ((TextView) findViewById(R.id.money_tv)).setText(reward.getString("reward") + "元");
            ((TextView) findViewById(R.id.content_tv)).setText(reward.getString("remark"));
        }
        // The claim button does not close the dialog itself; closing waits for onClaimed, so a
        // failed claim can be retried.
        findViewById(R.id.okDialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InvitationPresenter) fragment.presenter).claim(RewardDialog.this);
            }
        });
        findViewById(R.id.cancelDialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onClaimed(BigDecimal money) {
        AppHelper.showCenterSuccessToast("领取成功 +" + money + "元");
        // The event carries no payload; its name alone asks listeners to reload the user.
        EventBus.getDefault().post(new EventMessage("REQUEST_USER_UPDATE", null));
        dismiss();
    }

    @Override
    public void onClaimFailed(String message) {
        // Only the message is shown; the dialog stays up.
        AppHelper.showCenterErrorToast(message);
    }
}
