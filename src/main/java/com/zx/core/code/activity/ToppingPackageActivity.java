/*
 * Lists packages of type PropConfigType.TOP in a three-column grid; they are fetched once in
 * initView through the presenter's TaskApi model and delivered back by showPackages. Tapping a
 * package only marks it as the adapter's selected position, while child-view clicks call
 * buyPackage. The presenter reports through showLoading, onRequestError and onBuySuccess, which
 * share loadingDialog6, and refreshCouponNum shows the user's coupon count when a USER_UPDATE_OK
 * event arrives. The refresh icon can be dragged around the screen, with onTouch telling drags
 * apart from taps.
 */
package com.zx.core.code.activity;

import org.greenrobot.eventbus.EventBus;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenberel.android.darenbang.App;

import app.adapter.ToppingPackageAdapter;
import app.api.TaskApi;
import app.api.topping.ToppingPackageListSubscriber;
import app.api.topping.ToppingPackagePresenter;
import app.api.topping.ToppingPackageView;
import app.constant.PropConfigType;
import app.entity.VipProduct;
import app.helper.EventMessage;
import app.helper.ViewUtils;
import app.util.StrUtils;
import common.util.CommonUtils;
import app.base.BaseRecyclerAdapter;
import lib.base.mvp.BasePresenter;
import app.util.AppHelper;
import app.util.Logger;
import lib.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class ToppingPackageActivity extends BaseActivity
        implements BaseRecyclerAdapter.OnItemEventListener, ToppingPackageView, View.OnTouchListener {
    public static final int DEFAULT_VALUE = 0;
    @BindView(2131296672)
    public TextView depict_tv;
    @BindView(2131297569)
    public RecyclerView recyclerView;
    @BindView(2131297578)
    public ImageView refresh_iv;

    @BindView(2131297397)
    public TextView num_tv;

    public ToppingPackageAdapter adapter;
    /**
     * Its own dialog, built in initView and separate from the base class's; onRequestError and
     * onBuySuccess cancel it.
     */
    public LoadingDialog loadingDialog6;
    public List<VipProduct> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return 2131493028;
    }

    @Override
    public void onItemClick(int adapterPosition, Object dataBean) {
        VipProduct vipProduct = (VipProduct) dataBean;

        // Delegates to the int overload; the product itself is not used.
        onItemClick(adapterPosition);
    }

    @Override
    public void initView() {
        // The two listed phrases are drawn in red inside the notice text.
        depict_tv.setText(CommonUtils.highlight("1、置顶包仅年卡会员才能购买；\n2、置顶包购买后不支持退订，请确认后购买。" +
                "\n\n置顶的作用：适用于悬赏主，提高悬赏任务曝光。（若您不是悬赏主， 请谨慎购买）", Color.parseColor("#EC343B"), "仅年卡会员才能购买", "置顶的作用："));

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        adapter = new ToppingPackageAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.items = items;

        // 初始化加载数据框
        loadingDialog6 = ViewUtils.createLoadingDialog(this);

        ToppingPackagePresenter toppingPresenter = (ToppingPackagePresenter) presenter;
        // The model is held as Object and cast to TaskApi; with no model the request is skipped
        // and the grid stays empty.
        Object api = toppingPresenter.model;
        if (api != null) {
            AppHelper.subscribeOnMain(((TaskApi) api).listAllVipProps(PropConfigType.TOP),
                    new ToppingPackageListSubscriber(toppingPresenter));
        }
    }

    @Override
    public void initListener() {
        adapter.listener = this;
        refresh_iv.setOnTouchListener(this);
    }

    @Override
    public void onInitData() {
    }

    @Override
    public void refreshCouponNum() {
        // Appends an hour unit to the coupon count from App.userInfo.
        num_tv.setText(App.userInfo.getCouponNum() + "小时");
    }

    @Override
    public void onRequestError(int code, String errorMessage) {
        loadingDialog6.cancel();
        // 1110 is handled as insufficient balance, with a toast followed by opening the recharge
        // screen; any other code shows the message with a failure prefix.
        if (code == 1110) {
            AppHelper.showBottomInfoToast("余额不足，请充值！");
            AppHelper.openRecharge(
                    this, 2, null, true);
        } else {
            AppHelper.showCenterErrorToast("失败：" + errorMessage);
        }
    }

    @Override
    public void showLoading() {
        loadingDialog6.show();
    }

    @Override
    public void onChildClick(View view, String name, int adapterPosition, Object dataBean) {
        VipProduct vipProduct = (VipProduct) dataBean;
        buyPackage();
    }

    public void buyPackage() {

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    public void onItemClick(int position) {
        // The adapter keeps a single selected index, and a full redraw lets both the old and the
        // new cell update.
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg(EventMessage msg) {

        // Only USER_UPDATE_OK is handled here; onBuySuccess posts REQUEST_USER_UPDATE on the same
        // bus.
        if ("USER_UPDATE_OK".equals(msg.type)) {
            refreshCouponNum();
        }
    }

    public float downX;
    public float downY;
    /**
     * Set once a move passes the threshold, it decides whether the finger lift is consumed.
     */
    public boolean dragged;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Raw screen coordinates are stored so the distance check is unaffected by the view
            // moving under the finger.
            downX = event.getRawX();
            downY = event.getRawY();
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            String str = StrUtils.newBuilder("移动中 X:")
                    .append(Math.abs(event.getRawX() - downX)).append("  Y:")
                    .append(Math.abs(event.getRawY() - downY)).toString();
            Logger.debug(Logger.TAG, str);

            // Movement over 10 pixels on either axis counts as a drag, e.g. a touch down at
            // (100,100) that moves to (105,112) drags, since the Y gap is 12.
            if (Math.abs(event.getRawX() - downX) > 10 || Math.abs(event.getRawY() - downY) > 10) {
                dragged = true;
                // 让控件中心跟随手指移动
                v.setX(v.getX() + event.getX() - v.getWidth() / 2);
                v.setY(v.getY() + event.getY() - v.getHeight() / 2);
            }

        }

        if ((event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP)) {
            Logger.debug(Logger.TAG, "抬起手指");
            // Returning true after a drag consumes the lift so the view does not treat the drag as
            // a click; a lift with no drag returns false and normal click handling proceeds.
            if (dragged) {
                Logger.debug(Logger.TAG, "移动后抬起手指");
                dragged = false;
                return true;
            }
        }

        return false;
    }


    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showPackages(ArrayList<VipProduct> vipProducts) {
        // Each result replaces the whole list rather than appending to it.
        items.clear();
        items.addAll(vipProducts);
        adapter.notifyDataSetChanged();
    }

    @Override
    public BasePresenter createPresenter() {
        return new ToppingPackagePresenter(this);
    }

    @Override
    public void onBuySuccess() {
        // The user refresh is requested before the dialog closes and the success toast shows.
        StrUtils.postEvent("REQUEST_USER_UPDATE", null, EventBus.getDefault());

        loadingDialog6.cancel();
        AppHelper.showCenterSuccessToast("购买成功！");
    }
}
