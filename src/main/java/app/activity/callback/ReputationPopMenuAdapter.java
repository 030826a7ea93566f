/*
 * Restyles each row built by the stock PopMenuAdapter: the inner layout gets a height of 30 dp and
 * the title is centred at 12 sp.
 */
package app.activity.callback;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.component.action.PopMenuAdapter;
import com.zx.core.code.activity.ReputationActivity;
import app.util.AppHelper;

public class ReputationPopMenuAdapter extends PopMenuAdapter {
    public ReputationPopMenuAdapter(ReputationActivity activity) {
        super();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);

        // This cast assumes the superclass row is a RelativeLayout whose first child is a
        // LinearLayout. Another row layout would throw ClassCastException.
        LinearLayout contentLayout = (LinearLayout) ((RelativeLayout) view).getChildAt(0);
        // The height is one dp in pixels times 30; for example, 3 px per dp gives 90 px.
        contentLayout.getLayoutParams().height = AppHelper.getOneDpPixels() * 30;

        TextView titleTv = (TextView) view.findViewById(2131297479);
        titleTv.setGravity(Gravity.CENTER);
        // setTextSize with a single argument uses sp units, so the text follows the system font
        // scale.
        titleTv.setTextSize(12f);

        return view;
    }
}
