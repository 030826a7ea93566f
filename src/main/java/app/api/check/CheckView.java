package app.api.check;

import app.base.view.BaseView;
import app.entity.AuditInfo;

import java.util.List;

/**
 * An audit list as CheckPresenter reports to it: page 1 replaces the rows, a later page is added to
 * them; a batch pass reports how many orders passed; a failed request reports its code and message.
 */
public interface CheckView extends BaseView {
    void appendItems(List<AuditInfo> auditInfos);

    void replaceItems(List<AuditInfo> auditInfos);

    void onBatchSuccess(Integer succ);

    void onRequestError(int code, String message);
}
