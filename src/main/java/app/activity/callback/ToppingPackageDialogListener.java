/*
 * Confirms the purchase of a topping package. When which is 2, it gets the activity's
 * ToppingPackagePresenter, shows its loading view and, on the main thread, subscribes a
 * ToppingPackageObserver to TaskApi.buyProp for the chosen VipProduct id. In every case it then
 * dismisses the activity's alertDialog. The steps match RefreshPackageDialogListener apart from
 * the API call and observer.
 */
package app.activity.callback;

import android.app.Dialog;

import com.jojo.android.zxlib.base.BaseActivity;
import com.zx.core.code.activity.ToppingPackageActivity;
import app.entity.VipProduct;
import app.api.TaskApi;
import app.main.core.code.presenter.topping.ToppingPackageObserver;
import app.api.topping.ToppingPackagePresenter;
import app.api.topping.ToppingPackageView;
import app.kit.android.base.ui.BaseDialog;
import app.base.view.BaseView;
import app.util.AppHelper;

/**
 * 置顶套餐确认弹窗事件.
 */
public class ToppingPackageDialogListener implements BaseDialog.DialogClickListener {

    public final ToppingPackageActivity activity;
    public final VipProduct packageItem;

    /**
     * Instantiates a new Topping package dialog listener.
     *
     * @param activity    the activity
     * @param packageItem the package item
     */
    public ToppingPackageDialogListener(ToppingPackageActivity activity, VipProduct packageItem) {
        this.activity = activity;
        this.packageItem = packageItem;
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        if (which == 2) {
            BaseActivity baseActivity = activity;
            ToppingPackagePresenter presenter = (ToppingPackagePresenter) baseActivity.presenter;
            Integer id = packageItem.getId();
            // isRequesting stops a repeated tap from sending a second buyProp while the first is
            // running, and the dialog still closes.
            if (!presenter.isRequesting()) {
                BaseView view = presenter.view;
                // When the presenter's view is already null, the request is sent without a loading
                // indicator.
                if (view != null) {
                    ((ToppingPackageView) view).showLoading();
                }
                AppHelper.subscribeOnMain(((TaskApi) presenter.model).buyProp(id), new ToppingPackageObserver(presenter));
            }
        }
        // The activity's alertDialog is dismissed, not the dialog passed in, so the two must be
        // the same instance for the tapped dialog to close.
        activity.alertDialog.dismiss();
    }
}
