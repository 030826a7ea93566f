package app.home.helper;

import android.view.View;

import com.zx.core.code.fragment.BaseListFragment;

/**
 * The clear button of a list's search row: empties the search text, which hides the button again.
 */
public class ClearSearchListener implements View.OnClickListener {
    public final BaseListFragment fragment;

    public ClearSearchListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.search_et != null) {
            fragment.search_et.setText("");
        }
    }
}
