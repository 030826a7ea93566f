// Stand-in for PictureSelector's picker screen (com.luck.picture.lib.PictureSelectorActivity). It shows nothing: it
// returns the preselected media followed by the files offered with PictureSelector.offerFiles, up to the maximum,
// as an ArrayList of LocalMedia under "extra_result_media" (RESULT_OK), or RESULT_CANCELED when fewer than the
// minimum (or none) are picked.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    public static final String EXTRA_RESULT_MEDIA = "extra_result_media";
    static final String EXTRA_MIME_TYPE = "mimeType";
    static final String EXTRA_MAX_SELECT_NUM = "maxSelectNum";
    static final String EXTRA_MIN_SELECT_NUM = "minSelectNum";
    static final String EXTRA_SELECTION_MEDIA = "selectionMedia";

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int max = Math.max(1, intent.getIntExtra(EXTRA_MAX_SELECT_NUM, 9));
        int min = intent.getIntExtra(EXTRA_MIN_SELECT_NUM, 0);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        List<LocalMedia> preselected = (List<LocalMedia>) intent.getSerializableExtra(EXTRA_SELECTION_MEDIA);
        if (preselected != null) {
            for (LocalMedia media : preselected) {
                if (picked.size() < max) {
                    picked.add(media);
                }
            }
        }
        for (File file : PictureSelector.takeOfferedFiles()) {
            if (picked.size() < max && file.isFile()) {
                picked.add(new LocalMedia(file.getAbsolutePath()));
            }
        }
        if (picked.isEmpty() || picked.size() < min) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra(EXTRA_RESULT_MEDIA, picked);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
