package app.core.common.module.presenter.refresh;

import java.util.ArrayList;

import app.base.view.BaseView;
import app.entity.FlushItem;

/** The refresh-package screen as its presenter drives it. */
public interface RefreshPackageView extends BaseView {
    void showFlushItems(ArrayList<FlushItem> flushItems);

    void onPurchaseSuccess();

    void updateView();
}
