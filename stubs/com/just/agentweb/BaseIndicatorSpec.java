// Stand-in for AgentWeb's progress indicator (com.just.agentweb.BaseIndicatorSpec, the type the indicator controller
// holds; the library, com.just.agentweb, is not served by any registry): a thin bar across the top of the web view,
// filled to the page's load progress and hidden when the page has loaded.
package com.just.agentweb;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class BaseIndicatorSpec extends View {

    private final Paint paint = new Paint();
    private int progress;

    public BaseIndicatorSpec(Context context, int color) {
        super(context);
        paint.setColor(color);
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /** progress 0..100; at 100 the bar hides. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        setVisibility(this.progress >= 100 ? GONE : VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
