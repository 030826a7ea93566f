// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which no registry serves.
// A ViewGroup around its content: pulling the content down while it is at its top, past the header height, starts a
// refresh; pulling it up while it is at its end, past the footer height, starts a load-more. The listeners are told,
// and finishRefresh/finishLoadMore put the content back. The short fields (E, O, S, q, n0) are the
// obfuscated names the app's code reaches into.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    /** Part of the finger's travel that moves the content. */
    private static final float DRAG_RATE = 0.5f;
    private static final int REBOUND_MILLIS = 250;

    /** Refresh listener. */
    public OnRefreshListener E;
    private OnRefreshLoadMoreListener loadMoreListener;
    /** Header height in px: pulling further than this refreshes on release. */
    public int O;
    private int footerHeight;
    /** Screen height in px. */
    public int S;
    /** Current state. */
    private RefreshState state = RefreshState.None;
    /** Whether pulling down refreshes. */
    public boolean q = true;
    /** The running move of the content; callers put a placeholder here while an auto refresh waits to start. */
    public ValueAnimator n0;

    private final int touchSlop;
    private float downY;
    private boolean dragging;
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        O = Math.round(100 * density);
        footerHeight = Math.round(60 * density);
        S = context.getResources().getDisplayMetrics().heightPixels;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- listeners -------------------------------------------------------------------------------------------

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        E = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        E = listener;
        loadMoreListener = listener;
        return this;
    }

    /** The current state. */
    public RefreshState getState() {
        return state;
    }

    // ---- finishing -------------------------------------------------------------------------------------------

    @Override
    public RefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing || state == RefreshState.PullDownToRefresh
                || state == RefreshState.ReleaseToRefresh) {
            moveTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading || state == RefreshState.PullUpToLoad
                || state == RefreshState.ReleaseToLoad) {
            moveTo(0);
        }
        return this;
    }

    // ---- refreshing ------------------------------------------------------------------------------------------

    /** Starts a refresh as if the user pulled the header down to the header height and let go. */
    public boolean autoRefresh() {
        return autoRefresh(1f);
    }

    /**
     * Starts a refresh while the layout is idle: the content is pulled down by dragRate header heights, then
     * settles at the header height and the refresh listener is told. A pending placeholder in n0 is dropped.
     */
    public boolean autoRefresh(float dragRate) {
        if (n0 != null && !n0.isStarted()) {
            n0 = null;
        }
        if (state != RefreshState.None || !q) {
            return false;
        }
        state = RefreshState.PullDownToRefresh;
        animateTo(Math.max(O, O * dragRate), new Runnable() {
            @Override
            public void run() {
                state = RefreshState.ReleaseToRefresh;
                release();
            }
        });
        return true;
    }

    private void startRefresh() {
        state = RefreshState.Refreshing;
        animateTo(O, null);
        if (E != null) {
            E.onRefresh(this);
        }
    }

    private void startLoadMore() {
        state = RefreshState.Loading;
        animateTo(-footerHeight, null);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (state == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else if (state == RefreshState.PullDownToRefresh || state == RefreshState.PullUpToLoad) {
            moveTo(0);
        }
    }

    /** Moves the content back to rest; the layout is idle again. */
    private void moveTo(float target) {
        state = RefreshState.None;
        animateTo(target, null);
    }

    private void animateTo(float target, final Runnable then) {
        if (n0 != null) {
            n0.cancel();
        }
        if (offset == target) {
            n0 = null;
            if (then != null) {
                then.run();
            }
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(REBOUND_MILLIS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (n0 == animator) {
                    n0 = null;
                }
                if (!cancelled && then != null) {
                    then.run();
                }
            }
        });
        n0 = animator;
        animator.start();
    }

    private void setOffset(float value) {
        offset = value;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(value);
        }
    }

    // ---- touch -----------------------------------------------------------------------------------------------

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY() - downY);
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return isEnabled();
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (!dragging) {
                    startDragIfPulled(dy);
                }
                if (dragging) {
                    drag(dy);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return dragging;
        }
    }

    private void startDragIfPulled(float dy) {
        if (dragging || !isEnabled() || state != RefreshState.None) {
            return;
        }
        View scrollable = findScrollable(getContent());
        if (dy > touchSlop && q && !canScroll(scrollable, -1)) {
            dragging = true;
            state = RefreshState.PullDownToRefresh;
        } else if (dy < -touchSlop && loadMoreListener != null && !canScroll(scrollable, 1)) {
            dragging = true;
            state = RefreshState.PullUpToLoad;
        }
        if (dragging && n0 != null) {
            n0.cancel();
            n0 = null;
        }
    }

    private void drag(float dy) {
        if (state == RefreshState.PullDownToRefresh || state == RefreshState.ReleaseToRefresh) {
            setOffset(Math.max(0, dy * DRAG_RATE));
            state = offset >= O ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh;
        } else if (state == RefreshState.PullUpToLoad || state == RefreshState.ReleaseToLoad) {
            setOffset(Math.min(0, dy * DRAG_RATE));
            state = -offset >= footerHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad;
        }
    }

    private static boolean canScroll(View view, int direction) {
        return view != null && view.canScrollVertically(direction);
    }

    /** The view that scrolls the content: the content itself or the first scrolling view inside it. */
    private static View findScrollable(View view) {
        if (view == null || view instanceof ScrollingView || view instanceof AbsListView
                || view instanceof ScrollView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null && found.getVisibility() == VISIBLE) {
                    return found;
                }
            }
            return null;
        }
        return view;
    }

    // ---- layout ----------------------------------------------------------------------------------------------

    /** The content: the only child, or the middle one of header, content and footer. */
    private View getContent() {
        int count = getChildCount();
        if (count == 0) {
            return null;
        }
        return getChildAt(count >= 3 ? 1 : 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        maxWidth += getPaddingLeft() + getPaddingRight();
        maxHeight += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(maxWidth, widthMeasureSpec), resolveSize(maxHeight, heightMeasureSpec));
    }

    /**
     * Every visible child is placed at the top-left padding corner, so a header or footer child in
     * this stub sits on top of the content and is not revealed by pulling; SmartRefreshLayout
     * itself places the header above the content and the footer below it, where a pull brings them
     * into view.
     */
    @Override
    protected void onLayout(boolean changed, int left0, int top0, int right0, int bottom0) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
