/*
 * Presenter bound to a DetailView for DetailCallback to report to; onDestroy does nothing.
 */
package app.tips.detail;

public class DetailPresenter extends BasePresenter<DetailView> {

    public DetailPresenter(DetailView view) {
        super(view);
    }

    @Override
    public void onDestroy() {
    }
}
