// Stand-in for a Chinese resident ID-card number validator (obfuscated k.b.a.m.h): the 18-character
// number of GB 11643 — 17 digits (6-digit region, 8-digit birth date, 3-digit sequence) and a check
// character from the ISO 7064 MOD 11-2 weighted sum, 'X' standing for 10.
package k.b.a.m;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class h {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CHARS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private h() {
    }

    public static boolean a(String number) {
        if (number == null || number.length() != 18) {
            return false;
        }
        int sum = 0;
        for (int index = 0; index < 17; index++) {
            char ch = number.charAt(index);
            if (ch < '0' || ch > '9') {
                return false;
            }
            sum += (ch - '0') * WEIGHTS[index];
        }
        if (Character.toUpperCase(number.charAt(17)) != CHECK_CHARS[sum % 11]) {
            return false;
        }
        return isPastDate(number.substring(6, 14));
    }

    private static boolean isPastDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        try {
            Date birth = format.parse(yyyyMMdd);
            return birth != null && !birth.after(new Date()) && yyyyMMdd.compareTo("1900") >= 0;
        } catch (ParseException e) {
            return false;
        }
    }
}
