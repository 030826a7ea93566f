/*
 * Coordinates sharing through one lazily created instance. Each share style asks PosterFactory for
 * a poster of the poster link and saves it after a storage-permission request. It also copies the
 * invite text to the clipboard and tracks the style number through SharePresenterHelper. The
 * helper's listener callbacks do nothing here.
 */
package app.helper;

import android.app.Activity;

import com.jojo.android.zxlib.base.BaseApplication;
import com.fenberel.android.darenbang.App;

import app.api.share.SharePresenterHelper;
import app.api.share.SharePresenterListener;
import common.util.CommonUtils;
import app.util.StrUtils;

/***********
 * 分享逻辑
 ****************/
public class SharePresenter implements SharePresenterListener {

    public static SharePresenter instance;
    public SharePresenterHelper presenter = new SharePresenterHelper(this);

    /**
     * The lazy creation is not synchronised, so it must only be reached from one thread, or two
     * instances can be created.
     */
    public static SharePresenter getInstance() {
        if (instance == null) {
            instance = new SharePresenter();
        }
        return instance;
    }

    public void shareStyleTwo(final Activity activity, int style) {
        //保存图片
        PosterFactory.createPosterAsync(activity, buildInviteUrl(2), style, new PermissionSaveCallback(this, activity));
        // Copying and tracking run at once, before the poster is ready, so they happen even when
        // the poster or permission fails.
        copyInviteText();
        presenter.track(2);
    }

    @Override
    public void onSuccess(Object result) {

    }

    @Override
    public void onError(int code, String msg) {

    }

    @Override
    public void onComplete() {

    }

    public void shareStyleOne(Activity activity, int style) {
        PosterFactory.createPosterAsync(activity, buildInviteUrl(2), style, new PermissionSaveCallback(this, activity));
        copyInviteText();
        presenter.track(1);
    }

    public void shareStyleThree(Activity activity, int style) {
        // Style three differs from the other two only by saving through PermissionSaveAltCallback.
        PosterFactory.createPosterAsync(activity, buildInviteUrl(2), style, new PermissionSaveAltCallback(this, activity));
        copyInviteText();
        presenter.track(3);
    }

    /**
     * Action 1 selects the invite base and any other value selects the poster base; a null base
     * falls back to a fixed host, and a user id of 42 appends "/42".
     */
    public String buildInviteUrl(int action) {
        if (action == 1) {
            return (ShareConfig.inviteBaseUrl != null ? ShareConfig.inviteBaseUrl : "http://download.example:8888") + "/" + App.userInfo.getId();
        } else {
            return (ShareConfig.posterBaseUrl != null ? ShareConfig.posterBaseUrl : "http://download.example:8888") + "/" + App.userInfo.getId();
        }
    }

    public final void copyInviteText() {
        // The clipboard text always uses the invite link (action 1), not the poster link.
        CommonUtils.copyToClipboard(BaseApplication.appContext, StrUtils.newBuilder("【赏帮赚】帮人忙，赚赏金！就来赏帮赚，复制链接，去浏览器中打开↓↓↓\n").append(buildInviteUrl(1)).toString());
    }


}
