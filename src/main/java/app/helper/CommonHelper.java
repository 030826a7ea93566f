package app.helper;

import android.text.TextUtils;
import android.widget.EditText;

/** Helpers shared by the task and binding screens. */
public final class CommonHelper {
  private CommonHelper() {}

  /** True when editText is null or holds no text. */
  public static boolean isEditTextEmpty(EditText editText) {
    return editText == null || TextUtils.isEmpty(editText.getText());
  }

  /** The H5 base address that goes with the server host: the release pages only for the release gateway. */
  public static String getBaseUrl() {
    if ("http://gateway.taskapp.example/".equals(ViewUtils.getBaseUrl())) {
      return "https://m.taskapp.example/";
    }
    return "https://testh5.taskapp.example/";
  }
}
