/*
 * Builds invitation posters by drawing a QR code of the given content, the current user's invite
 * id and fixed captions over one of three remote background images. createPosterAsync runs
 * createPoster on the RxJava io scheduler, because its Glide submit().get() calls block, and
 * delivers the result to the callback on the main thread. Any failure delivers null instead.
 * createPoster chooses a layout by style 0, 1 or 2. Each layout sizes the canvas to its
 * background, centres text and QR code horizontally, and places them at absolute pixel heights.
 */
package app.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.bumptech.glide.Glide;
import com.king.zxing.util.CodeUtils;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.R;

import app.callback.ResultCallback;
import app.util.AppHelper;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PosterFactory {
    //背景图
    public static final String[] themeUrls = new String[]{
            "http://posters.example/commonImages/qrcode_theme1.png",
            "http://posters.example/commonImages/qrcode_theme2.png",
            "http://posters.example/commonImages/qrcode_theme3.png"};


    /**
     * The callback is called once, with either the poster or null. The subscription is not kept,
     * so the work cannot be cancelled, and it holds the context until it ends.
     */
    public static void createPosterAsync(final Context context, final String content, final int style, final ResultCallback<Bitmap> callback) {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                // For an unknown style createPoster returns null, and RxJava 2 turns a null onNext
                // into a NullPointerException that reaches the error consumer below.
                emitter.onNext(createPoster(context, content, style));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap poster) throws Exception {
                callback.onResult(poster);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Load, encoding and drawing failures all end up as a null result, so callers must
                // check for null.
                callback.onResult(null);
            }
        });
    }

    /**
     * Blocks on Glide loads, which Glide refuses to do on the main thread, so it must run on a
     * background thread; any style outside 0 to 2 returns null.
     */
    public static Bitmap createPoster(Context context, String content, int style) throws Exception {
        Bitmap icon = null;
        Bitmap bmp = null;
        Rect rect1 = null;
        switch (style) {
            case 0:
                Paint paint = new Paint();
                icon = Glide.with(context)
                        .asBitmap().load(R.mipmap.logo).submit().get();
                // Style 0 uses a 600-pixel QR code with the app logo passed to CodeUtils as its
                // overlay.
                Bitmap qrCode = CodeUtils.createQRCode(content, 600, icon);
                Bitmap bitmap = Glide.with(context)
                        .asBitmap().load(themeUrls[0]).submit().get();
                paint.setTextAlign(Paint.Align.CENTER); //文字水平居中绘制
                paint.setStyle(Paint.Style.FILL);//填充
                paint.setColor(context.getResources().getColor(R.color.white)); //设置画笔的颜色
                paint.setAntiAlias(true);//去锯齿
                paint.setStrokeWidth(10);//设置画笔线宽
                paint.setTypeface(Typeface.DEFAULT_BOLD);//字体样式加粗
                paint.setTextSize(60);//设置文字的大小
                // The output takes the background's pixel size, so every fixed y offset below
                // assumes that background's resolution.
                bmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);//按背景图的宽高创建
                Canvas canvas = new Canvas(bmp);//创建画布
                canvas.drawBitmap(bitmap, 0, 0, paint);//绘制背景图
                // With CENTER alignment the x value is the text's midpoint, and y is its baseline.
                canvas.drawText("邀请码:" + App.userInfo.getId(), bmp.getWidth() / 2, 705, paint);//绘制邀请码
                paint.setTypeface(Typeface.DEFAULT);
                paint.setTextSize(39);
                canvas.drawText("新人扫码下载赏帮赚APP赢更多好礼", bmp.getWidth() / 2, 780, paint);//绘制宣传语
                rect1 = new Rect(0, 0, qrCode.getWidth(), qrCode.getHeight()); //源矩形（原图）
                // The destination centres the code: on a 1080-wide background a 600-wide code
                // spans x 240 to 840 and y 930 to 1530.
                canvas.drawBitmap(qrCode, rect1, new Rect(bmp.getWidth() / 2 - qrCode.getWidth() / 2, 930, bmp.getWidth() / 2 + qrCode.getWidth() / 2, 930 + qrCode.getHeight()), paint);
                // Unlike the fixed pixel sizes above, this caption's size comes from
                // AppHelper.spToPxFloat(14).
                paint.setTextSize((int) AppHelper.spToPxFloat(14));
                // The baseline sits 75 pixels below the code, which is 1605 for a 600-pixel code.
                canvas.drawText("（注：请使用浏览器扫码打开）", bmp.getWidth() / 2, 930 + qrCode.getHeight() + 75, paint);
                break;
            case 1:
                Paint paint1 = new Paint();
                icon = Glide.with(context)
                        .asBitmap().load(R.mipmap.logo).submit().get();
                // Style 1 uses a smaller 450-pixel code placed lower, and writes the invite id
                // under the code instead of above it.
                qrCode = CodeUtils.createQRCode(content, 450, icon);
                bitmap = Glide.with(context).asBitmap()
                        .load(themeUrls[1]).submit().get();
                paint1.setTextAlign(Paint.Align.CENTER); //文字水平居中绘制
                paint1.setStyle(Paint.Style.FILL);//填充
                paint1.setColor(context.getResources().getColor(R.color.white)); //设置画笔的颜色
                paint1.setAntiAlias(true);//去锯齿
                paint1.setStrokeWidth(10);//设置画笔线宽
                paint1.setTypeface(Typeface.DEFAULT_BOLD);//字体样式加粗
                paint1.setTextSize(60);//设置文字的大小
                bmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);//按背景图的宽高创建
                canvas = new Canvas(bmp);//创建画布
                canvas.drawBitmap(bitmap, 0, 0, paint1);//绘制背景图
                rect1 = new Rect(0, 0, qrCode.getWidth(), qrCode.getHeight()); //源矩形（原图）
                canvas.drawBitmap(qrCode, rect1, new Rect(bmp.getWidth() / 2 - qrCode.getWidth() / 2, 1185, bmp.getWidth() / 2 + qrCode.getWidth() / 2, 1185 + qrCode.getHeight())
                    , paint1);
                // The text after the code is drawn in pink_46, not the white set earlier.
                paint1.setColor(context.getResources().getColor(R.color.pink_46));
                paint1.setTypeface(Typeface.DEFAULT_BOLD);
                paint1.setTextSize(60);
                // These baselines follow the code height: a 450-pixel code ends at 1635, the id
                // sits at 1710 and the note at 1785.
                canvas.drawText("邀请码:" + App.userInfo.getId(), bmp.getWidth() / 2, 1260 + qrCode.getHeight(), paint1);
                paint1.setTypeface(Typeface.DEFAULT);
                paint1.setTextSize(42);
                canvas.drawText("（注：请使用浏览器扫码打开）", bmp.getWidth() / 2, 1335 + qrCode.getHeight(), paint1);
                break;
            case 2:
                Paint paint2 = new Paint();
                icon = Glide.with(context)
                        .asBitmap().load(R.mipmap.logo).submit().get();
                // Style 2 encodes the QR code with no logo overlay.
                qrCode = CodeUtils.createQRCode(content, 435, null);
                bitmap = Glide.with(context).asBitmap()
                        .load(themeUrls[2]).submit().get();
                paint2.setTextAlign(Paint.Align.CENTER); //文字水平居中绘制
                paint2.setStyle(Paint.Style.FILL);//填充
                paint2.setAntiAlias(true);//去锯齿
                paint2.setStrokeWidth(10);//设置画笔线宽
                paint2.setTypeface(Typeface.DEFAULT_BOLD);//字体样式加粗
                paint2.setTextSize(60);//设置文字的大小
                // Style 2 draws all its text in pink_46 and shows no invite id.
                paint2.setColor(context.getResources().getColor(R.color.pink_46));
                bmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);//按背景图的宽高创建
                canvas = new Canvas(bmp);//创建画布
                canvas.drawBitmap(bitmap, 0, 0, paint2);//绘制背景图
                canvas.drawText(" ", bmp.getWidth() / 2, 1110, paint2);
                rect1 = new Rect(0, 0, qrCode.getWidth(), qrCode.getHeight()); //源矩形（原图）
                canvas.drawBitmap(qrCode, rect1, new Rect(bmp.getWidth() / 2 - qrCode.getWidth() / 2, 1140, bmp.getWidth() / 2 + qrCode.getWidth() / 2, 1140 + qrCode.getHeight())
                        , paint2);//将原图绘制到目标矩形中
                paint2.setTypeface(Typeface.DEFAULT);
                paint2.setTextSize(45);
                // This note is anchored 105 pixels above the canvas bottom instead of to the code,
                // so it follows the background's height.
                canvas.drawText("（注：请使用浏览器扫码打开）", bmp.getWidth() / 2, canvas.getHeight() - 105, paint2);
                break;
        }
        return bmp;
    }
}
