package app.ui.fragment.browse;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

import app.util.AppHelper;

/** BrowseRecordsActivity's "想报名" tab. The tasks on the user's want-to-sign-up list (task/intention/page); a tap opens the task. */
public class BrowseSecondFragment extends BrowseFirstFragment {

    @Override
    public CharSequence getTitle() {
        return "想报名";
    }

    @Override
    public void loadData(int size, final int start) {
        if (presenter == null || presenter.model == null) {
            return;
        }
        AppHelper.subscribeOnMain(presenter.model.listTaskIntentions(start, size), new RowsCallback<ArrayList<JSONObject>>(start));
    }
}
