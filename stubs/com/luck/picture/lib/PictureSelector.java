// Stand-in for PictureSelector (com.luck.picture.lib.PictureSelector; the served builds lack members the app calls
// and need unserved CameraX). There is no gallery: the picker returns the files a test (or the start command) offered
// with offerFiles; see PictureSelectorActivity.
package com.luck.picture.lib;

import android.app.Activity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PictureSelector {
    private static final List<File> offeredFiles = new ArrayList<>();

    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** mimeType: PictureMimeType.ofImage(). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /** The files the picker picks the next time it opens (in this order, as far as its maximum allows). */
    public static synchronized void offerFiles(File... files) {
        offeredFiles.clear();
        offeredFiles.addAll(Arrays.asList(files));
    }

    /** Hands out the offered files once. */
    static synchronized List<File> takeOfferedFiles() {
        List<File> files = new ArrayList<>(offeredFiles);
        offeredFiles.clear();
        return files;
    }
}
