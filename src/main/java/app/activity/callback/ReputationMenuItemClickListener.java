/*
 * Handles taps in the reputation screen's popup list. Position 0 opens RuleReputationActivity,
 * position 1 opens ReputationDetailedActivity, and any other position opens nothing.
 */
package app.activity.callback;

import android.view.View;
import android.widget.AdapterView;

import com.zx.core.code.activity.ReputationActivity;
import com.zx.core.code.activity.ReputationDetailedActivity;
import com.zx.core.code.activity.rule.RuleReputationActivity;
import app.util.ActivityNavigator;

public class ReputationMenuItemClickListener implements AdapterView.OnItemClickListener {

    public final ReputationActivity activity;
    public final com.qmuiteam.qmui.widget.popup.QMUIListPopup popup;

    public ReputationMenuItemClickListener(ReputationActivity activity, com.qmuiteam.qmui.widget.popup.QMUIListPopup popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are fixed indices, so the list the popup shows must put the rules entry at 0
        // and the detail entry at 1.
        switch (position) {
            case 0:
                ActivityNavigator.start(activity, RuleReputationActivity.class);
                break;
            case 1:
                ActivityNavigator.start(activity, ReputationDetailedActivity.class);
                break;
        }
        // Every tap, including one at a position with no target, ends by calling dismiss on
        // popup.b.
        popup.b.dismiss();
    }
}
