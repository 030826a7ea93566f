/*
 * Routes clicks in the share popup by comparing the clicked view with the buttons it was built
 * with. Close dismisses the popup, and each style button starts the matching SharePresenter share
 * with the stored poster style. Copy-link copies the invite text, tracks event 4 and shows a
 * toast. Other views are ignored.
 */
package app.helper;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import app.util.AppHelper;

public final class SharePopupClickListener implements View.OnClickListener {
    public final View styleOneButton;
    public final View copyLinkButton;
    public final Activity activity;
    public final View closeView;
    public final View styleTwoButton;
    public final View styleThreeButton;
    public final int style;
    public final PopupWindow popupWindow;

    /**
     * Parameters are in a different order from the fields, so callers must match positions
     * exactly.
     */
    public SharePopupClickListener(View closeView, PopupWindow popupWindow, View styleTwoButton, Activity activity, int style, View styleOneButton, View styleThreeButton, View copyLinkButton) {
        this.closeView = closeView;
        this.popupWindow = popupWindow;
        this.styleTwoButton = styleTwoButton;
        this.activity = activity;
        this.style = style;
        this.styleOneButton = styleOneButton;
        this.styleThreeButton = styleThreeButton;
        this.copyLinkButton = copyLinkButton;
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity, so this listener only acts on these exact instances; if
        // one view fills two roles, the first matching branch wins.
        if (v == closeView) {
            popupWindow.dismiss();
        } else if (v == styleTwoButton) {
            SharePresenter.getInstance().shareStyleTwo(activity, style);
        } else if (v == styleOneButton) {
            SharePresenter.getInstance().shareStyleOne(activity, style);
        } else if (v == styleThreeButton) {
            SharePresenter.getInstance().shareStyleThree(activity, style);
        } else if (v == copyLinkButton) {
            SharePresenter sharePresenter = SharePresenter.getInstance();
            sharePresenter.copyInviteText();
            sharePresenter.presenter.track(4);
            AppHelper.showBottomInfoToast("链接已复制到剪切板，快去分享给小伙伴吧~~");
        }
    }
}
