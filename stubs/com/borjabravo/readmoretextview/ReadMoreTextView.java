// Stand-in for ReadMoreTextView (com.borjabravo.readmoretextview.ReadMoreTextView), which no registry serves: a
// TextView that shows a long text cut to its first 240 characters followed by the collapsed label ("read more");
// tapping the label shows the whole text followed by the expanded label, which collapses it again.
package com.borjabravo.readmoretextview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Cuts text over 240 characters to its start plus a tappable collapsed label and toggles to the
 * full text; the showing flag keeps show()'s own super.setText from resetting fullText.
 */
public class ReadMoreTextView extends TextView {
    private static final int TRIM_LENGTH = 240;
    private static final String ELLIPSIZE = "... ";

    private CharSequence fullText;
    private CharSequence trimCollapsedText = "Read more";
    private CharSequence trimExpandedText = "Read less";
    private boolean expanded;
    private boolean showing;

    public ReadMoreTextView(Context context) {
        super(context);
    }

    /**
     * This stub ignores the library's own XML attributes, such as the trim length and labels,
     * which the library reads.
     */
    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTrimCollapsedText(CharSequence text) {
        trimCollapsedText = text;
        show();
    }

    public void setTrimExpandedText(CharSequence text) {
        trimExpandedText = text;
        show();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (showing) {
            super.setText(text, type);
            return;
        }
        fullText = text;
        expanded = false;
        show();
    }

    private void show() {
        CharSequence text = fullText;
        CharSequence shown;
        if (text == null || text.length() <= TRIM_LENGTH) {
            shown = text;
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            CharSequence label;
            if (expanded) {
                builder.append(text).append(' ');
                label = trimExpandedText;
            } else {
                builder.append(text, 0, TRIM_LENGTH).append(ELLIPSIZE);
                label = trimCollapsedText;
            }
            int start = builder.length();
            builder.append(label);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    expanded = !expanded;
                    show();
                }

                @Override
                public void updateDrawState(TextPaint paint) {
                    paint.setColor(paint.linkColor);
                }
            }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            shown = builder;
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        showing = true;
        try {
            super.setText(shown, BufferType.SPANNABLE);
        } finally {
            showing = false;
        }
    }
}
