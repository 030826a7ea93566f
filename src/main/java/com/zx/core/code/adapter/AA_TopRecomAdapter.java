/*
 * Shows up to four recommended tasks (Task2), one compact row each: avatar, title, bounty,
 * completion count, remaining stock, a category label, a name label and two badges. getItemCount
 * caps the list at four. onBindViewHolder fills a row from its task and looks up the category
 * title through the shared CategoryHelper.INSTANCE. If categories are not loaded yet, it starts
 * loading them with a TopRecomCategoryCallback that is given this adapter and the holder.
 */
package com.zx.core.code.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jojo.android.zxlib.view.CircleImageView;

import app.entity.Task2;
import app.util.AppHelper;
import app.listener.TopRecomCategoryCallback;
import app.config.CategoryHelper;
import app.base.BaseRecyclerAdapter;
import common.util.CommonUtils;

import java.math.BigDecimal;

public class AA_TopRecomAdapter extends BaseRecyclerAdapter {

    public AA_TopRecomAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 2131493242;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new TopHolder(view);
    }
    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        } else if (items.size() > 4) {
            return 4;
        } else {
            return items.size();
        }

    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        final TopHolder holder1 = (TopHolder) holder;
        // Any exception while binding is caught and ignored, so a failing task leaves its row
        // partly filled.
        try {
            // A position past the end of the list, for example pos 2 with two items, hides the row
            // and returns; otherwise the row is made visible again, since holders are recycled.
            if (items == null || items.size()-1 < pos) {
                holder1.itemView.setVisibility(View.GONE);
                return;
            }
            holder1.itemView.setVisibility(View.VISIBLE);
            Glide.with(context).load(((Task2) item).getAvatar())
                    .apply(new RequestOptions().placeholder(2131558714))
                    .into(holder1.headIv);
            holder1.titleTv.setText(((Task2) item).getTitle());
            BigDecimal d = AppHelper.normalizeDecimal(((Task2) item).getMoney());
            // The amount is enlarged 1.5 times from index 2 to 2 plus its length, which is the
            // span right after the two-character bounty prefix. For example, if d prints as 12.5,
            // characters 2 to 6 are enlarged.
            SpannableStringBuilder sb = CommonUtils.applyRelativeSize("赏金" + d + "元", 2, 2 + d.toString().length(), 1.5f);
            holder1.moneyTv.setText(sb);
            holder1.successTv.setText(((Task2) item).getSuccess() + "人");
            holder1.remainderTv.setText(((Task2) item).getCurrentStock() + "个");
            CategoryHelper categoryHelper = CategoryHelper.INSTANCE;
            // With categories loaded, label1 shows the title of the task's category; any exception
            // in that lookup leaves label1 empty instead of ending the bind.
            if (categoryHelper.isLoaded()){
                try {
                    holder1.label1 .setText(categoryHelper.getCategory(((Task2) item).getCategoryId()).getString("title"));
                } catch (Exception e) {
                    holder1.label1.setText("");
                }
            } else {
                // Otherwise label1 is left as it is and loading starts; the callback is handed
                // this adapter and this holder.
                categoryHelper.loadCategories(new TopRecomCategoryCallback(this, holder1));

            }
            holder1.label2.setText(((Task2) item).getName());
            // The bao badge shows only when credit money is non-null and its int value is above
            // zero. Because intValue drops the fraction, an amount such as 0.5 stays hidden.
            if (((Task2) item).getCreditMoney() != null && ((Task2) item).getCreditMoney().intValue() > 0) {
                holder1.bao_tv.setVisibility(View.VISIBLE);
            } else {
                holder1.bao_tv.setVisibility(View.GONE);
            }
            if (  ((Task2) item).isRecommend() ) {
                holder1.ding_tv.setVisibility(View.VISIBLE);
            } else {
                holder1.ding_tv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    public class TopHolder extends RecyclerView.ViewHolder {

        /**
         * 头像
         */
        @BindView(2131296984)
        public CircleImageView headIv;
        @BindView(2131297946)
        public TextView titleTv;
        /**
         * 赏金
         */
        @BindView(2131297273)
        public TextView moneyTv;
        /**
         * 完成人数
         */
        @BindView(2131297822)
        public TextView successTv;
        /**
         * 库存
         */
        @BindView(2131297585)
        public TextView remainderTv;
        @BindView(2131297148)
        public TextView label1;
        @BindView(2131297149)
        public TextView label2;

        @BindView(2131296694)
        public TextView ding_tv;
        @BindView(2131296429)
        public TextView bao_tv;

        public TopHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
