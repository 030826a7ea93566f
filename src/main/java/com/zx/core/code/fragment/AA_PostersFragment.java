/*
 * Gives each of the three poster tiles a click handler that opens a full-width share popup at the
 * bottom of the screen for that tile's index. The first tile is 0 and the third is 2. The popup's
 * five buttons all share one SharePopupClickListener, which is handed the popup, those buttons,
 * the activity and the style.
 */
package com.zx.core.code.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.fenberel.android.darenbang.R;

import app.helper.SharePopupClickListener;
import lib.base.BaseFragment;
import lib.base.mvp.BasePresenter;

/**
 * The invite posters: one tile per poster theme (PosterFactory styles 0..2); a tile opens the share
 * popup for its theme, whose buttons SharePopupClickListener serves.
 */
public class AA_PostersFragment extends BaseFragment<BasePresenter> {
    /**
     * Tile ids in style order: a tile's position in this array is the style its popup receives.
     */
    public static final int[] POSTER_TILES = {R.id.poster1_tv, R.id.poster2_tv, R.id.poster3_tv};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_posters;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns no presenter; nothing on this screen calls one.
        return null;
    }

    @Override
    public void bindListeners() {
        for (int style = 0; style < POSTER_TILES.length; style++) {
            final int posterStyle = style;
            // posterStyle is a fresh final copy on each pass, since the lambda cannot capture the
            // changing loop variable; the second tile therefore opens style 1.
            getView().findViewById(POSTER_TILES[style]).setOnClickListener(v -> showSharePopup(posterStyle));
        }
    }

    public void showSharePopup(int style) {
        View content = LayoutInflater.from(getActivity()).inflate(R.layout.popup_share_poster, null);
        // The popup is focusable, so it takes input focus and the back key closes it.
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View close = content.findViewById(R.id.share_close_iv);
        View one = content.findViewById(R.id.share_style_one_tv);
        View two = content.findViewById(R.id.share_style_two_tv);
        View three = content.findViewById(R.id.share_style_three_tv);
        View copy = content.findViewById(R.id.share_copy_link_tv);
        SharePopupClickListener listener = new SharePopupClickListener(close, popup, two, getActivity(), style, one, three, copy);
        // The close button, the three style buttons and the copy button all route to the same
        // listener.
        for (View button : new View[]{close, one, two, three, copy}) {
            button.setOnClickListener(listener);
        }
        // Anchored to the fragment's root view and placed at the bottom with no offset.
        popup.showAtLocation(getView(), android.view.Gravity.BOTTOM, 0, 0);
    }
}
