/*
 * Reports the dictionary version request's answer to CitySelectPresenter's view, or passes on its
 * failure code and message.
 */
package app.ui.task.presenter;

import net.rentarex.HttpObserver;

/** The area dictionary's version for view.onAreaVersionLoaded; a failure goes to onError. */
public class AreaVersionObserver extends HttpObserver<String> {
    public final CitySelectPresenter presenter;

    public AreaVersionObserver(CitySelectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(String version) {
        if (presenter.view != null) {
            // A null version becomes the empty string, so the view never receives null.
            presenter.view.onAreaVersionLoaded(version == null ? "" : version);
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        // Without a view the failure is dropped silently.
        if (presenter.view != null) {
            presenter.view.onError(code, errorMsg);
        }
    }
}
