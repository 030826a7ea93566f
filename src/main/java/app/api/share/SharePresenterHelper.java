package app.api.share;

import app.api.TaskApi;
import app.util.AppHelper;
import base.converter.ConverterFactory;
import lib.base.mvp.BasePresenter;
import net.rentarex.HttpObserver;
import retrofit2.Converter;

/**
 * Records a share with the server (POST user/addBehavior with shareType): 1, 2 and 3 for the
 * three poster styles, 4 for a copied invite link. The outcome goes to the listener.
 */
public class SharePresenterHelper extends BasePresenter<app.base.view.BaseView, TaskApi> {
    public final SharePresenterListener listener;

    public SharePresenterHelper(SharePresenterListener listener) {
        super(null);
        this.listener = listener;
    }

    @Override
    public Class<TaskApi> apiClass() {
        return TaskApi.class;
    }

    @Override
    public Converter.Factory converterFactory() {
        return new ConverterFactory();
    }

    public void track(int shareType) {
        if (model == null) {
            return;
        }
        AppHelper.subscribeOnMain(model.addShareByType(shareType), new HttpObserver<Object>() {
            @Override
            public void onSuccess2(Object result) {
                listener.onSuccess(result);
                listener.onComplete();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                listener.onError(code, errorMsg);
            }
        });
    }
}
