/*
 * Lists report records (AppealRecord) for one side of a report, chosen by isReporter.
 * onBindViewHolder turns each record's state, type, submitAgainState and reason into the set of
 * visible action views. It shows the other party's avatar, name and member id. It attaches click
 * listeners that receive this adapter, the position and the record.
 */
package com.zx.core.code.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jojo.android.zxlib.view.CircleImageView;

import app.entity.AppealRecord;
import app.listener.TipOffButtonClickListener;
import app.listener.TipOffContinueClickListener;
import app.listener.TipOffLookOverClickListener;
import app.listener.TipOffPleaClickListener;
import app.listener.TipOffReasonClickListener;
import app.listener.TipOffReviewClickListener;
import app.state.ReportState;
import app.base.BaseRecyclerAdapter;
import app.util.DateUtils;

/**
 * 我发起的，我接受的举报adapter
 */
public class AA_TipOffAdapter extends BaseRecyclerAdapter<AppealRecord> {
    /**
     * Fixed for each adapter instance; it flips most visibility choices below and decides whether
     * the defendant or the plaintiff is shown.
     */
    public boolean isReporter;

    public AA_TipOffAdapter(Context context, boolean isReporter) {
        super(context);
        this.isReporter = isReporter;
    }

    @Override
    public int getLayoutId() {
        return 2131493222;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new TipOffHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderOld, final int pos) {
        TipOffHolder holder = (TipOffHolder) holderOld;
        final AppealRecord record = items.get(pos);
        holder.timeTv.setText("举报时间:" + DateUtils.format(((AppealRecord) item).getCreateTime().getTime(), "yyyy-MM-dd HH:mm"));
        // The raw state is mapped to a ReportState, and the checks below compare it by identity
        // with its constants.
        ReportState state = ReportState.getState(((AppealRecord) item).getState());
        holder.stateTv.setText(state.getStateStr());

        holder.plea.setVisibility(isReporter ? View.GONE :  View.VISIBLE );

//         控制需要申诉的按钮
        if (!isReporter  && state == ReportState.REPORT_STATE_WAIT_PLEA) {
            holder.plea.setVisibility(View.VISIBLE); // 仅在用户看, 并且状态为待申诉  的时候可见
            holder.plea_tv.setText("我要辩诉");
        } else {
            holder.plea.setVisibility(View.GONE);
        }
        int submitAgainState = record.getSubmitAgainState();
        // The review entry appears only on the non-reporter side, for records of type 1, while the
        // report waits for a plea or a trial; every other combination hides it.
        holder.review.setVisibility(!isReporter && record.getType() == 1 && (state == ReportState.REPORT_STATE_WAIT_PLEA || state== ReportState.REPORT_STATE_WAIT_TRIAL) ? View.VISIBLE : View.GONE);
        // isTaskMasterAudit returns a Boolean that may be null. The null check comes first so
        // unboxing never sees null, and the retrial hint shows only when the plaintiff won and the
        // flag is true.
        if  (state == ReportState.REPORT_STATE_PLAINTIFF_WIN && record.isTaskMasterAudit() != null && record.isTaskMasterAudit() ) {
            holder.retrial_tips_tv.setVisibility(View.VISIBLE);
        } else {
            holder.retrial_tips_tv.setVisibility(View.GONE);
        }
        // submitAgainState picks the continue entry: 0 hides it on both sides, 1 hides it for the
        // non-reporter, and 2 hides it for the reporter. State 1 with isReporter true, or any
        // other value such as 3, shows it.
        if (submitAgainState == 0) {
            holder.continue_ll.setVisibility(View.GONE);
        } else  if (submitAgainState == 1 && !isReporter) {
            holder.continue_ll.setVisibility(View.GONE);
        } else if (submitAgainState == 2 && isReporter){
            holder.continue_ll.setVisibility(View.GONE);
        } else {
            holder.continue_ll.setVisibility(View.VISIBLE);
        }

        // The row shows the other party: the defendant's avatar, name and id for the reporter, the
        // plaintiff's for the other side. Both use the same placeholder until the image loads.
        if (isReporter) {
            Glide.with(context).load(((AppealRecord) item).getDefendantAvatar()).apply(new RequestOptions().placeholder(2131558714)).into(holder.headIv);
            holder.nicknameTv.setText(((AppealRecord) item).getDefendantName());
            holder.srcTv.setText("来自会员:" + ((AppealRecord) item).getDefendant());
        } else {
            Glide.with(context).load(((AppealRecord) item).getPlaintiffAvatar()).apply(new RequestOptions().placeholder(2131558714)).into(holder.headIv);
            holder.nicknameTv.setText(((AppealRecord) item).getPlaintiffName());
            holder.srcTv.setText("来自会员:" + ((AppealRecord) item).getPlaintiff());
        }
        // The label depends on the side (withdraw the report, or contact the reporter), but the
        // button is visible only while the report waits for a plea.
        holder.button2_tv.setText(isReporter ? "撤销举报" : "联系举报人");
        if (ReportState.getState(((AppealRecord) item).getState()) == ReportState.REPORT_STATE_WAIT_PLEA) {
            holder.button2_tv.setVisibility(View.VISIBLE);
        } else {
            holder.button2_tv.setVisibility(View.GONE);
        }
        // The reason button appears only when the record has a non-empty reason, and only then
        // gets a new listener; a hidden one keeps whatever listener a recycled row last gave it.
        if (TextUtils.isEmpty(record.getReason())) {
            holder.button3_tv.setVisibility(View.GONE);
        } else {
            holder.button3_tv.setVisibility(View.VISIBLE);
            holder.button3_tv.setOnClickListener(new TipOffReasonClickListener(this, pos, record));
        }
        // Listeners are rebuilt on every bind so they carry the current position and record; the
        // plea listener also receives the holder itself.
        holder.lookOver_tv.setOnClickListener(new TipOffLookOverClickListener(this, pos, record));
        holder.plea.setOnClickListener(new TipOffPleaClickListener(this, holder, pos, record));
        holder.button2_tv.setOnClickListener(new TipOffButtonClickListener(this, pos, record));

        holder.continue_ll.setOnClickListener(new TipOffContinueClickListener(this, pos, record));
        holder.review.setOnClickListener(new TipOffReviewClickListener(this, pos, record));


    }

    public class TipOffHolder extends RecyclerView.ViewHolder {
        //头像
        @BindView(2131296984)
        public CircleImageView headIv;
        @BindView(2131297356)
        public TextView nicknameTv;
        @BindView(2131297785)
        public TextView srcTv;
        @BindView(2131297924)
        public TextView timeTv;
        @BindView(2131297796)
        public TextView stateTv;
        @BindView(2131297475)
        public LinearLayout plea;
        @BindView(2131297221)
        public TextView lookOver_tv;
        @BindView(2131296498)
        public TextView button2_tv;
        @BindView(2131296499)
        public TextView button3_tv;
        @BindView(2131297476)
        public TextView plea_tv;
        @BindView(2131296623)
        public LinearLayout continue_ll;
        @BindView(2131297608)
        public LinearLayout review; // 复审按钮
        @BindView(2131297606)
        public TextView retrial_tips_tv; // 复审提示

        public TipOffHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
