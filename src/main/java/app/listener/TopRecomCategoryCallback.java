package app.listener;

import app.callback.ResultCallback;

import com.zx.core.code.adapter.AA_TopRecomAdapter;

/**
 * Categories have arrived for a recommended row that was bound before they were loaded: the rows
 * are bound again, so each row's category label now reads its title.
 */
public class TopRecomCategoryCallback implements ResultCallback<Object> {
    public final AA_TopRecomAdapter adapter;
    public final AA_TopRecomAdapter.TopHolder holder;

    public TopRecomCategoryCallback(AA_TopRecomAdapter adapter, AA_TopRecomAdapter.TopHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onResult(Object categories) {
        adapter.notifyDataSetChanged();
    }
}
