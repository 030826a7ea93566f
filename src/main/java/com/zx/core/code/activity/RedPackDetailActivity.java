/*
 * Shows one red packet's details and the list of people who received it. initView reads the
 * RedPackDetail passed in the intent and attaches an adapter to a recycler view that has an
 * empty-state text. onInitData asks RedPackDetailPresenter for receivers by the packet's task id,
 * and the presenter reports back through showLoading, onError, onSuccess and fillUserInfo. The
 * receivers list is kept in a field so that either onSuccess or fillUserInfo can rebuild the
 * "received count / max stock" label, whichever runs.
 */
package com.zx.core.code.activity;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jojo.android.zxlib.view.CircleImageView;
import com.jojo.android.zxlib.view.EmptyRecyclerView;
import com.king.zxing.R;
import com.zx.core.code.adapter.AA_RedPackDetailAdapter;

import app.entity.PullRecord;
import app.entity.RedPackDetail;
import app.core.common.module.presenter.redpack.RedPackDetailPresenter;
import common.util.CommonUtils;
import lib.base.mvp.BasePresenter;
import app.base.PromotionView;
import app.util.AppHelper;
import app.util.Logger;
import app.util.StrUtils;

import java.util.List;

public class RedPackDetailActivity extends BaseActivity implements PromotionView {

    public RedPackDetail redPackDetail;

    @BindView(R.id.emptyForRecyclerView)
    public EmptyRecyclerView emptyRecyclerView;

    @BindView(R.id.head_iv)
    public CircleImageView headIv;

    @BindView(R.id.phone_tv)
    public TextView phoneTv;

    @BindView(R.id.money_tv)
    public TextView moneyTv;

    @BindView(R.id.empty_tv)
    public TextView emptyTv;

    @BindView(R.id.received_tv)
    public TextView received_tv;

    public AA_RedPackDetailAdapter adapter;

    /** Public: PromotionView declares onStart too. */
    @Override
    public void onStart() {
        super.onStart();
    }

    public List<PullRecord> receivers;

    @Override
    public int getLayoutId() {
        return R.layout.activity_redpack_detail;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // This field is read later by onInitData and fillUserInfo, and fillUserInfo skips all of
        // its work when it is null.
        redPackDetail =  (RedPackDetail) getIntent().getSerializableExtra("redPackDetails");
        Logger.debug(Logger.TAG, redPackDetail);

        emptyRecyclerView.setEmptyView(emptyTv);
        adapter = new AA_RedPackDetailAdapter(this);
        emptyRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onInitData() {
        ((RedPackDetailPresenter)presenter).loadReceivers(redPackDetail.getTaskId());
    }

    @Override
    public BasePresenter createPresenter() {
        return new RedPackDetailPresenter(this);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void onError(int i, String s) {
        loadingDialog.cancel();
        AppHelper.showBottomInfoToast(s);
    }

    @Override
    public void onSuccess(Object receivers) {
        // The untyped result is cast to List<PullRecord>, and the adapter gets the same reference,
        // so the field and adapter.items stay one object until the next success.
        this.receivers = (List<PullRecord>) receivers;
        adapter.items = this.receivers;
        adapter.notifyDataSetChanged();
        loadingDialog.cancel();
        int count =this.receivers.size();
        // Received count over getMaxStock; for example, 3 receivers and a max stock of 10 give
        // "已领取3/10个".
        received_tv.setText(StrUtils.newBuilder("已领取")
                .append(count).append("/").append(redPackDetail.getMaxStock())
                .append("个").toString());
    }

    @Override
    public void fillUserInfo(){
        if(redPackDetail != null){
            Glide.with(this).load(redPackDetail.getAvatar()).into(headIv);
            phoneTv.setText(redPackDetail.getNickName());
            // The total is forced to two decimal places before display, so a total of 5 becomes
            // "5.00".
            String s = redPackDetail.getTotalMoney().setScale(2).toString();
            // The relative-size span runs from s.length() to s.length()+1, which is the single
            // character right after the amount, drawn at 0.3 of normal size; for "5.00" that is
            // index 4 to 5.
            SpannableStringBuilder money = CommonUtils.applyRelativeSize(StrUtils.appendSuffix(s, "元") ,s.length(), s.length()+1,0.3f);
            moneyTv.setText(money);
            // Until onSuccess has stored a list, receivers is null and the label shows zero
            // received against the max stock.
            if(receivers == null){
                received_tv.setText(StrUtils.newBuilder("已领取0/")
                        .append(redPackDetail.getMaxStock())
                        .append("个").toString());
            }else{
                received_tv.setText(StrUtils.newBuilder("已领取")
                                .append(receivers.size()).append("/")
                                .append(redPackDetail.getMaxStock())
                                .append("个").toString());
            }

        }
    }
}
