// Stand-in for an R8-merged static helper bag (obfuscated e.g.b.c.g.k_2): coloured and resized text spans
// and a network check.
package e.g.b.c.g;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

public final class k_2 {

    private k_2() {
    }

    /** text with [start, end) drawn in color. */
    public static SpannableStringBuilder b(CharSequence text, int start, int end, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /** text with [start, end) scaled by proportion. */
    public static SpannableStringBuilder f(CharSequence text, int start, int end, float proportion) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new RelativeSizeSpan(proportion), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /** text with every occurrence of each keyword drawn in color. */
    public static SpannableStringBuilder I(CharSequence text, int color, String... keywords) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        String plain = text.toString();
        for (String keyword : keywords) {
            if (keyword == null || keyword.isEmpty()) {
                continue;
            }
            for (int at = plain.indexOf(keyword); at >= 0; at = plain.indexOf(keyword, at + keyword.length())) {
                builder.setSpan(new ForegroundColorSpan(color), at, at + keyword.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /** Whether a network connection is up. */
    @SuppressWarnings("deprecation")
    public static boolean Y(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
