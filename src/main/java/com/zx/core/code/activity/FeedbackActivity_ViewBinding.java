/*
 * Binds the feedback screen's fields and registers debounced click handlers for upload, back, the
 * two text areas and submit. Tapping a text area focuses its edit text and opens the keyboard.
 * Submit checks the input in a fixed order, shows loading, uploads the picked images and leaves
 * the rest to the upload callback. unbind clears the fields and all five listeners, and it can run
 * only once.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jojo.android.zxlib.view.nine.NineGridImageView;
import com.king.zxing.R;
import com.luck.picture.lib.entity.LocalMedia;

import app.oaid.OssManager;
import app.tips.feedback.FeedbackCallback;
import app.tips.feedback.FeedbackPresenter;
import app.tips.feedback.FeedbackView;
import app.util.AppHelper;
import app.base.view.BaseView;
import lib.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity target;

  public View uploadView;

  public View backView;

  public View contentLayoutView;

  public View titleLayoutView;

  public View submitView;

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, 2131296806, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, 2131296795, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, 2131298077, "field 'uploadIv' and method 'onUpload'");
    // castView only checks that the view is an ImageView; the result is not stored, and only the
    // view with its click listener is kept.
    Utils.castView(view, 2131298077, "field 'uploadIv'", ImageView.class);
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // This is the same picker call and request code 8001 as onItemImageClick, so the result
        // reaches the activity's onActivityResult.
        AppHelper.createImagePicker(target, 9).selectionMedia(target.selectedMedia).forResult(8001);
      }
    });
    target.nineGridImageView = Utils.findRequiredViewAsType(source, 2131297357, "field 'nineGridImageView'", NineGridImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, 2131296618, "method 'content_layout'");
    contentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Tapping the surrounding area makes the edit text focusable before asking for focus, then
        // opens the keyboard for that field.
        target.etContent.setFocusable(true);
        target.etContent.requestFocus();
        AppUtils.showKeyboard(target.etContent, target);
      }
    });
    view = Utils.findRequiredView(source, 2131297942, "method 'title_layout'");
    titleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.etTitle.setFocusable(true);
        target.etTitle.requestFocus();
        AppUtils.showKeyboard(target.etTitle, target);
      }
    });
    view = Utils.findRequiredView(source, 2131297815, "method 'submit_tv'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Checks stop at the first failure and show one toast, in this order: empty title, empty
        // content, no image, title over 20 characters, content over 500 characters. For example,
        // an empty title with no images reports only the title.
        boolean valid;
        if (AppHelper.isEmptyText(target.etTitle)) {
          AppUtils.showBottomInfoToast("标题不能为空");
          valid = false;
        } else if (AppHelper.isEmptyText(target.etContent)) {
          AppUtils.showBottomInfoToast("反馈内容不能为空");
          valid = false;
        } else if (target.selectedMedia.size() < 1) {
          AppUtils.showBottomInfoToast("请上传相关截图");
          valid = false;
        } else if (AppHelper.getTextOrNull(target.etTitle).length() > 20) {
          AppUtils.showBottomInfoToast("标题最多只能填写20字");
          valid = false;
        } else if (AppHelper.getTextOrNull(target.etContent).length() > 500) {
          AppUtils.showBottomInfoToast("反馈内容最多只能填写500字");
          valid = false;
        } else {
          valid = true;
        }
        if (valid) {
          // The cast relies on createPresenter returning a FeedbackPresenter for this activity.
          FeedbackPresenter presenter = (FeedbackPresenter) target.presenter;
          String title = AppHelper.getTextOrNull(target.etTitle);
          String content = AppHelper.getTextOrNull(target.etContent);
          List<LocalMedia> media = target.selectedMedia;
          BaseView baseView = presenter.view;
          // When the presenter has no view, the upload still runs but no loading dialog is shown.
          if (baseView != null) {
            ((FeedbackView) baseView).showLoading("图片上传中...");
          }
          // A fresh empty list is handed to the callback along with the title and content.
          ArrayList list = new ArrayList<>();
          // Images are uploaded first; the callback then submits the feedback.
          AppUtils.uploadImages(media, false, OssManager.ImagePathType.FEEDBACK, new FeedbackCallback(presenter, list, title, content));
        }
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etContent = null;
    target.nineGridImageView = null;

    // Each listener is detached before its reference is dropped, so the views stop calling into
    // the unbound activity.
    uploadView.setOnClickListener(null);
    uploadView = null;
    backView.setOnClickListener(null);
    backView = null;
    contentLayoutView.setOnClickListener(null);
    contentLayoutView = null;
    titleLayoutView.setOnClickListener(null);
    titleLayoutView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
