package com.zx.core.code.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

/**
 * Card of a related task on the task detail page (the superior or the subordinate task): its name
 * on the left and its reward on the right. bind fills it from the task JSON of
 * task/relationTask/{id} ("name", "money").
 */
public class RelationView extends LinearLayout {
    public final TextView nameTv;
    public final TextView moneyTv;

    public RelationView(Context context) {
        this(context, null);
    }

    public RelationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        nameTv = new TextView(context);
        nameTv.setTextSize(14);
        nameTv.setTextColor(0xFF333333);
        nameTv.setSingleLine(true);
        addView(nameTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        moneyTv = new TextView(context);
        moneyTv.setTextSize(14);
        moneyTv.setTextColor(0xFFF04B3C);
        addView(moneyTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** A null task clears the card. The money shows without trailing zeros, e.g. 1.50 as "+1.5元". */
    public void bind(JSONObject task) {
        if (task == null) {
            nameTv.setText("");
            moneyTv.setText("");
            return;
        }
        nameTv.setText(task.getString("name"));
        BigDecimal money = task.getBigDecimal("money");
        moneyTv.setText(money == null ? "" : "+" + money.stripTrailingZeros().toPlainString() + "元");
    }
}
