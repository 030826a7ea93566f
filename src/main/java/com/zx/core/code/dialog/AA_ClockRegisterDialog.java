/*
 * Shows a full-width dialog with two ways to pay the fixed registration fee, plus cancel. Either
 * payment choice first closes the dialog and then gives the callback a map with payType and money.
 * Cancel closes the dialog without calling the callback.
 */
package com.zx.core.code.dialog;

import android.app.Activity;
import android.view.WindowManager;

import com.fenberel.android.darenbang.R;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import app.callback.ResultCallback;
import app.kit.android.base.ui.BaseDialog;

/**
 * Registration for tomorrow's clock-in challenge: 1 yuan paid from the task money (payType 1) or
 * the reward balance (payType 2). The choice goes to the callback as {payType, money}.
 */
public class AA_ClockRegisterDialog extends BaseDialog {
    /**
     * The fee is fixed at one yuan and goes into every choice map as money.
     */
    public static final BigDecimal FEE = BigDecimal.ONE;
    public final ResultCallback callback;

    public AA_ClockRegisterDialog(Activity activity, ResultCallback callback) {
        super(activity);
        this.callback = callback;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_clock_register;
    }

    @Override
    public void init() {
        getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        findViewById(R.id.earn_pay_tv).setOnClickListener(v -> choose(1));
        findViewById(R.id.balance_pay_tv).setOnClickListener(v -> choose(2));
        findViewById(R.id.cancel_tv).setOnClickListener(v -> dismiss());
    }

    @SuppressWarnings("unchecked")
    private void choose(int payType) {
        // The dialog is dismissed before the callback runs, so it is already gone when the
        // callback acts on the choice.
        dismiss();
        Map<String, Object> choice = new HashMap<>();
        choice.put("payType", payType);
        choice.put("money", FEE);
        callback.onResult(choice);
    }
}
