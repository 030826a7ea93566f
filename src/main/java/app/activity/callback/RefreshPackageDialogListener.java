/*
 * Confirms the purchase of a refresh package from RefreshPackageActivity. When which is 2, it gets
 * the activity's presenter, shows its loading view and, on the main thread, subscribes a
 * RefreshPackageObserver to TaskApi.buyFlush for the chosen item's id. In every case it then
 * dismisses the activity's alertDialog.
 */
package app.activity.callback;

import android.app.Dialog;

import com.jojo.android.zxlib.base.BaseActivity;
import com.zx.core.code.activity.RefreshPackageActivity;
import app.entity.FlushItem;
import app.api.TaskApi;
import app.main.core.code.presenter.refresh.RefreshPackageObserver;
import app.core.common.module.presenter.refresh.RefreshPackagePresenter;
import app.core.common.module.presenter.refresh.RefreshPackageView;
import app.kit.android.base.ui.BaseDialog;
import app.base.view.BaseView;
import app.util.AppHelper;

public class RefreshPackageDialogListener implements BaseDialog.DialogClickListener {

    public final RefreshPackageActivity activity;
    public final FlushItem packageItem;

    /**
     * Instantiates a new Refresh package dialog listener.
     *
     * @param activity    the activity
     * @param packageItem the package item
     */
    public RefreshPackageDialogListener(RefreshPackageActivity activity,
                                        FlushItem packageItem) {
        this.activity = activity;
        this.packageItem = packageItem;
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        if (which == 2) {
            // Widening to BaseActivity is how the presenter field is reached. The cast to
            // RefreshPackagePresenter assumes the activity holds that presenter type and throws
            // ClassCastException otherwise.
            BaseActivity baseActivity = activity;
            RefreshPackagePresenter presenter = (RefreshPackagePresenter) baseActivity.presenter;
            Integer id = packageItem.getId();
            // isRequesting keeps a second tap from starting another purchase while one is in
            // flight. In that case nothing is sent, but the dialog is still dismissed.
            if (!presenter.isRequesting()) {
                BaseView view = presenter.view;
                if (view != null) {
                    ((RefreshPackageView) view).showLoading();
                }
                AppHelper.subscribeOnMain(((TaskApi) presenter.model).buyFlush(id), new RefreshPackageObserver(presenter));
            }
        }
        // This dismisses activity.alertDialog rather than the dialog argument, so it relies on
        // that field holding the dialog that was clicked.
        activity.alertDialog.dismiss();
    }
}
