package com.zx.core.code.presenter.hall;

import app.callback.ResultCallback;
import com.alibaba.fastjson.JSONObject;
import com.zx.core.code.fragment.AA_HallFragment;

import java.util.List;

/** The task categories have arrived: the hall adds a category tab for each. */
public class HallCategoryCallback implements ResultCallback<List<JSONObject>> {
    public final AA_HallFragment fragment;

    public HallCategoryCallback(AA_HallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(List<JSONObject> categories) {
        if (fragment.tabLayout != null) {
            fragment.showCategories(categories);
        }
    }
}
