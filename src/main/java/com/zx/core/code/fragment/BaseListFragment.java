/*
 * Runs a paged list screen with pull-to-refresh, load-more, a search box and an optional tip line,
 * leaving the adapter, the tip text and the actual request to subclasses. initViews creates the
 * adapter over the shared dataList, builds the dialogs and sets the tip text; bindListeners then
 * registers with EventBus and wires refresh, search and clear actions. Refresh, search and
 * showLoading all reset page to 1 before calling loadData, load-more advances it, and
 * onRequestError ends both indicators and shows a toast. The loading dialog is built in initViews,
 * so onRequestError and showLoading rely on initViews having run first.
 */
package com.zx.core.code.fragment;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jojo.android.zxlib.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zx.core.R;
import com.zx.core.code.dialog.InfoDialog;

import app.feedback.dialog.MessageDialog;
import app.home.helper.ClearSearchListener;
import app.helper.EventMessage;
import app.helper.ViewUtils;
import app.text.DecimalTextWatcher;
import common.util.CommonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import lib.base.BaseFragment;
import app.base.BaseRecyclerAdapter;
import lib.base.mvp.BasePresenter;
import app.base.view.BaseView;
import app.util.AppHelper;
import lib.widget.dialog.LoadingDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 普通列表维护类
 */
public abstract class BaseListFragment<P extends BasePresenter, RA extends BaseRecyclerAdapter, DATA> extends BaseFragment<P> implements OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemEventListener, BaseView {

    //常用组件
    @BindView(R.id.recyclerView)
    public EmptyRecyclerView recyclerView;
    @BindView(R.id.refresh_recyclerView)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tips_tv)
    public TextView tips_tv;
    @BindView(R.id.search_et)
    public EditText search_et;
    @BindView(R.id.search_layout)
    public LinearLayout search_layout;
    @BindView(R.id.layout_empty)
    public View layout_empty;
    @BindView(R.id.content_layout)
    public LinearLayout content_layout;
    @BindView(R.id.clean_iv)
    public ImageView clean_iv;
    @BindView(R.id.header_layout)
    public LinearLayout header_layout;


    /**
     * Filled from createAdapter in initViews; it stays null before that, or if a subclass returns
     * null.
     */
    public RA adapter;
    public MessageDialog tipDialog;
    //加载进度
    public LoadingDialog loadingDialog;

    //分页数量
    public final int pageSize = 25;
    //页码
    public int page = 1;
    //展示的数据集合
    public ArrayList<DATA> dataList = new ArrayList<>();



    /**
     * 创建一个适配器
     *
     * @return Adapter
     */
    public abstract RA createAdapter();

    /**
     * 加载数据
     * size = pageSize
     * start = page
     */
    public abstract void loadData(int size, int start);

    /**
     * 获取TipsText
     */
    public abstract CharSequence getTipsText();


    /**
     * Ends both the refresh and the load-more indicator, since either gesture may have started the
     * failed request.
     */
    @Override
    public void onRequestError(int code, String message) {
        loadingDialog.cancel();
        // A failed later page is asked for again on the next load-more.
        if (smartRefreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.Loading && page > 1) page--;
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // Offline errors always get the network hint and never the server message.
        if (!CommonUtils.isNetworkConnected(getContext())) {
            AppHelper.showBottomInfoToast("请检查网络哦~~");
        } else if (code != -1) {
            AppHelper.showBottomInfoToast(message);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page number is advanced before the request, so after a reset to 1 the next call asks
        // for page 2 with 25 items; onRequestError steps it back when that request fails.
        loadData(pageSize, ++page);
    }

    /**
     * Refresh, the search action and showLoading all restart from page 1 with the same page size.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        loadData(pageSize, page);
    }

    @Override
    public int getLayoutId() {
        return 2131493161;
    }

    /**
     * Undoes the EventBus.register done in bindListeners.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 论是否使用了EventBus 注册时，相应的事件发布必须空实现，否则会crash
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg(EventMessage msg) {
    }

    @Override
    //为View组件绑定事件
    public void bindListeners() {
        EventBus.getDefault().register(this);//EventBus注册事件
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);//刷新监听
        // The listener is only attached if initViews has already created the adapter.
        if (adapter != null) adapter.listener = this;
        //只有输入框有内容时，才展示一键删除按钮
        search_et.addTextChangedListener(new DecimalTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A null or empty text hides the clear icon; INVISIBLE keeps its space in the row,
                // so the layout does not shift.
                if(charSequence==null || charSequence.length()<1)
                    clean_iv.setVisibility(View.INVISIBLE);
                else
                    clean_iv.setVisibility(View.VISIBLE);
            }
        });
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            //当点击搜索键盘上的搜索按钮
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Other editor actions return false, so the keyboard keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    loadData(pageSize, page);//搜索
                    return true;
                }
                return false;
            }
        });
        // ClearSearchListener gets this fragment as its argument.
        clean_iv.setOnClickListener(new ClearSearchListener(this));
    }

    @Override
    //初始化View的数据
    public void initViews() {
        //添加空数据布局
        recyclerView.setEmptyView(layout_empty);
        //设置适配器
        recyclerView.setAdapter(adapter = createAdapter());
        //填充集合
        if (adapter != null) adapter.setData(dataList);
        // onRequestError and showLoading use this dialog without a null check.
        loadingDialog = ViewUtils.createLoadingDialog(getContext());
        //提示对话框
        tipDialog = new MessageDialog(getActivity());
        // The tip dialog gets an empty cancel text and an empty submit text, and a fixed title.
        tipDialog.setContentTextSize(16.0F);
        tipDialog.setCancelText("");
        tipDialog.setSubmitText("");
        tipDialog.setTitleText("提示");
        InfoDialog infoDialog = new InfoDialog(this);
        TextView title_tv = infoDialog.title_tv;
        if (title_tv != null) {
            title_tv.setText("");
        }
        TextView content_tv = infoDialog.content_tv;
        if (content_tv != null) {
            content_tv.setText("");
        }
        infoDialog.setContentGravity(Gravity.CENTER);//居中显示

        //设置TipsText
        CharSequence textTips = getTipsText();
        // TextUtils.isEmpty treats null and "" alike, so a subclass can return either to hide the
        // tip line; GONE also frees its space.
        if (TextUtils.isEmpty(textTips)) {
            tips_tv.setVisibility(View.GONE);
        } else {
            tips_tv.setVisibility(View.VISIBLE);
            tips_tv.setText(textTips);
        }
    }

    /**
     * Showing the loading state also starts a fresh first-page load, so calling it resets page to
     * 1.
     */
    @Override
    public void showLoading(){
        loadingDialog.setMessage("加载中");
        loadingDialog.show();
        page = 1;
        loadData(pageSize, page);
    }
}
