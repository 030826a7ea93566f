package app.api.game;

import app.base.view.BaseView;
import app.entity.GameInfo;

import java.util.List;

/**
 * The games page as HomeHelper sees it: the games to list, or the error of the load (errno -6 when
 * the server had no games).
 */
public interface HomeCallback extends BaseView {
    void showGames(List<GameInfo> games);

    void onRequestError(int errno, String message);
}
