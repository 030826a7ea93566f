/*
 * Glide target that copies a loaded bitmap into a new ARGB_8888 bitmap with the watermark resource
 * drawn in its bottom-right corner, inset by 5dp. The new bitmap goes to the callback, and a
 * cleared load sends null.
 */
package app.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenberel.android.darenbang.R;

import app.callback.ResultCallback;

public final class WatermarkTarget extends CustomTarget<Bitmap> {
    public final Context context;
    public final ResultCallback callback;

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // Glide can clear a target after it has loaded, so the callback may receive null even
        // after receiving a bitmap.
        callback.onResult(null);
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        Bitmap mark = BitmapFactory.decodeResource(context.getResources(), R.mipmap.watermark);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 5dp is rounded to the nearest pixel: at density 3 that is 15, so a 100-wide mark on a
        // 1080-wide image starts at x 965.
        int leftStart = width - mark.getWidth() - (int) (5 * context.getResources().getDisplayMetrics().density + 0.5f);//margin 5dp
        int topStart = height - mark.getHeight() - (int) (5 * context.getResources().getDisplayMetrics().density + 0.5f);//margin 5dp
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The source is drawn first so the mark lies on top; a mark larger than the image gets a
        // negative start and is clipped.
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawBitmap(mark, leftStart, topStart, null);
        canvas.save();
        canvas.restore();
        callback.onResult(result);
    }

    public WatermarkTarget(Context context, ResultCallback callback) {
        this.context = context;
        this.callback = callback;
    }



}
