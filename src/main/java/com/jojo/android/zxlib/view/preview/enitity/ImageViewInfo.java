/*
 * Carries one preview image's address and a bounds rectangle across a Parcel, writing the url and
 * then bounds and reading them back in that order.
 */
package com.jojo.android.zxlib.view.preview.enitity;

import android.graphics.Rect;
import android.os.Parcel;

/** A preview image: its address and the on-screen rectangle of the thumbnail it was opened from. */
public class ImageViewInfo implements IPreviewInfo {
  public final String url;
  /**
   * Final, so the creator copies the read rectangle into it instead of replacing it.
   */
  public final Rect bounds = new Rect();

  public ImageViewInfo(String url) {
    this.url = url;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(url);
    dest.writeParcelable(bounds, flags);
  }

  public static final Creator<ImageViewInfo> CREATOR = new Creator<ImageViewInfo>() {
    @Override
    public ImageViewInfo createFromParcel(Parcel in) {
      ImageViewInfo info = new ImageViewInfo(in.readString());
      Rect rect = in.readParcelable(Rect.class.getClassLoader());
      // A null rectangle from the parcel leaves bounds empty.
      if (rect != null) info.bounds.set(rect);
      return info;
    }

    @Override
    public ImageViewInfo[] newArray(int size) {
      return new ImageViewInfo[size];
    }
  };
}
