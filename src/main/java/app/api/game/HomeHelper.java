package app.api.game;

import app.entity.GameInfo;
import app.presenter.BaseTaskPresenter;
import app.util.UiUtils;
import net.rentarex.HttpObserver;

import java.util.List;

/**
 * Loads the game list of the games page (task/game/list, first page) for its HomeCallback.
 */
public class HomeHelper extends BaseTaskPresenter<HomeCallback> {
    /** No request returned data: the page shows its empty state. */
    public static final int ERRNO_NO_DATA = -6;
    public static final int PAGE_SIZE = 50;

    public HomeHelper(HomeCallback view) {
        super(view);
    }

    public void load() {
        if (model != null) {
            UiUtils.subscribeOnMain(model.getGameList(PAGE_SIZE, 1), new GameListObserver(this));
        }
    }

    /** An empty or null list is reported as ERRNO_NO_DATA; a failure with the server's code. */
    static final class GameListObserver extends HttpObserver<List<GameInfo>> {
        final HomeHelper helper;

        GameListObserver(HomeHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onSuccess2(List<GameInfo> games) {
            HomeCallback view = helper.view;
            if (view == null) {
                return;
            }
            if (games == null || games.isEmpty()) {
                view.onRequestError(ERRNO_NO_DATA, "暂无内容");
            } else {
                view.showGames(games);
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            if (helper.view != null) {
                helper.view.onRequestError(code, msg);
            }
        }
    }
}
