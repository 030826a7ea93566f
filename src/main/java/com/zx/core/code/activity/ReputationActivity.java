/*
 * Shows the signed-in user's reputation score as a number and as five star icons. It also offers a
 * popup menu from the title's right button. initView wires a horizontal RecyclerView to the stars
 * list, which holds drawable ids. onInitData fills that list from App.userInfo's score and
 * notifies the adapter. There is no presenter, so the page makes no requests of its own.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.R;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.zx.core.code.adapter.AA_ReputationAdapter;

import java.util.ArrayList;
import java.util.List;

import app.activity.callback.ReputationMenuItemClickListener;
import app.activity.callback.ReputationPopMenuAdapter;
import app.util.AppHelper;
import lib.base.mvp.BasePresenter;

/**
 * 我的信誉: the user's reputation score (out of 100; publishing needs 30) as a number and as five stars, one
 * full star per 20 points. The title's right button opens a menu of the reputation rules and the history of
 * score changes.
 */
public class ReputationActivity extends BaseActivity {
    public static final int POINTS_PER_STAR = 20;
    public static final int STARS = 5;

    public final List<Integer> stars = new ArrayList<>();
    public AA_ReputationAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reputation;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter: everything shown comes from App.userInfo.
        return null;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.reputation_stars_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        adapter = new AA_ReputationAdapter(this);
        adapter.setData(stars);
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
        findViewById(R.id.title_right_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View anchor) {
                showMenu(anchor);
            }
        });
    }

    @Override
    public void onInitData() {
        // With no user the score is 0 and all five stars are empty.
        int score = App.userInfo == null ? 0 : App.userInfo.getScore();
        ((TextView) findViewById(R.id.reputation_score_tv)).setText(String.valueOf(score));
        // Clearing keeps the list at exactly STARS entries if onInitData runs again.
        stars.clear();
        for (int i = 0; i < STARS; i++) {
            // Star i is full once the score reaches (i + 1) * 20. A score of 45 fills stars one
            // and two (20 and 40), while the third would need 60. A score of 100 fills all five.
            stars.add(score >= (i + 1) * POINTS_PER_STAR ? R.drawable.ic_btn_selected : R.drawable.ic_btn_select);
        }
        adapter.notifyDataSetChanged();
    }

    /** The menu below the anchor: 0 信誉规则, 1 信誉明细. */
    public void showMenu(View anchor) {
        ReputationPopMenuAdapter menuAdapter = new ReputationPopMenuAdapter(this);
        List<PopMenuAction> actions = new ArrayList<>();
        // The order of these names fixes the positions 0 and 1 that the click listener receives.
        for (String name : new String[]{"信誉规则", "信誉明细"}) {
            PopMenuAction action = new PopMenuAction();
            action.setActionName(name);
            actions.add(action);
        }
        menuAdapter.setDataSource(actions);
        com.qmuiteam.qmui.widget.popup.QMUIListPopup popup = new com.qmuiteam.qmui.widget.popup.QMUIListPopup(this, 1, menuAdapter);
        // The width is 100 dp converted to pixels; the height wraps the two rows. The click
        // listener is handed the popup along with the activity.
        popup.create(AppHelper.getOneDpPixels() * 100, ViewGroup.LayoutParams.WRAP_CONTENT, new ReputationMenuItemClickListener(this, popup));
        popup.show(anchor);
    }
}
