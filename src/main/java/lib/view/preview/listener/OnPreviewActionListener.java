package lib.view.preview.listener;

import android.app.Activity;

import com.jojo.android.zxlib.view.preview.enitity.IPreviewInfo;

/** The action of the image preview (a long press on the image): gets the preview screen and the image shown. */
public interface OnPreviewActionListener {
  void onAction(Activity activity, IPreviewInfo info);
}
