/*
 * Lists the tasks the user read lately so one can be reported. initView builds the RecyclerView
 * and hands the adapter the items list. onInitData then fetches page 1 of 25 reading records from
 * the presenter's model, converts each JSON row to a ReportItem, refills items and notifies the
 * adapter. Because of this, initView must have run before onInitData, since the reply uses
 * adapter. Each bound row wires its 举报 text to a ReportContentClickListener for that row's item.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.R;

import java.util.ArrayList;
import java.util.List;

import app.activity.callback.ReportContentClickListener;
import app.api.AvatarPresenter;
import app.base.BaseRecyclerAdapter;
import app.base.view.BaseView;
import app.entity.ReportItem;
import app.util.AppHelper;
import lib.base.mvp.BasePresenter;
import net.rentarex.HttpObserver;

/**
 * 举报内容: the tasks the user looked at lately (task/readingRecords/page, the latest page of 25), each
 * with 举报, which reports that task (ReportContentClickListener -> AppHelper.report).
 */
public class ReportContentActivity extends BaseActivity implements BaseView {
    public static final int PAGE_SIZE = 25;

    public final List<ReportItem> items = new ArrayList<>();
    public ReportContentAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_content;
    }

    @Override
    public BasePresenter createPresenter() {
        return new AvatarPresenter<BaseView>(this);
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReportContentAdapter(this);
        // onInitData refills this same items list and then only calls notifyDataSetChanged, so the
        // adapter must keep using it.
        adapter.setData(items);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onInitData() {
        AvatarPresenter<?> avatarPresenter = (AvatarPresenter<?>) presenter;
        // Without a model no request is made and the list stays empty.
        if (avatarPresenter.model == null) {
            return;
        }
        // Here the page number comes first and the size second: page 1, 25 rows. Only that one
        // page is ever loaded.
        AppHelper.subscribeOnMain(avatarPresenter.model.listReadingRecords(1, PAGE_SIZE), new HttpObserver<List<JSONObject>>() {
            @Override
            public void onSuccess2(List<JSONObject> rows) {
                // Clearing first makes each reply replace the rows. A null reply leaves an empty
                // list instead of failing.
                items.clear();
                if (rows != null) {
                    for (JSONObject row : rows) {
                        items.add(row.toJavaObject(ReportItem.class));
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // A failure keeps whatever rows were shown and only shows the server's message.
                AppHelper.showBottomInfoToast(errorMsg);
            }
        });
    }

    /** Rows: the task's name and id, and 举报. */
    public static class ReportContentAdapter extends BaseRecyclerAdapter<ReportItem> {
        public final ReportContentActivity activity;

        public ReportContentAdapter(ReportContentActivity activity) {
            super(activity);
            this.activity = activity;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_report_content;
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(View itemView) {
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder row = (ViewHolder) holder;
            ReportItem reportItem = items.get(position);
            ((TextView) row.findViewById(R.id.report_content_name_tv)).setText(reportItem.getName());
            ((TextView) row.findViewById(R.id.report_content_id_tv)).setText("任务ID：" + reportItem.getId());
            // The listener is set on every bind because row views are reused. The click then
            // reports the item bound now, not one shown earlier in that view.
            row.findViewById(R.id.report_content_tv).setOnClickListener(new ReportContentClickListener(activity, reportItem));
        }
    }
}
