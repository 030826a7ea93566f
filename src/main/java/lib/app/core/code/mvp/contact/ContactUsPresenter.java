/*
 * Requests the customer-service list through the model inherited from AvatarPresenter, subscribing
 * via AppHelper.subscribeOnMain, and passes the list or the error to the view.
 */
package lib.app.core.code.mvp.contact;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

import app.api.AvatarPresenter;
import app.util.AppHelper;
import net.rentarex.HttpObserver;

/** Presenter of the contact-us list: loadContacts gives the customer-service kinds to view.showList. */
public class ContactUsPresenter extends AvatarPresenter<ContactUsView> {

    public ContactUsPresenter(ContactUsView view) {
        super(view);
    }

    public void loadContacts() {
        // Without a model there is no service to call, so the request is skipped and the view gets
        // neither a list nor an error.
        if (model == null) {
            return;
        }
        AppHelper.subscribeOnMain(model.getCustomerServiceList(), new HttpObserver<ArrayList<JSONObject>>() {
            @Override
            public void onSuccess2(ArrayList<JSONObject> list) {
                // The view is read when the response arrives, and if it is null by then the result
                // is dropped.
                if (view != null) {
                    view.showList(list);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (view != null) {
                    view.showError(code, errorMsg);
                }
            }
        });
    }
}
