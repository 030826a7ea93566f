package app.ui.dialog;

import android.app.Activity;

import com.fenberel.android.darenbang.R;
import com.jojo.android.zxlib.base.BaseApplication;

import app.kit.android.base.ui.BaseDialog;
import common.util.CommonUtils;

/**
 * Explains the bond before a bond recharge. "不再提示" stores SP_BOND_MONEY_SHOW = false, which the
 * recharge screen reads before showing it; "我知道了" only closes it.
 */
public class BondTipDialog extends BaseDialog {

    public BondTipDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_bond_tip;
    }

    @Override
    public void init() {
        findViewById(R.id.bond_tip_never_tv).setOnClickListener(v -> {
            CommonUtils.putSp(BaseApplication.appContext, "SP_BOND_MONEY_SHOW", false);
            dismiss();
        });
        findViewById(R.id.bond_tip_ok_tv).setOnClickListener(v -> dismiss());
    }
}
