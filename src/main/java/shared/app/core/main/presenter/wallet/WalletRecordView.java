package shared.app.core.main.presenter.wallet;

import java.util.List;

import app.base.view.BaseView;
import app.entity.WalletRecord;

/** View of a bill list: page 1 replaces the list (onRecords), a later page is appended (onMoreRecords). */
public interface WalletRecordView extends BaseView {
    void onRecords(List<WalletRecord> list);

    void onMoreRecords(List<WalletRecord> list);

    void onFail(int code, String message);
}
