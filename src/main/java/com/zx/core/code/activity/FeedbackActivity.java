/*
 * Feedback screen where the user enters a title and content and picks up to nine screenshots,
 * which are shown in a nine-grid view. selectedMedia is the shared state. The image picker, opened
 * from a grid tap or from the upload button wired in the binding class, returns to
 * onActivityResult, which replaces the list and redraws the grid. The submit handler in the
 * binding class reads the list and both fields. The presenter then answers through showLoading,
 * onError and onSuccess, which drive the loading dialog.
 */
package com.zx.core.code.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jojo.android.zxlib.view.nine.NineGridImageView;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.qcloud.tim.uikit.R;

import app.tips.feedback.FeedbackView;
import app.tips.feedback.FeedbackPresenter;
import app.util.AppHelper;
import app.util.StrUtils;
import lib.base.mvp.BasePresenter;
import lib.util.AppUtils;
import com.jojo.android.zxlib.view.nine.NineGridImageViewAdapter;
import app.widget.OnItemImageClickListener;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity implements FeedbackView, OnItemImageClickListener {
    @BindView(2131296806)
    public EditText etTitle;
    @BindView(2131296795)
    public EditText etContent;
    @BindView(2131297357)
    public NineGridImageView nineGridImageView;

    /**
     * Current picked images. The picker receives it as its pre-selection, so picking again starts
     * from the existing choice, and the result replaces the list entirely.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return 2131492922;
    }

    @Override
    public void initView() {
        nineGridImageView.setAdapter(new NineGridImageViewAdapter() {
            @Override
            public void onDisplayImage(Context context, ImageView imageView, Object o) {
                LocalMedia localMedia = (LocalMedia) o;
                // Each grid cell builds an image request from the media's local path and hands it
                // to StrUtils.loadImage together with a default image resource.
                StrUtils.loadImage(R.drawable.xui_ic_default_img, Glide.with(context).load(localMedia.getPath()), imageView);
            }
        });
        // Nine matches the limit of 9 passed to the image picker, so the grid can show every
        // picked image.
        nineGridImageView.setMaxSize(9);
        nineGridImageView.setSingleImgSize(AppUtils.dpToPx(30));
        nineGridImageView.setShowStyle(0);
    }

    @Override
    public void initListener() {
        nineGridImageView.setItemImageClickListener(this);
    }

    @Override
    public void onInitData() {

    }

    public void refreshViews() {
        // A copy is passed, so the grid never holds the same list object that clear and addAll
        // later change.
        nineGridImageView.setImagesData(new ArrayList<>(selectedMedia));
    }

    @Override
    public void onError(int actionType, String message) {
        // Both error and success cancel the dialog that showLoading opened, so neither outcome
        // leaves it on screen.
        loadingDialog.cancel();
        AppUtils.showCenterLightLongToast(message);
    }

    @Override
    public BasePresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public void showLoading(String message) {
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 8001 is the request code given to forResult. Any other code, or a cancelled pick, leaves
        // the current list and grid unchanged.
        if (requestCode == 8001 && resultCode == RESULT_OK) {
            selectedMedia.clear();
            selectedMedia.addAll((ArrayList<LocalMedia>) data.getSerializableExtra("extra_result_media"));
            nineGridImageView.setImagesData(new ArrayList<>(selectedMedia));
        }
    }

    @Override
    public void onItemImageClick(ImageView imageView, int index, List list) {
        // Tapping any cell reopens the picker instead of previewing that image; index and list are
        // ignored.
        AppHelper.createImagePicker(this, 9)
                .selectionMedia(selectedMedia)
                .forResult(8001);
    }

    @Override
    public void onSuccess() {
        loadingDialog.cancel();
        AppUtils.showBottomSuccessToast("反馈已提交。");
        // The screen closes only after the success toast, so a failed submit keeps the entered
        // text.
        finish();
    }
}
