// Stand-in for QMUI 1.x's QMUITabSegment (com.qmuiteam.qmui.widget.QMUITabSegment); only QMUI 2.x is served, where
// the class lives elsewhere with another API. A row of equal-width tabs titled by a ViewPager's page titles: tapping
// a tab shows its page, and the tab of the shown page takes the selected color. Without a ViewPager the tabs are the
// ones added with addTab (shown after notifyDataChanged): tapping one selects it and the tab listeners are told.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import java.util.ArrayList;
import java.util.List;
import androidx.viewpager.widget.ViewPager;

public class QMUITabSegment extends LinearLayout {
    private int normalColor = Color.GRAY;
    private int selectedColor = Color.BLACK;
    private int tabTextSize;
    private ViewPager viewPager;
    private PagerAdapter adapter;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> tabListeners = new ArrayList<>();
    private int selectedIndex = -1;

    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            buildTabs();
        }
    };

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        tabTextSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
    }

    public void setDefaultNormalColor(int color) {
        normalColor = color;
        refreshColors();
    }

    public void setDefaultSelectedColor(int color) {
        selectedColor = color;
        refreshColors();
    }

    /** The tab text size in px. */
    public void setTabTextSize(int size) {
        tabTextSize = size;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        if (adapter != null) {
            adapter.unregisterDataSetObserver(adapterObserver);
        }
        viewPager = pager;
        adapter = pager == null ? null : pager.getAdapter();
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
        }
        if (adapter != null) {
            adapter.registerDataSetObserver(adapterObserver);
        }
        buildTabs();
    }

    /** Adds a tab; the row shows it after notifyDataChanged. */
    public QMUITabSegment addTab(Tab tab) {
        tabs.add(tab);
        return this;
    }

    /** Rebuilds the row from the added tabs. */
    public void notifyDataChanged() {
        buildTabs();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        tabListeners.add(listener);
    }

    /** Selects the tab at index: the listeners hear it as selected (the old one unselected), or reselected. */
    public void selectTab(int index) {
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        int old = selectedIndex;
        select(index);
        for (OnTabSelectedListener listener : new ArrayList<>(tabListeners)) {
            if (old == index) {
                listener.onTabReselected(index);
            } else {
                if (old >= 0) {
                    listener.onTabUnselected(old);
                }
                listener.onTabSelected(index);
            }
        }
    }

    private void buildTabs() {
        removeAllViews();
        int count = adapter != null ? adapter.getCount() : tabs.size();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter != null ? adapter.getPageTitle(i) : tabs.get(i).text;
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(position);
                    } else {
                        selectTab(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        if (viewPager != null) {
            select(viewPager.getCurrentItem());
        } else if (selectedIndex >= 0 && selectedIndex < count) {
            select(selectedIndex);
        }
    }

    private void select(int position) {
        selectedIndex = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        refreshColors();
    }

    private void refreshColors() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTextColor(tab.isSelected() ? selectedColor : normalColor);
        }
    }

    /** A tab of the row: its title. */
    public static class Tab {
        final CharSequence text;

        public Tab(CharSequence text) {
            this.text = text;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int index);

        void onTabUnselected(int index);

        void onTabReselected(int index);

        void onDoubleTap(int index);
    }
}
