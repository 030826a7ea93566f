/*
 * Second step of an avatar change: the uploaded image's address arrives in onNext. It is then
 * posted, with the signed-in user's id, through the SettingInfoPresenter's model, and the answer
 * goes back to that presenter's view. The Disposable is not kept, and onSubscribe and onComplete
 * do nothing.
 */
package app.api;

import app.core.module.main.api.setting.SettingInfoPresenter;
import app.util.AppHelper;
import app.util.Logger;
import com.fenberel.android.darenbang.App;
import io.reactivex.Observer;
import net.rentarex.HttpObserver;
import io.reactivex.disposables.Disposable;

/**
 * The uploaded avatar's address (from AppHelper.compressImages) is saved as the user's avatar
 * (POST user/updateBaseInfo); a failed upload goes to the screen's onRequestFailed.
 */
public class AvatarUploadCallback implements Observer<String> {
    public final SettingInfoPresenter presenter;

    public AvatarUploadCallback(SettingInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String url) {
        // Stops silently when the screen has detached or the model is not set up. It also stops
        // when no user is signed in, since the request needs App.userInfo's id.
        if (presenter.isDetached() || presenter.model == null || App.userInfo == null) return;
        AppHelper.subscribeOnMain(presenter.model.updateBaseInfo(App.userInfo.getId(), url), new HttpObserver<String>() {
            @Override
            public void onSuccess2(String o) {
                if (presenter.view == null) return;
                AppHelper.showBottomSuccessToast("头像修改成功");
                // The view is told through onWeChatBindSuccess; that is the callback this path
                // uses for a changed avatar.
                presenter.view.onWeChatBindSuccess();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (presenter.view != null) presenter.view.onRequestFailed(code, errorMsg);
            }
        });
    }

    @Override
    public void onError(Throwable e) {
        Logger.error(Logger.TAG, e);
        // An upload error has no server code, so -1 is passed with the exception's message.
        if (presenter.view != null) presenter.view.onRequestFailed(-1, e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
