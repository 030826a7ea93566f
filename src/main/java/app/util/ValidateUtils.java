package app.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/** Input checks for phone numbers, ID card numbers, real names and passwords. */
public final class ValidateUtils {
  private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
  private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");
  private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fbf·]+$");
  private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
  private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

  private ValidateUtils() {}

  /** An 11-digit mainland mobile number: 1, then 3-9, then nine digits. */
  public static boolean isValidPhone(String text) {
    return text != null && PHONE.matcher(text).matches();
  }

  /** An 18-character resident ID number whose last character matches the ISO 7064 check digit. */
  public static boolean isValidIdCard(String text) {
    if (text == null || !ID_CARD.matcher(text).matches()) {
      return false;
    }
    int sum = 0;
    for (int i = 0; i < 17; i++) {
      sum += (text.charAt(i) - '0') * ID_WEIGHTS[i];
    }
    return Character.toUpperCase(text.charAt(17)) == ID_CHECK[sum % 11];
  }

  /** Chinese characters, optionally joined by the middle dot "·"; empty text passes so typing can start. */
  public static boolean isValidName(String text) {
    return TextUtils.isEmpty(text) || NAME.matcher(text).matches();
  }

  /** The error message for an unacceptable password, or null when it is accepted. */
  public static String checkPassword(String password) {
    if (TextUtils.isEmpty(password)) {
      return "密码不能为空";
    }
    if (password.length() < 6) {
      return "密码长度不能小于6";
    }
    if (password.length() > 23) {
      return "密码长度不能大于23";
    }
    if (!Pattern.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,23}$", password)) {
      return "密码必须包含数字和字母";
    }
    return null;
  }
}
