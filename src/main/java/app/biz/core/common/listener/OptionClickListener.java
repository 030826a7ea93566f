package app.biz.core.common.listener;

import android.view.View;

import com.zx.core.code.adapter.AA_SubjectAdapter;

/**
 * A click on an answer option selects it: the adapter marks that row and redraws the list. The
 * question screen reads the choice from selectedPosition.
 */
public class OptionClickListener implements View.OnClickListener {
    public final AA_SubjectAdapter adapter;
    public final int position;

    public OptionClickListener(AA_SubjectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
