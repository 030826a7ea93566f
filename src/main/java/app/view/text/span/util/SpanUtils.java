/*
 * Each method copies text into a new SpannableStringBuilder and sets one span on [start, end), so
 * the input is left untouched and the caller gets a styled copy. The range must lie within the
 * text, or setSpan throws.
 */
package app.view.text.span.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

/** Spans on a range [start, end) of a text. */
public final class SpanUtils {
    private SpanUtils() {}

    public static SpannableStringBuilder setTextColor(CharSequence text, int start, int end, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range out of the
        // span.
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /** The range runs listener when tapped (the TextView needs LinkMovementMethod); its colour is kept. */
    public static SpannableStringBuilder setClickSpan(CharSequence text, int start, int end, final View.OnClickListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super is not called: the default ClickableSpan drawing would apply the link
                // colour and an underline, so only the underline is switched off here and the text
                // keeps its own colour.
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
