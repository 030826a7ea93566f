package app.presenter.oss;

import app.base.view.BaseView;
import app.presenter.BaseTaskPresenter;

/**
 * Holds the TaskApi for the OSS upload token (getUploadImageSTS); OssCredentialProvider calls it
 * itself and reports failures to the view.
 */
public class OssTokenPresenter extends BaseTaskPresenter<BaseView> {

    public OssTokenPresenter(BaseView view) {
        super(view);
    }
}
