package app.helper;

import android.app.Activity;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

/**
 * Passes an activity's picture-picker result (request code 188, RESULT_OK) on as the event
 * IMAGE_SELECTED_SUCCESS with the picked LocalMedia list, to whatever on that screen opened the picker.
 */
public class ActivityResultHelper {

    public static void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 188 && resultCode == Activity.RESULT_OK && data != null) {
            EventBus.getDefault().post(new EventMessage("IMAGE_SELECTED_SUCCESS", data.getSerializableExtra("extra_result_media")));
        }
    }
}
