/*
 * Hashes the passwords typed on the set-password and change-password screens and sends them in one
 * request, then tells the view which of the two flows succeeded. setPassword and updatePassword
 * differ only in the flag passed to send, which picks onSuccess or onPasswordUpdated.
 */
package app.presenter;

import java.util.Locale;

import app.presenter.view.SetPasswordView;
import app.util.AppHelper;
import app.util.HashUtils;
import net.rentarex.HttpObserver;

/**
 * Sets or changes the login password (PUT user/updatePassword). The screens pass plain text; the
 * passwords are sent as upper-case MD5, as the account login sends them.
 */
public class SetPasswordPresenter extends BaseTaskPresenter<SetPasswordView> {

    public SetPasswordPresenter(SetPasswordView view) {
        super(view);
    }

    /** First password: oldPassword is null. */
    public void setPassword(String oldPassword, String password) {
        send(oldPassword, password, false);
    }

    public void updatePassword(String oldPassword, String password) {
        send(oldPassword, password, true);
    }

    private void send(String oldPassword, String password, final boolean update) {
        if (model == null) {
            return;
        }
        // A null oldPassword stays null instead of being hashed, which is how a first password is
        // sent; the new password is hashed on every call.
        AppHelper.subscribeOnMain(model.updatePassword(oldPassword == null ? null : hash(oldPassword), hash(password)),
                new HttpObserver<Object>() {
                    @Override
                    public void onSuccess2(Object o) {
                        if (view == null) return;
                        if (update) view.onPasswordUpdated();
                        else view.onSuccess();
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        if (view != null) view.onError(code, errorMsg);
                    }
                });
    }

    private static String hash(String password) {
        // Locale.ROOT keeps the upper-casing the same whatever the device language is; under a
        // Turkish locale, for example, i would otherwise become a dotted capital.
        return HashUtils.hash(password).toUpperCase(Locale.ROOT);
    }
}
