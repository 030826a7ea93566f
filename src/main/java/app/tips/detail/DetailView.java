/*
 * View contract that shows a UserAccount and also declares onReload.
 */
package app.tips.detail;

import app.base.view.BaseView;
import app.entity.UserAccount;

public interface DetailView extends BaseView {
    void onReload();
    void showDetail(UserAccount userAccount);
}
