package app.presenter.oss;

import app.base.view.BaseView;
import app.presenter.BaseTaskPresenter;

/**
 * Gives OssCredentialProvider its TaskApi service for the OSS STS token (user/getUploadImageSTS);
 * the view hears about failed token requests.
 */
public class OssTokenPresenter extends BaseTaskPresenter<BaseView> {

    public OssTokenPresenter(BaseView view) {
        super(view);
    }
}
