/*
 * Lets the user buy packs of refresh counts and shows how many they own. initView fills a
 * four-column grid from a list that the adapter shares, and it fetches the pack list through the
 * presenter's TaskApi model; showFlushItems then replaces that list's contents in place. Tapping a
 * pack stores its index in adapter.selectedPosition, which the buy button in the view binding
 * reads. After a purchase, a "REQUEST_USER_UPDATE" event is posted, and a later "USER_UPDATE_OK"
 * event refreshes the owned count. The topping button can also be dragged, and a drag suppresses
 * its click.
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

import com.king.zxing.R;
import com.fenberel.android.darenbang.App;

import app.core.common.module.adapter.RefreshPackageAdapter;
import app.entity.FlushItem;
import app.api.TaskApi;
import app.core.common.module.presenter.refresh.RefreshPackageCallback;
import app.core.common.module.presenter.refresh.RefreshPackagePresenter;
import app.core.common.module.presenter.refresh.RefreshPackageView;
import app.helper.EventMessage;
import app.helper.ViewUtils;
import common.util.CommonUtils;
import app.base.BaseRecyclerAdapter;
import lib.base.mvp.BasePresenter;
import app.util.AppHelper;
import app.util.Logger;
import lib.widget.dialog.LoadingDialog;
import app.util.StrUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class RefreshPackageActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemEventListener, RefreshPackageView, View.OnTouchListener {

    @BindView(R.id.num_tv)
    public TextView num_tv;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.depict_tv)
    public TextView depict_tv;
    @BindView(R.id.topping_iv)
    public ImageView topping_iv;

    public boolean moved;
    public float downX, downY;

    /**
     * The adapter holds this same list from initView on, so it is changed in place with clear and
     * addAll; reassigning it would leave the adapter showing the old list.
     */
    public List<FlushItem> items = new ArrayList<>();
    public static final int DEFAULT_POSITION = 0;
    public RefreshPackageAdapter adapter;
    /**
     * Created in initView and used by showLoading, onPurchaseSuccess and onError, so those calls
     * rely on initView having run.
     */
    public LoadingDialog loadingDialog4;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_package;
    }

    @Override
    public BasePresenter createPresenter() {
        return new RefreshPackagePresenter(this);
    }

    @Override
    public void initListener(){
        adapter.listener = this;
        topping_iv.setOnTouchListener(this);
    }

    @Override
    public void initView() {
        //如何使用
        CharSequence textHighligh = CommonUtils.highlight("刷新包购买后不支持退订，请确定后购买。会员每日刷新首次免费，不消耗次数。\n" + "刷新的作用：适用于悬赏主,提高悬赏任务曝光。(若您不是悬赏主,请谨慎购买)", Color.parseColor("#EC343B"),"刷新的作用：");
        depict_tv.setText(textHighligh);

        //刷新价格
        GridLayoutManager layoutManager = new GridLayoutManager(this,4);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RefreshPackageAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.items = items;

        loadingDialog4 = ViewUtils.createLoadingDialog(this);

        RefreshPackagePresenter presenter = (RefreshPackagePresenter)super.presenter;
        Object model = presenter.model;
        // If the presenter has no model, the pack list is never requested and the grid stays
        // empty.
        if(model != null){
            AppHelper.subscribeOnMain(((TaskApi) model).listAllFlush(),new RefreshPackageCallback(presenter));
        }
    }

    @Override
    public void onInitData() {

    }

    public void onRowClick() {

    }

    /**
     * Records the tapped index, then redraws every row rather than only the tapped one.
     */
    public void onItemClick(int position) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position, Object item) {
        FlushItem selectItem = (FlushItem) item;
        onItemClick(position);
    }

    @Override
    public void onChildClick(View view, String action, int position, Object item) {
        FlushItem selectItem = (FlushItem) item;
        onRowClick();
    }

    @Override
    public void onPurchaseSuccess() {
        // Asks for fresh user info. num_tv changes only when onMsg later receives "USER_UPDATE_OK"
        // and calls updateView.
        StrUtils.postEvent("REQUEST_USER_UPDATE", null, EventBus.getDefault());
        loadingDialog4.cancel();
        AppHelper.showCenterSuccessToast("购买成功！");
    }

    @Override
    public void updateView() {
        num_tv.setText(App.userInfo.getPayFlushCount()+"次");
    }

    @Override
    public void onError(int errcode, String error) {
        loadingDialog4.cancel();
        // Error code 1110 shows a toast and then opens the recharge screen; any other code shows
        // the error text in an error toast.
        if(errcode == 1110){
            AppHelper.showBottomInfoToast("余额不足，请充值！");
            AppHelper.openRecharge(this, 2, null,true);
        }else {
            AppHelper.showCenterErrorToast("失败："+error);
        }
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void showFlushItems(ArrayList<FlushItem> flushItems) {
        items.clear();
        items.addAll(flushItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        loadingDialog4.show();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX();
            downY = event.getRawY();

        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            String distance = StrUtils.newBuilder("移动中 X:")
                    .append(Math.abs(event.getRawX() - downX))
                    .append("  Y:")
                    .append(Math.abs(event.getRawY() - downY))
                    .toString();

            Logger.debug(Logger.TAG,distance);

            // 移动超过 10 像素才算拖动，按钮中心跟随手指
            if (Math.abs(event.getRawX() - downX) > 10 || Math.abs(event.getRawY() - downY) > 10) {
                moved = true;
                // event.getX is relative to the view, so this puts the view's horizontal center
                // under the finger. For example, a view at x=100 that is 60 wide, touched at local
                // x=50, moves to 100+50-30=120; getWidth()/2 is integer division.
                float tX = v.getX() + event.getX() - v.getWidth() / 2;

                v.setX(tX);

                // Same centering on the vertical axis, using the view's height.
                float tY = v.getY() + event.getY() - v.getHeight() / 2;
                v.setY(tY);
            }
        }

        if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            Logger.debug(Logger.TAG,"抬起手指");
            // Returning true after a drag consumes the up or cancel event, so the view's own touch
            // handling never gets it and the click listener does not fire; moved is reset so the
            // next gesture starts fresh. A plain tap falls through to false and clicks normally.
            if (moved) {
                Logger.debug(Logger.TAG, "移动后抬起手指");
                moved = false;
                return true;
            }

        }
        return false;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg(EventMessage msg) {
        // Any other message type is ignored.
        if ("USER_UPDATE_OK".equals(msg.type)) {
            updateView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
