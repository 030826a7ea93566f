package app.api.tipoff;

import java.util.List;

import app.base.view.BaseView;
import app.entity.AppealRecord;

/**
 * View of the reports screens: TipOffActivity's callback gets the pending-report prompt (onSuccess), a
 * TipOffFragment gets its list pages and the results of revoking or passing a report. Each implementer
 * overrides its own part.
 */
public interface TipOffView extends BaseView {

    /** The answer of the pending-prompt request ({prosecutionCount}). */
    default void onSuccess(Object resp) {
    }

    /** A later page of reports, to add below the rows shown. */
    default void appendData(List<AppealRecord> data) {
    }

    /** The first page of reports, replacing the rows shown. */
    default void setData(List<AppealRecord> data) {
    }

    default void showDefaultLoading() {
    }

    /** The report's task was passed. */
    default void onPass() {
    }

    /** The report was revoked. */
    default void onCancel() {
    }
}
