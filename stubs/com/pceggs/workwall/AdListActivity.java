// Stand-in for the PCEggs work-wall SDK's wall screen (com.pceggs.workwall.AdListActivity): a plain
// activity that shows the wall's title and no offers, since the wall service is not available here.
package com.pceggs.workwall;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class AdListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView empty = new TextView(this);
        empty.setGravity(Gravity.CENTER);
        empty.setText("暂无任务");
        setContentView(empty);
    }
}
