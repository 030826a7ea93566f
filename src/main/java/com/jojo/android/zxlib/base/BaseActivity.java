package com.jojo.android.zxlib.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.jojo.android.zxlib.R;

import org.greenrobot.eventbus.EventBus;

import lib.base.mvp.BasePresenter;

/**
 * Activity of the app's screens. onCreate: checkLogin() may end the screen at once; otherwise it
 * runs initParams(), shows getLayoutId(), binds the ButterKnife fields, colours the status bar,
 * wires the title bar's back button (useDefaultTitleBar), creates the presenter, then runs
 * initView(), initListener(), onInitData() and fillUserInfo(). onDestroy runs onRelease() before
 * the presenter is let go.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    public P presenter;
    /** The root view of the screen's layout (set once the layout is shown). */
    public View rootView;

    public abstract int getLayoutId();

    public abstract P createPresenter();

    /** Reads what the screen was started with (intent extras), before its layout is shown. */
    public void initParams() {
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void onInitData() {
    }

    /** Fills the screen's fields from the signed-in user (App.userInfo); runs once the views are set up. */
    public void fillUserInfo() {
    }

    /** (Re)loads the screen's data: once the screen is set up, and again whenever the screen asks. */
    public void loadData() {
    }

    /** Lets go of what the screen holds, when it is destroyed. */
    public void onRelease() {
    }

    /** True when the screen may not be shown (it finishes itself); nothing is set up then. */
    public boolean checkLogin() {
        return false;
    }

    /** The colour resource of the status bar; 0 leaves it as the theme has it. */
    public int getStatusBarColor() {
        return 0;
    }

    /** Whether the status bar takes getStatusBarColor(). */
    public boolean usesStatusBarTint() {
        return true;
    }

    /** Whether the content reaches under a transparent status bar. */
    public boolean useImmersiveStatusBar() {
        return false;
    }

    /** Whether the layout's back button (id back) closes the screen. */
    public boolean useDefaultTitleBar() {
        return false;
    }

    /** Whether the screen gets EventBus events (registered while it lives). */
    public boolean useEventBus() {
        return false;
    }

    /** Whether the title bar's back button (id back) closes the screen. */
    public void setTitleBarEnabled(boolean enabled) {
        View back = findViewById(R.id.back);
        if (back != null) {
            back.setOnClickListener(enabled ? v -> finish() : null);
        }
    }

    /** Dark status bar icons, for a light status bar. */
    public void setLightStatusBar(boolean light) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (checkLogin()) {
            return;
        }
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initParams();
        setContentView(getLayoutId());
        rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        ButterKnife.bind(this);
        initStatusBar();
        if (useDefaultTitleBar()) {
            setTitleBarEnabled(true);
        }
        presenter = createPresenter();
        initView();
        initListener();
        onInitData();
        fillUserInfo();
        loadData();
    }

    private void initStatusBar() {
        Window window = getWindow();
        if (useImmersiveStatusBar()) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (usesStatusBarTint() && getStatusBarColor() != 0) {
            window.setStatusBarColor(ContextCompat.getColor(this, getStatusBarColor()));
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this) && useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        onRelease();
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
