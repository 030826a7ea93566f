/*
 * Presenter bound to a TipsView, the target of PresenterCallback; onDestroy does nothing.
 */
package app.tips.detail;

public class TipsPresenter extends BasePresenter<TipsView> {

    public TipsPresenter(TipsView view) {
        super(view);
    }

    @Override
    public void onDestroy() {
    }
}
