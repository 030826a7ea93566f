/*
 * Shows newcomer reward tasks in a list, together with a countdown to the end of a seven-day
 * window that starts at account creation. The list is reloaded on every onResume, after a reward
 * claim or reward failure, after an OK result from the strategy or subject screens, on a
 * USER_WX_RESULT event, and once after an error. Each result replaces the shared tasks list that
 * the adapter reads. Row clicks go to onItemClick and child clicks go to handleTaskClick.
 * handleTaskClick claims a completed reward through the presenter, or otherwise opens the screen
 * where the task can be done.
 */
package com.zx.core.code.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;

import com.fenberel.android.darenbang.App;
import com.zx.core.code.adapter.AA_NewcomerWelfareAdapter;
import com.zx.core.code.v2.activity.SubjectActivityV2;

import app.activity.callback.NewcomerCountdownListener;
import modules.app.core.code.constant.RewardStatus;
import app.entity.FreshUserTask;
import app.helper.EventMessage;
import app.helper.SharePresenter;
import app.api.TaskApi;
import com.app.main.core.api.welfare.WelfarePresenter;
import modules.app.core.code.mvp.welfare.WelfareSubscriber;
import com.app.main.core.api.welfare.WelfareView;
import common.util.CommonUtils;
import app.base.BaseRecyclerAdapter;
import lib.base.mvp.BasePresenter;
import app.util.ActivityNavigator;
import app.util.AppHelper;
import app.util.StrUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NewcomerWelfareActivity extends BaseActivity implements WelfareView, BaseRecyclerAdapter.OnItemEventListener {
    @BindView(2131297569)
    public RecyclerView recyclerView;

    @BindView(2131296640)
    public CountdownView countdownView;
    /**
     * The adapter is given this same list object, so onDataLoaded changes it in place instead of
     * assigning a new list.
     */
    public List<FreshUserTask> tasks = new ArrayList<>();
    public AA_NewcomerWelfareAdapter adapter;
    /**
     * Set by the one automatic reload after an error, and cleared by the next successful load.
     */
    private boolean retriedAfterError;

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public int getStatusBarColor() {
        return 2131100140;
    }

    @Override
    public boolean useDefaultTitleBar() {
        return false;
    }

    @Override
    public BasePresenter createPresenter() {
        return new WelfarePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return 2131492955;
    }

    @Override
    public void onInitData() {
    }

    @Override
    public void initView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new AA_NewcomerWelfareAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.items = tasks;

        // 注册时间起 7 天
        long newUserWelfareLeastTime = App.userInfo.getCreateTime().getTime() + 604800000L;
        // The offset above is 7 × 24 × 3600 × 1000 ms. Example: for an account created two days
        // ago, period is about 432000000 ms (five days) and the countdown starts; at eight days it
        // is negative and the else branch runs.
        long period = newUserWelfareLeastTime - System.currentTimeMillis();

        countdownView.setOnCountdownEndListener(new NewcomerCountdownListener(this));
        if (period > 0) {
            countdownView.start(period);
        }else{
            //隐藏倒计时
            countdownView.setVisibility(View.GONE);
            // Marks the window as over for the adapter; onItemClick reads the same flag.
            adapter.loadFinished = true;
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void initListener() {
        // Assumes initView has already created the adapter; otherwise this throws.
        adapter.listener = this;
    }


    @Override
    public void onItemClick(int position, Object item) {
        FreshUserTask task = (FreshUserTask) item;
        // Positions 0 and 1 open fixed screens; any other position does nothing here.
        if (position == 0) {
            //赚钱攻略
            Intent intent = new Intent(this, MakeMoneyStrategyActivity.class);
            // Example: state is 0 only while the reward is incomplete and the window is still
            // open; a completed reward or an ended window passes 1.
            intent.putExtra("state", RewardStatus.getStatusByStatusStr(task.getStatus()) == RewardStatus.UN_COMPLETE && !adapter.loadFinished ? 0 : 1);
            startActivity(intent);
        } else if (position == 1) {
            Intent intent = new Intent(this, SubjectActivityV2.class);
            startActivityForResult(intent, 11);
        }
    }

    //刷新数据
    public void loadData() {
        WelfarePresenter welfarePresenter = (WelfarePresenter) this.presenter;
        Object model = welfarePresenter.model;
        // With no model nothing is requested, so neither onDataLoaded nor onError follows.
        if (model != null) {
            AppHelper.subscribeOnMain(((TaskApi) model).listAllTask(), new WelfareSubscriber(welfarePresenter));
        }
    }


    /**
     * Offline, only a hint is shown and nothing is retried. Online, the list is reloaded once after
     * an error, and again only after data has loaded successfully.
     */
    @Override
    public void onError(int code, String msg) {
        loadingDialog.cancel();
        if (!CommonUtils.isNetworkConnected(this)) {
            AppHelper.showBottomInfoToast("请检查您的网络哦~");
        } else {
            // These three codes still reload, but without a toast; any other code shows the server
            // message.
            if (code != 670 && code != 672 && code != 673) {
                AppHelper.showBottomInfoToast(msg);
            }
            if (!retriedAfterError) {
                retriedAfterError = true;
                loadData();
            }
        }
    }

    public void handleTaskClick(FreshUserTask task) {
        // Types 1 and 5 open screens for a result that onActivityResult handles. Types 2, 3, 4 and
        // 6 claim the reward under their own type once it is complete, and otherwise lead to where
        // the task is done. Any other type does nothing.
        if (task.getType() == 1) {
            //赚钱攻略
            startActivityForResult(new Intent(this, MakeMoneyStrategyActivity.class), 10);
        } else if (task.getType() == 5) {
            Intent intent = new Intent(this, SubjectActivityV2.class);
            startActivityForResult(intent, 11);
        } else if (task.getType() == 2) {
            if (RewardStatus.getStatusByStatusStr(task.getStatus()) == RewardStatus.COMPLETE) {
                ((WelfarePresenter) presenter).receiveReward(2);
            } else {
                SharePresenter.getInstance().shareStyleOne(this, 0);
            }
        } else if (task.getType() == 3) {
            if (RewardStatus.getStatusByStatusStr(task.getStatus()) == RewardStatus.COMPLETE) {
                ((WelfarePresenter) presenter).receiveReward(3);
            } else {
                ActivityNavigator.start(this, MainActivity.class);
                // Asks MainActivity to switch to its fragment at index 1, then posts the LOW hall
                // event; type 6 posts the HIGH event instead.
                EventBus.getDefault().post(new EventMessage("REQUEST_MAIN_SWITCH_FRAGMENT", 1));
                StrUtils.postEvent("REQUEST_HALL_SWITCH_LOW", null, EventBus.getDefault());
            }
        } else if (task.getType() == 6) {
            if (RewardStatus.getStatusByStatusStr(task.getStatus()) == RewardStatus.COMPLETE) {
                ((WelfarePresenter) presenter).receiveReward(6);
            } else {
                ActivityNavigator.start(this, MainActivity.class);
                EventBus.getDefault().post(new EventMessage("REQUEST_MAIN_SWITCH_FRAGMENT", 1));
                StrUtils.postEvent("REQUEST_HALL_SWITCH_HIGH", null, EventBus.getDefault());
            }
        } else if (task.getType()==4) {
            if (RewardStatus.getStatusByStatusStr(task.getStatus()) == RewardStatus.COMPLETE) {
                ((WelfarePresenter) presenter).receiveReward(4);
            } else {
                Intent intent = new Intent(this, WithdrawalActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        }
    }

    @Override
    public void showLoadingWithMessage(String s) {
        loadingDialog.setMessage(s);
        loadingDialog.show();
    }

    @Override
    public void onRewardSuccess() {
        loadingDialog.cancel();
        // Reloads so the claimed task shows its new status.
        loadData();
        AppHelper.showBottomSuccessToast( "领取成功,赶紧去查看哦~");
    }

    @Override
    public void onRewardFail(int code, String message,Integer errCode) {
        loadingDialog.cancel();
        if (!CommonUtils.isNetworkConnected(this)) {
            AppHelper.showBottomInfoToast("请检查您的网络哦~");
        } else {
            // errCode 5 reloads without a toast; other codes show the message first.
            if (errCode != 5) {
                AppHelper.showBottomInfoToast(message);
            }
            loadData();
        }
    }

    @Override
    public void onDataLoaded(List<FreshUserTask> freshUserTaskList) {
        // A successful load re-arms the single automatic retry in onError.
        retriedAfterError = false;
        tasks.clear();
        tasks.addAll(freshUserTaskList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onChildClick(View view, String flag, int position, Object model) {
        handleTaskClick((FreshUserTask) model);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent targetIntent) {
        super.onActivityResult(requestCode, resultCode, targetIntent);
        // Only RESULT_OK triggers a reload; request codes 10 and 11 both reload the same list.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10) {
                loadData();
            } else if (requestCode == 11) {
                loadData();
            }
        }
    }

    @Override
    public void onMsg(EventMessage message) {
        super.onMsg(message);
        if("USER_WX_RESULT".equals(message.type)){
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first display and on each return, and is the only load path at startup
        // because onInitData is empty.
        loadData();
    }


}
