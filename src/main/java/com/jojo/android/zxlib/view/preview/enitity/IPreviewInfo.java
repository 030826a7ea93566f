package com.jojo.android.zxlib.view.preview.enitity;

import android.os.Parcelable;

/** One image of the full-screen preview. */
public interface IPreviewInfo extends Parcelable {
  String getUrl();
}
