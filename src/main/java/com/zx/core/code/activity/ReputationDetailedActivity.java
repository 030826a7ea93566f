/*
 * Lists the changes to the user's reputation score. initView gives the adapter the changes list.
 * onInitData asks the presenter's model for one page through getScoreChangeInfo, then replaces the
 * list with that page's records and notifies the adapter. With no model nothing is requested, and
 * a failure only shows the server's message.
 */
package com.zx.core.code.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenberel.android.darenbang.R;
import com.zx.core.code.adapter.AA_ReputationDetailedAdapter;

import java.util.ArrayList;
import java.util.List;

import app.api.AvatarPresenter;
import app.base.view.BaseView;
import app.entity.PageResult;
import app.entity.ScoreChange;
import app.util.AppHelper;
import lib.base.mvp.BasePresenter;
import net.rentarex.HttpObserver;

/**
 * 信誉明细: the changes of the user's reputation score (user/getScoreChangeInfo), newest first, the latest
 * page of 25.
 */
public class ReputationDetailedActivity extends BaseActivity implements BaseView {
    public static final int PAGE_SIZE = 25;

    public final List<ScoreChange> changes = new ArrayList<>();
    public AA_ReputationDetailedAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reputation_detailed;
    }

    @Override
    public BasePresenter createPresenter() {
        return new AvatarPresenter<BaseView>(this);
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AA_ReputationDetailedAdapter(this);
        adapter.setData(changes);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onInitData() {
        AvatarPresenter<?> avatarPresenter = (AvatarPresenter<?>) presenter;
        if (avatarPresenter.model == null) {
            return;
        }
        // Here the size comes first and the page second: 25 rows of page 1. Only this first page
        // is ever shown.
        AppHelper.subscribeOnMain(avatarPresenter.model.getScoreChangeInfo(PAGE_SIZE, 1), new HttpObserver<PageResult<ScoreChange>>() {
            @Override
            public void onSuccess2(PageResult<ScoreChange> page) {
                changes.clear();
                // A null page or a null records list leaves the list empty rather than throwing.
                if (page != null && page.getRecords() != null) {
                    changes.addAll(page.getRecords());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                AppHelper.showBottomInfoToast(errorMsg);
            }
        });
    }
}
