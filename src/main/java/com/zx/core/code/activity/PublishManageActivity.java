/*
 * Shows a three-column grid of publish-status tiles. initView rebuilds items from scratch, adding
 * six PublishStatusItem entries in a fixed order. Each entry gets an icon, a state label, a count
 * of 0, a short description and an empty target class path. A PublishManageAdapter is then
 * attached and given the same list. There is no presenter and no data load, so the counts shown
 * here start at 0; the publish and back buttons are wired in PublishManageActivity_ViewBinding.
 */
package com.zx.core.code.activity;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.adapter.PublishManageAdapter;
import app.entity.PublishStatusItem;
import lib.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class PublishManageActivity extends BaseActivity implements View.OnTouchListener {
    @BindView(2131297569)
    public RecyclerView recyclerView;
    /**
     * After initView, the adapter's items field points at this same list object.
     */
    public List<PublishStatusItem> items = new ArrayList<>();
    public PublishManageAdapter adapter;


    @Override
    public int getLayoutId() {
        return 2131492966;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onRelease() {

    }

    @Override
    public boolean useDefaultTitleBar() {
        return true;
    }

    @Override
    public void onInitData() {

    }

    @Override
    public void initView() {
        // Cleared first so a repeated initView does not add a second set of six tiles.
        items.clear();
        PublishStatusItem item1 = new PublishStatusItem();
        item1.setIcon(2131558718);
        item1.setState("待审核");
        item1.setNum(0);
        item1.setDepict("等待人工审核");
        item1.setTargetClassPath("");
        items.add(item1);
        PublishStatusItem item2 = new PublishStatusItem();
        item2.setIcon(2131558631);
        item2.setState("展示中");
        item2.setNum(0);
        item2.setDepict("正在展示的悬赏");
        item2.setTargetClassPath("");
        items.add(item2);
        PublishStatusItem item3 = new PublishStatusItem();
        item3.setIcon(2131558707);
        item3.setState("已暂停");
        item3.setNum(0);
        item3.setDepict("暂停对外展示");
        item3.setTargetClassPath("");
        items.add(item3);
        PublishStatusItem item4 = new PublishStatusItem();
        item4.setIcon(2131558456);
        item4.setState("审核失败");
        item4.setNum(0);
        item4.setDepict("悬赏被审核失败");
        item4.setTargetClassPath("");
        items.add(item4);
        PublishStatusItem item5 = new PublishStatusItem();
        item5.setIcon(2131558720);
        item5.setState("复审相关");
        item5.setNum(0);
        item5.setDepict("复审/举报");
        item5.setTargetClassPath("");
        items.add(item5);
        PublishStatusItem item6 = new PublishStatusItem();
        item6.setIcon(2131558633);
        item6.setState("其他状态");
        item6.setNum(0);
        item6.setDepict("未付款、已结束等");
        item6.setTargetClassPath("");
        items.add(item6);
        // A span of 3 with six items lays the grid out as two rows of three.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter = new PublishManageAdapter(this));
        adapter.items = items;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the event to the view's other handlers.
        return false;
    }
}
