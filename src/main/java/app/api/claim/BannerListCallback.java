package app.api.claim;

import com.alibaba.fastjson.JSONObject;

import app.entity.PageResult;
import net.rentarex.HttpObserver;

/**
 * The home banners: the records of the first page, each with type, content, title and banner
 * (the image address). A null page shows no banners.
 */
public class BannerListCallback extends HttpObserver<PageResult<JSONObject>> {
    public final ClaimPresenter presenter;

    public BannerListCallback(ClaimPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(PageResult<JSONObject> page) {
        if (presenter.view != null) {
            presenter.view.showBanners(page == null ? null : page.getRecords());
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.view != null) {
            presenter.view.showError(code, msg);
        }
    }
}
