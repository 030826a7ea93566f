// Stand-in for PictureSelector (com.luck.picture.lib.config.PictureMimeType): the kinds of media the picker offers.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
