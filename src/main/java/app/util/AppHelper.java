package app.util;

import org.greenrobot.eventbus.EventBus;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import app.entity.TaskWithSteps;
import app.helper.EventMessage;
import com.zx.core.code.activity.publishtask.PublishActivity;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.jojo.android.zxlib.base.BaseApplication;
import com.jojo.android.zxlib.view.preview.enitity.IPreviewInfo;
import com.jojo.android.zxlib.view.preview.enitity.ImageViewInfo;
import com.liulishuo.filedownloader.IThreadPoolMonitor;
import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.message.MessageSnapshotTaker;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAdapter;
import com.fenberel.android.darenbang.App;
import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.TaskDetailsActivity;
import com.bumptech.glide.Glide;
import com.zx.core.code.activity.ChatActivity;
import com.zx.core.code.activity.RechargeActivity;
import com.zx.core.code.activity.PhoneLoginActivity;
import com.zx.core.code.activity.rule.RuleBiddingActivity;
import com.zx.core.code.activity.rule.RuleOrderActivity;
import com.zx.core.code.activity.rule.RulePublishActivity;
import com.zx.core.code.activity.rule.RulePunishmentActivity;
import com.zx.core.code.activity.rule.RuleReportActivity;
import com.zx.core.code.activity.rule.RuleReputationActivity;
import com.zx.core.code.activity.TaskDetailsActivity;
import com.zx.core.code.activity.WebViewActivity;
import com.zx.core.code.v2.activity.ResultActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import app.DrawableIds;
import app.StyleIds;
import app.callback.ResultCallback;
import common.util.CommonUtils;
import app.entity.Task;
import app.entity.Task2;
import app.entity.Task;
import app.entity.TaskStats;
import app.feedback.ui.ConfirmDialog;
import app.feedback.ui.InputDialog;
import app.helper.AmountWatcher;
import app.helper.BanDialogListener;
import app.helper.PermissionHelper;
import app.helper.TipsCallback;
import app.helper.ViewUtils;
import app.helper.OtherLoginListener;
import app.oaid.LoginConfig;
import base.http.HttpResult;
import app.helper.TipsConfigCallback;
import app.oaid.DeviceIdCallback;
import app.oaid.OaidHelper;
import app.oaid.OssManager;
import app.oaid.TaskConfigCache;
import app.oaid.im.ImLogoutCallback;
import app.oaid.im.ImManager;
import app.mvp.presenter.ConfigPresenter;
import app.util.StrUtils;
import app.text.DecimalTextWatcher;
import app.view.PopupDismissListener;
import app.widget.PopMenuDialog;
import app.wall.AdClickJsRunnable;
import app.wall.ApkDownloadListener;
import app.wall.WebViewNotifyRunnable;
import net.rentarex.HttpObserver;
import net.rentarex.ImageUploadSource;
import net.rentarex.UploadProgressCallback;

import io.reactivex.Observable;
import com.king.zxing.util.CodeUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import java.io.InputStream;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import app.model.VipConfig;
import java.math.BigDecimal;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AppHelper {

    /**
     * Holds the epoch-millisecond time of the last click isRapidClick let through. It starts at 0,
     * so the first call passes for any ordinary window, and one value is shared by every caller in
     * the process.
     */
    public static long lastRapidClickTime;
    @SuppressLint("StaticFieldLeak")
    public static Context toastContext;
    public static String sessionId;
    /**
     * Read only through getAppContext, which throws a NullPointerException carrying its message
     * while this is null; dpToPx, the toast builders, getDrawableById and the other helpers that
     * go through getAppContext all depend on it being assigned first.
     */
    public static Context appContext;
    public static List<? extends Task2> listeners;
    /**
     * Filled by the first getOneDpPixels call and reused afterwards, so it keeps the
     * density-derived value seen at that moment.
     */
    public static Integer oneDpPixelsCache;
    /**
     * Lazily filled by getPrimaryDarkColor from BaseApplication.appContext rather than from
     * appContext; once set it is never refreshed.
     */
    public static Integer primaryDarkColorCache;

    /**
     * The saved "SPUserInfo" entry and App.userInfo are cleared before anything else, so any
     * subscriber that reacts to USER_UPDATE_OK already sees a logged-out state.
     */
    public static void logoutUser() {
        CommonUtils.remove(BaseApplication.appContext, "SPUserInfo");

        App.userInfo = null;
        ImManager imManager = ImManager.getInstance();
        // 3: IM 已处于登出状态
        if (V2TIMManager.getInstance().getLoginStatus() != 3) {
            // The IM logout callback receives the ImManager instance; USER_UPDATE_OK is posted as
            // soon as TUIKit.logout returns, not from inside that callback.
            TUIKit.logout(new ImLogoutCallback(imManager));
        }
        StrUtils.postEvent("USER_UPDATE_OK", null, EventBus.getDefault());
    }

    public static void logoutAndOpenMain(Context context) {
        // logoutUser runs to completion before MainActivity is started, so the new screen is
        // created with App.userInfo already null.
        logoutUser();
        ActivityNavigator.start(context, MainActivity.class);
    }

    /**
     * 判断是否登录，否则打开登录
     *
     * @param ctx 打开一键登录需要Activity实例
     */
    public static boolean checkLogin(Context ctx) {
        // Returns true only when App.userInfo is set. On false the login screen or one-key page is
        // merely opened, not awaited, so callers are expected to drop the action they were about
        // to perform.
        if (App.userInfo == null) {
            UiUtils.showBottomInfoToast("请先登录哦");
            if (LoginConfig.oneKeyLogin) {
                // With one-key login on and a context that is not an Activity, only the toast
                // appears. The method still returns false.
                if (ctx instanceof Activity){
                    AppHelper.showOneKeyLogin((Activity) ctx);
                }
            } else {
                ActivityNavigator.start(ctx, PhoneLoginActivity.class);
            }
            return false;
        }
        return true;
    }

    /**
     * 压缩图片
     */
    public static File compressImage(File file, boolean watermark) throws Exception {
        // Runs five stages in order: a bounds-only decode chooses inSampleSize, the sampled bitmap
        // is round-tripped through PNG bytes, an optional diagonal text watermark is drawn, the
        // result is written as PNG into cacheDir/lubanCacheDir, and Luban compresses that file
        // before it is renamed to a unique name in the same directory. The returned File always
        // lies in that cache directory; the caller's file is only read.
        String filePath = "";
        String extension = "";
        if (file.exists()) {
            filePath = file.getAbsolutePath();
            // A path without a dot makes substring(-1) throw, and that exception leaves the
            // method. A missing file gets ".png" and no decoded bitmap.
            extension = filePath.substring(filePath.lastIndexOf('.'));
        } else {
            extension = ".png";
        }
        //---------------------- 压缩，分辨率 -----------------------
        Bitmap bmp = null;
        // filePath is still "" when the source file does not exist, which skips both decodes; bmp
        // then stays null and so does outBitmap.
        if (filePath != null && !"".equals(filePath)) {
            try {
                File imageFile = new File(filePath);
                if (imageFile.exists() && imageFile.isFile()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // This first decode reads only the bounds and allocates no pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(filePath, options);
                    int imageWidth = options.outWidth;
                    int imageHeight = options.outHeight;
                    // Odd sides are rounded up to even before the ratio is taken. Only the choice
                    // of sample size uses these adjusted numbers.
                    if (imageWidth % 2 == 1) {
                        imageWidth += 1;
                    }
                    if (imageHeight % 2 == 1) {
                        imageHeight += 1;
                    }
                    // 计算宽高较大的一个值
                    int maxSize = Math.max(imageWidth, imageHeight);
                    // 缩放比
                    float scale = (float) Math.min(imageWidth, imageHeight) / maxSize;
                    // inSampleSize depends on the ratio of short side to long side and on the long
                    // side itself. For ratios above 0.5625, images under 1664 px stay at full
                    // size, 2 is used below 4990 and 4 below 10240. A long side of exactly 4990
                    // falls to the last branch: 4990 / 1280 = 3. Example: 3000x4000 has ratio 0.75
                    // and gets 2.
                    int inSampleSize = 1;
                    // 缩放比小于等于1并且大于0.5625
                    if (scale <= 1 && scale > 0.5625) {
                        // 宽高较大的一个值不小于1664时才缩小
                        if (maxSize >= 1664) {
                            if (maxSize >= 1664 && maxSize < 4990) {
                                inSampleSize = 2;
                            } else if (maxSize > 4990 && maxSize < 10240) {
                                inSampleSize = 4;
                            } else {
                                inSampleSize = maxSize / 1280;
                                inSampleSize = inSampleSize == 0 ? 1 : inSampleSize;
                            }
                        }
                    } else if (scale <= 0.5625 && scale > 0.5) {//缩放比小于0.5625并且大于0.5
                        // A 1080x1920 image has a ratio of exactly 0.5625 and lands here: 1920 /
                        // 1280 = 1, so it decodes at full size.
                        inSampleSize = maxSize / 1280;
                        inSampleSize = inSampleSize == 0 ? 1 : inSampleSize;
                    } else {//其余类型图片
                        // maxSize / (1280 / scale) equals the short side / 1280, rounded up. So
                        // 3000x12000 gives ceil(2.34) = 3, while 1080x4000 gives 1.
                        inSampleSize = (int) Math.ceil(maxSize / (1280.0 / scale));
                    }
                    // The decoder rounds a sample size that is not a power of 2 down to one, so 3
                    // samples like 2.
                    options.inSampleSize = inSampleSize;
                    options.inJustDecodeBounds = false;
                    bmp = BitmapFactory.decodeFile(filePath, options);
                }
            } catch (Exception ex) {
                // Any exception from either decode is swallowed and leaves bmp null, so a corrupt
                // image reaches the later stages the same way as a missing one.
                bmp = null;
            }
        }
        //---------------------- 压缩，压缩质量 -----------------------
        Bitmap outBitmap = null;
        // Only a non-empty decoded bitmap takes the PNG round trip. PNG is lossless, so the
        // quality argument 50 has no effect on the bytes produced.
        if (!CommonUtils.isBitmapEmpty(bmp)) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Encoding to PNG and decoding the bytes back gives a new bitmap. The sampled one is
            // recycled once its bytes are copied.
            bmp.compress(Bitmap.CompressFormat.PNG, 50, baos);
            byte[] byts = baos.toByteArray();
            if (!bmp.isRecycled()) {
                bmp.recycle();
            }
            outBitmap = BitmapFactory.decodeByteArray(byts, 0, byts.length);
        }
        //---------------------- 压缩，加水印 -----------------------
        if (watermark) {
            // 获取宽高
            int width = outBitmap.getWidth();
            int height = outBitmap.getHeight();
            // 水印文字大小
            int textSize = width / 7;
            // 创建空白的bitmap
            Bitmap icon = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // 创建canvas
            Canvas canvas = new Canvas(icon);
            // 背景设置透明色
            canvas.drawColor(0);
            // 定义Paint
            Paint paint = new Paint();
            // 设置画笔颜色，并设置半透明
            paint.setColor(0x66AAAAAA);
            paint.setAntiAlias(true);
            // paint字体居左
            paint.setTextAlign(Paint.Align.LEFT);
            // 水印字体大小
            paint.setTextSize(textSize);
            // 开始绘制
            canvas.save();
            // Example: a 1080 by 1920 image gets text size 154 px, and the two copies start at
            // (135, 960) and (360, about 1477) before each is rotated 45 degrees counter-clockwise
            // about its own start point.
            canvas.translate(width / 8, height / 2);
            canvas.rotate(-45);
            canvas.drawText("悬赏示例图", 0, 0, paint);
            canvas.restore();
            canvas.save();
            canvas.translate(width / 3, height / 1.3f);
            canvas.rotate(-45);
            canvas.drawText("悬赏示例图", 0, 0, paint);
            canvas.restore();

            // The original is drawn first and the watermark layer on top of it. Both sources are
            // recycled afterwards, so outBitmap must not be used before it is reassigned below.
            Bitmap newBitmap = Bitmap.createBitmap(outBitmap.getWidth(), outBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas newCanvas = new Canvas(newBitmap);
            newCanvas.drawBitmap(outBitmap, 0, 0, null);
            newCanvas.drawBitmap(icon, 0, 0, null);
            //释放原图
            outBitmap.recycle();
            icon.recycle();

            outBitmap = newBitmap;
        }
        //---------------------- 保存图片 获取压缩文件 -----------------------
        OutputStream os = null;
        // 新建一个文件名, 用于存储压缩后的图片
        String rootDir = UiUtils.getAppContext().getCacheDir() + "/lubanCacheDir";
        // The cache directory comes from UiUtils.getAppContext. The mkdirs result is not checked,
        // so a directory that cannot be created shows up as an IOException from createNewFile,
        // which leaves the method through its throws clause.
        File dir = new File(rootDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // The unary plus turns the millisecond count into a number before it joins the extension,
        // giving e.g. "<millis>.jpg". This intermediate file only feeds Luban.
        String filename = +System.currentTimeMillis() + extension;
        File outFile = new File(dir, filename);
        if (!outFile.exists()) {
            outFile.createNewFile();
        }
        filePath = outFile.getPath();
        try {
            File savedFile = new File(filePath);
            if (!savedFile.exists()) {
                File pf = savedFile.getParentFile();
                if (!pf.exists()) {
                    pf.mkdirs();
                    savedFile.createNewFile();
                }
            }
            // A failure while opening or writing the intermediate file is printed and rethrown to
            // the caller; the finally block still closes the stream and ignores errors from close.
            os = new FileOutputStream(filePath);
            outBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (Exception ex) {
                }
            }
        }
        // The working bitmap is recycled once written, so from here on only the file carries the
        // image into the Luban step.
        if (outBitmap != null && !outBitmap.isRecycled()) {
            outBitmap.recycle();
        }
        // Luban writes into the same cache directory. Its first output file becomes the result and
        // the intermediate is deleted; with no output, the intermediate itself is renamed.
        List<File> files = Luban.with(UiUtils.getAppContext())
                .setTargetDir(dir.getAbsolutePath())
                .load(outFile)
                .get();
        // 新文件名：时间_5位随机字符_随机数+后缀
        StringBuilder nameBuilder = new StringBuilder()
                .append(DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmmssSSS")).append("_");
        Random generator = new Random();
        StringBuffer randomChars = new StringBuffer();
        for (int index = 0; index < 5; index++) {
            randomChars.append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
                    .charAt(generator.nextInt(62)));
        }
        // nextLong can be negative, so the last part may carry a minus sign; a name looks like
        // yyyyMMddHHmmssSSS_k7QpZ_-123456789 followed by the source extension.
        String random = nameBuilder.append(randomChars.toString()).append("_")
                .append(new Random().nextLong()).append(extension).toString();
        File tempFile = new File(dir, random);
        if (files != null && files.size() > 0) {
            // When Luban returns files only the first is used: it is moved to tempFile and the
            // uncompressed intermediate is deleted so it does not stay behind in the cache
            // directory.
            files.get(0).renameTo(tempFile);
            outFile.delete();
        } else {
            outFile.renameTo(tempFile);
        }
        return tempFile;
    }

    /**
     * 打开一键登录授权页
     */
    public static void showOneKeyLogin(Activity activity) {
        e.e.b.a.b();
        // 获取上下文
        Context applicationContext = activity.getApplicationContext();
        Drawable drawable1 = applicationContext.getResources().getDrawable(2131231553);
        Drawable drawable2 = applicationContext.getResources().getDrawable(R.mipmap.logo);
        // 自定义一个文本点击后切换到其他登录界面
        TextView textView = new TextView(applicationContext);
        textView.setText("其它手机号登录");
        textView.setTextColor(Color.parseColor("#018589"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The link text sits 350 dp from the top, centred horizontally. Both custom views are
        // built on the application context.
        rlp.setMargins(0, UiUtils.dpToPx(350), 0, 0);
        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setLayoutParams(rlp);

        ImageView otherModle = new ImageView(applicationContext);
        otherModle.setImageResource(2131558574);
        otherModle.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams rlp2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                UiUtils.dpToPx(100));
        // A full-width bar, 100 dp high, pinned to the bottom.
        rlp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        otherModle.setLayoutParams(rlp2);

        // 授权页界面配置
        com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig.Builder shanYanUIConfig = new com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig.Builder();
        shanYanUIConfig.a = "";
        shanYanUIConfig.b = drawable2;
        shanYanUIConfig.c = 150;
        shanYanUIConfig.d = 20;
        shanYanUIConfig.e = 190;
        shanYanUIConfig.g = 250;
        shanYanUIConfig.h = drawable1;
        shanYanUIConfig.f = "一键登录";
        // The "other phone number" text is registered with OtherLoginListener as its click
        // handler, while the bottom image added later is registered with no listener.
        shanYanUIConfig.addCustomView(textView, false, false, new OtherLoginListener());
        shanYanUIConfig.i = false;
        shanYanUIConfig.j = false;
        shanYanUIConfig.k = 100;
        shanYanUIConfig.A = 0;
        shanYanUIConfig.B = 5;
        shanYanUIConfig.w = 0;
        shanYanUIConfig.y = 0;
        shanYanUIConfig.x = 0;
        shanYanUIConfig.z = 0;

        int textColorDark = Color.parseColor("#292929");
        int textColor = Color.parseColor("#018589");
        shanYanUIConfig.u = textColorDark;
        shanYanUIConfig.v = textColor;
        // 协议名称和地址
        if (i.w.s.T("用户协议") && i.w.s.T("https://agreements.example/html/user_agreement.html")) {
            shanYanUIConfig.q = "用户协议";
            shanYanUIConfig.r = "https://agreements.example/html/user_agreement.html";
        } else {
            shanYanUIConfig.r = "";
            shanYanUIConfig.q = "";
        }
        if (i.w.s.T("隐私政策") && i.w.s.T("https://agreements.example/html/privacy_policy.html")) {
            shanYanUIConfig.s = "隐私政策";
            shanYanUIConfig.t = "https://agreements.example/html/privacy_policy.html";
        } else {
            shanYanUIConfig.t = "";
            shanYanUIConfig.s = "";
        }
        shanYanUIConfig.l = "同意";
        shanYanUIConfig.m = "和";
        shanYanUIConfig.n = "、";
        shanYanUIConfig.o = "";
        shanYanUIConfig.p = "并授权获取本机号码";

        //添加自定义底栏
        shanYanUIConfig.addCustomView(otherModle, false, false, null);
        com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig build = shanYanUIConfig.build();
        // 应用授权页界面配置
        i.w.s.S("UIShanYanTask", "setAuthThemeConfig shanYanUIConfig", build.toString());
        e.e.b.e.h_2 themeManager = e.e.b.e.h_2.a();
        themeManager.f_2 = build;
        themeManager.h = null;
        themeManager.g = null;
        // 拉起授权页
        e.e.b.a.b();
        com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener openListener = new com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener() {};
        com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener loginListener = new com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                // 1000: the carrier page got a token; the result screen logs in with it.
                if (code == 1000) {
                    // The result string is handed over unchanged as the "loginResult" extra of
                    // ResultActivity; any other code is ignored here, with no toast and no
                    // callback to the caller.
                    activity.startActivity(new Intent(activity, ResultActivity.class).putExtra("loginResult", result));
                }
            }
        };
        e.e.b.e.h_2 loginManager = e.e.b.e.h_2.a();
        try {
            i.w.s.S("ProcessShanYanLogger", "openLoginAuth");
            loginManager.k = false;
            loginManager.c = openListener;
            loginManager.d_3 = loginListener;
            if (e.e.b.i.b.f(3, loginManager.l)) {
                e.e.b.h.o_2.a().g();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            i.w.s.n0("ExceptionShanYanTask", "openLoginAuth Exception", ex);
        }
    }

    /**
     * 进入聊天交流窗口
     *
     * @param chatId   聊天会话Id
     * @param title    聊天窗口标题
     * @param jbCmd    进入聊天页面携带的内容
     */
    public static void openChat(Context mContext, String chatId,
                                String title, int entrance, String jbCmd) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1);
        chatInfo.setId(chatId);
        chatInfo.setChatName(title);
        Intent intent = new Intent(mContext, ChatActivity.class);
        intent.putExtra("KEY_CHAT", chatInfo);
        intent.putExtra("KEY_ENTRANCE", entrance);
        intent.putExtra("KEY_EXTRA_DATA", jbCmd);
        mContext.startActivity(intent);
    }

    /**
     * 打开充值页面
     *
     * @param money     充值金额
     */
    public static void openRecharge(Context mActivity, int target, String money, boolean isBack) {
        // money travels as a String, target as an int and isBack as a boolean. No
        // FLAG_ACTIVITY_NEW_TASK is added, so the context passed in should be an Activity.
        Intent intent = new Intent(mActivity, RechargeActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("target", target);
        intent.putExtra("isBack", isBack);
        mActivity.startActivity(intent);
    }

    /**
     * 打开WEB页面
     *
     * @param title     空为不显示
     */
    public static void openWebView(Context mActivity, String url, String title) {
        // A null url throws here, unlike in openExternalUrl.
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // Only a null title hides the title bar; an empty title still shows it.
        if (title == null) {
            intent.putExtra("isShowTitle", false);
        }
        mActivity.startActivity(intent);
    }

    /**
     * 打开H5页面
     */
    public static void openH5WithParams(Activity mActivity, String pageName, Map<String, String> params) {
        // Parameters go after "#/", so they are part of the fragment and read by the page rather
        // than sent to the server. Values are appended as given, in the map's iteration order.
        StringBuilder h5Url = new StringBuilder(getH5BaseUrl() + "#/" + pageName);
        // Example: pageName "pages/rules/req-rules" with {type=a} gives the base URL plus
        // "#/pages/rules/req-rules?type=a". Values are not encoded, so callers must pass values
        // that contain no & or =, or the page reads extra pairs.
        if (params != null && params.keySet().size() > 0) {
            h5Url.append("?");
            for (String key : params.keySet()) {
                h5Url.append(key).append("=").append(params.get(key)).append("&");
            }
            // Removes the trailing '&' left by the loop. This is reached only when at least one
            // pair was added.
            h5Url.deleteCharAt(h5Url.lastIndexOf("&"));
        }
        // A null title means the H5 page opens without the native title bar; the base already
        // starts with https, so openWebView adds no prefix.
        openWebView(mActivity, h5Url.toString(), null);
    }

    /**
     * 查看规则
     */
    public static void openRuleH5(Activity mActivity, String item, String title) {
        // HashMap keeps no fixed order, so type and title may appear in either order in the URL
        // and the page must read them by name.
        Map<String, String> opt = new HashMap<>();
        opt.put("type", item);
        opt.put("title", title);
        openH5WithParams(mActivity, "pages/rules/req-rules", opt);
    }

    /**
     * 展开帮助菜单
     */
    public static void showHelpPopMenu(final Activity mActivity, View anchorView) {
        PopMenuAdapter menuAdapter = new PopMenuAdapter() {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                convertView = super.getView(position, convertView, parent);
                // The row from the adapter must be a RelativeLayout whose first child is a
                // LinearLayout.
                RelativeLayout rl = (RelativeLayout) convertView;
                LinearLayout ll = (LinearLayout) rl.getChildAt(0);
                // Example: at density 2.75 getOneDpPixels is (int)(2.75 + 0.5) = 3, so each row is
                // 90 px tall and the popup sizes passed below are 240 and 750 px.
                ll.getLayoutParams().height = UiUtils.getOneDpPixels() * 30;
                TextView text = convertView.findViewById(R.id.tv_pop_menu);
                text.setGravity(Gravity.CENTER);
                text.setTextSize(12);
                return convertView;
            }
        };
        final PopMenuDialog popMenu = new PopMenuDialog(mActivity, 2, menuAdapter);
        popMenu.setSizeAndListener(UiUtils.getOneDpPixels() * 80, UiUtils.getOneDpPixels() * 250,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                        // Positions follow the order the actions are added to strList below.
                        // Adding, removing or reordering an item needs the matching case here.
                        switch (position) {
                            case 0:
                                ActivityNavigator.start(mActivity, RulePublishActivity.class);
                                break;
                            case 1:
                                ActivityNavigator.start(mActivity, RuleOrderActivity.class);
                                break;
                            case 2:
                                ActivityNavigator.start(mActivity, RuleReportActivity.class);
                                break;
                            case 3:
                                ActivityNavigator.start(mActivity, RulePunishmentActivity.class);
                                break;
                            case 4:
                                ActivityNavigator.start(mActivity, RuleReputationActivity.class);
                                break;
                            case 5:
                                ActivityNavigator.start(mActivity, RuleBiddingActivity.class);
                                break;
                            case 6:
                                openWebView(mActivity, "http://agreements.example/html/optimization_promotion.html", "优化推广");
                                break;
                            case 7:
                                openWebView(mActivity, "http://www.taskhelp.example:81/disclaimer.html", "免责声明");
                                break;
                        }
                        // The popup closes after any item, including positions with no case.
                        popMenu.dialog.dismiss();
                    }
                });

        List<PopMenuAction> strList = new ArrayList<>();

        PopMenuAction action1 = new PopMenuAction();
        action1.setActionName("发布规则");
        strList.add(action1);

        PopMenuAction action2 = new PopMenuAction();
        action2.setActionName("接单规则");
        strList.add(action2);

        PopMenuAction action12 = new PopMenuAction();
        action12.setActionName("举报规则");
        strList.add(action12);

        PopMenuAction action13 = new PopMenuAction();
        action13.setActionName("惩罚规则");
        strList.add(action13);

        PopMenuAction action3 = new PopMenuAction();
        action3.setActionName("信誉规则");
        strList.add(action3);

        PopMenuAction bidding = new PopMenuAction();
        bidding.setActionName("竞价规则");
        strList.add(bidding);

        PopMenuAction action4 = new PopMenuAction();
        action4.setActionName("优化推广");
        strList.add(action4);

        PopMenuAction action5 = new PopMenuAction();
        action5.setActionName("免责声明");
        strList.add(action5);

        // The data is set after the click listener is wired and before show, so the rows exist
        // when the popup appears; the eight actions line up with the eight handled positions 0 to
        // 7.
        menuAdapter.setDataSource(strList);

        popMenu.show(anchorView);
    }

    /**
     * 打开任务编辑页面
     */
    public static void openTaskDetailWithCache(Context uiContext, Integer taskId, ArrayList<Task> taskList) {
        Intent intent = new Intent(uiContext, TaskDetailsActivity.class);
        // Sends mode 1 together with the cached list under "changeCache"; openTaskDetailView sends
        // mode 3 and no list. The ArrayList goes through the Serializable overload of putExtra, so
        // every Task in it must be serializable at runtime.
        intent.putExtra("mode", 1);
        // taskId is sent as a String, and a null taskId becomes "null". openTimerList and
        // openUserInfo send Integers, so each receiving screen must read the matching type.
        intent.putExtra("taskId", taskId + "");
        intent.putExtra("changeCache", taskList);
        uiContext.startActivity(intent);
    }

    /**
     * 创建一个图片选取器
     */
    public static PictureSelectionModel createImagePicker(Activity activity, int maxSelected) {
        // One allowed pick selects mode 1 and any other count selects mode 2. Only images are
        // listed, the camera entry and compression are off, and the model is returned unopened, so
        // the caller still has to launch it and receive the result.
        int selectionMode = (maxSelected == 1 ? 1 : 2);
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(2131821460)
                .maxSelectNum(maxSelected)
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(selectionMode)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(false)
                .isZoomAnim(true)
                .openClickSound(false)
                .enableCrop(false)
                .compress(false)
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高
                .withAspectRatio(16, 9)// 裁剪比例
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .cropCompressQuality(50)// 裁剪压缩质量
                .minimumCompressSize(100);
        return pictureSelectionModel;
    }

    /**
     * 获取对应环境的H5的访问基础地址
     */
    public static String getH5BaseUrl() {
        // The match is exact, trailing slash included. Any other base URL selects the second host.
        if ("http://gateway.taskapp.example/".equals(ViewUtils.getBaseUrl())) {
            return "https://m.taskapp.example/";
        } else {
            return "https://testh5.taskapp.example/";
        }
    }

    /**
     * 获取非空的输入框内容
     */
    public static String getTextOrNull(EditText editText) {
        // Returns null both for a missing view and for empty text, so callers cannot tell the two
        // cases apart.
        return getTextOrDefault(editText, null);
    }

    /**
     * 获取非空的输入框内容
     */
    public static String getTextOrDefault(EditText editText, String defVal) {
        if (editText == null) {
            return defVal;
        }
        // Whitespace counts as content here.
        if (isEmptyText(editText)) {
            return defVal;
        }
        return editText.getText().toString();
    }

    /**
     * Three things count as empty: no view, no Editable, or a zero-length string. A string of
     * spaces is not empty.
     */
    public static boolean isEmptyText(EditText editText) {
        if (editText == null) return true;
        if (editText.getText() == null) return true;
        if (editText.getText().toString().equals("")) return true;
        return false;
    }

    // 根据主题样式获取浮点值
    public static float getThemeFloatAttr(Context context, int id, float defaultValue) {
        // The styled array holds a single attribute, so index 0 is that attribute; defaultValue
        // comes back when the theme does not define it, and recycling in finally returns the array
        // even when reading throws.
        TypedArray a = context.obtainStyledAttributes(new int[]{id});
        try {
            return a.getFloat(0, defaultValue);
        } finally {
            a.recycle();
        }
    }

    // 根据主题样式获取颜色值
    public static int getThemeColor(int colorResId, int defaultColor, Context context) {
        // Same pattern as getThemeFloatAttr, but the argument order differs: attribute id, default
        // colour, then context.
        TypedArray a = context.obtainStyledAttributes(new int[]{colorResId});
        try {
            return a.getColor(0, defaultColor);
        } finally {
            a.recycle();
        }
    }

    // 根据主题属性获取浮点值
    public static float getThemeFloatValue(Context context, int id) {
        TypedValue typedValue = new TypedValue();
        // The boolean result of resolveAttribute is not used; when the attribute is missing, the
        // TypedValue keeps data 0 and getFloat returns 0.0.
        context.getTheme().resolveAttribute(id, typedValue, true);
        return typedValue.getFloat();
    }

    //根据资源ID获取Drawable对象
    public static Drawable getDrawableById(int id) {
        // Goes through getAppContext, so the drawable is resolved against the application theme,
        // not an activity's.
        return getAppContext().getDrawable(id);
    }

    //根据资源ID获取xml中的文本
    public static String getAppString(int id) {
        // Reads BaseApplication.appContext directly instead of getAppContext, so it works while
        // AppHelper.appContext is unset but needs that other field.
        return BaseApplication.appContext.getResources().getString(id);
    }

    public static Drawable getDrawableCompat(Context context, int resId) {
        return context.getResources().getDrawable(resId);
    }

    // dp转像素
    public static int dpToPx(int dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: at density
        // 2.75, 10 dp is 27.5 + 0.5, giving 28 px, and 1 dp gives 3 px.
        return (int) (dp * getAppContext().getResources().getDisplayMetrics().density + 0.5f);
    }


    // 获取Application实例
    public static Context getAppContext() {
        return Objects.requireNonNull(appContext, "请先调用init()方法");
    }

    //根据类型创建不同实现的动画
    public static com.github.ybq.android.spinkit.sprite.Sprite createAnimationByType(com.github.ybq.android.spinkit.Style animationType) {
        com.github.ybq.android.spinkit.sprite.Sprite animationTask;
        // The case numbers follow the declaration order of Style, so adding or reordering
        // constants there changes which sprite each style yields. Ordinals 15 and above return
        // null, which callers must handle.
        switch (animationType.ordinal()) {
            case 0:
                animationTask = new com.github.ybq.android.spinkit.style.RotatingPlane();
                break;
            case 1:
                animationTask = new com.github.ybq.android.spinkit.style.DoubleBounce();
                break;
            case 2:
                animationTask = new com.github.ybq.android.spinkit.style.Wave();
                break;
            case 3:
                animationTask = new com.github.ybq.android.spinkit.style.WanderingCubes();
                break;
            case 4:
                animationTask = new com.github.ybq.android.spinkit.style.Pulse();
                break;
            case 5:
                animationTask = new com.github.ybq.android.spinkit.style.ChasingDots();
                break;
            case 6:
                animationTask = new com.github.ybq.android.spinkit.style.ThreeBounce();
                break;
            case 7:
                animationTask = new com.github.ybq.android.spinkit.style.Circle();
                break;
            case 8:
                animationTask = new com.github.ybq.android.spinkit.style.CubeGrid();
                break;
            case 9:
                animationTask = new com.github.ybq.android.spinkit.style.FadingCircle();
                break;
            case 10:
                animationTask = new com.github.ybq.android.spinkit.style.FoldingCube();
                break;
            case 11:
                animationTask = new com.github.ybq.android.spinkit.style.RotatingCircle();
                break;
            case 12:
                animationTask = new com.github.ybq.android.spinkit.style.MultiplePulse();
                break;
            case 13:
                animationTask = new com.github.ybq.android.spinkit.style.PulseRing();
                break;
            case 14:
                animationTask = new com.github.ybq.android.spinkit.style.MultiplePulseRing();
                break;
            default:
                animationTask = null;
                break;
        }
        return animationTask;
    }

    //创建下载
    public static void enqueueDownloadTask(
            final Activity mActivity,
            final WebView webView,
            final String name,
            final String path,
            final String downloadUrl, final String adid, final String type) {
        e.n.b.c task = new e.n.b.c(downloadUrl, Uri.fromFile(new File(path)), 0, 4096, 16384, 65536, 2000, true, 100, null, name, false, false, null, 1, null);
        // Nothing is returned to the caller; everything needed for the outcome, the web view,
        // type, URL, path, name, activity and ad id, is handed to the ApkDownloadListener set on
        // the task.
        task.q = new ApkDownloadListener(webView, type, downloadUrl, path, name, mActivity, adid);

        // 加入下载队列（已在等待或运行中的任务不重复加入）
        e.n.b.g.h.b dispatcher = e.n.b.e_2.a().a_4;
        dispatcher.h.incrementAndGet();
        synchronized (dispatcher) {
            String log = "enqueueLocked for single task: " + task;
            // The add happens only when all four checks return false, and the whole check-and-add
            // runs inside synchronized(dispatcher), the same lock getDownloadStatus takes while it
            // scans. The sort runs only when the first collection's size changed across the add
            // call.
            if (!dispatcher.c(task)
                    && !dispatcher.d(task, dispatcher.b, null, null)
                    && !dispatcher.d(task, dispatcher.c, null, null)
                    && !dispatcher.d(task, dispatcher.d_3, null, null)) {
                int size = dispatcher.b.size();
                dispatcher.a(task);
                if (size != dispatcher.b.size()) {
                    Collections.sort(dispatcher.b);
                }
            }
        }
        dispatcher.h.decrementAndGet();
    }


    //跳转apk
    public static void downloadOrInstallApk(final Activity activity, final WebView webView,
                                            String uploadFile, String appPageName, String adid, String type, String ad_click) {
        Log.d("pceggs", uploadFile + "--" + appPageName + "--" + type);
        // A null or empty URL stops here with a toast, before any package check or download.
        if (TextUtils.isEmpty(uploadFile)) {
            Toast.makeText(activity, "下载连接异常", Toast.LENGTH_SHORT).show();
            return;
        }

        if (isPackageInstalled(activity, appPageName)) {
            // When the package is installed and ad_click is "1", the app is not launched and
            // control falls through to the download logic below. Otherwise its launch intent is
            // started and the method returns; a package without a launcher activity yields a null
            // intent, startActivity fails, and the catch shows a toast instead.
            if ("1".equals(ad_click)) {

            } else {

                try {
                    Intent intent = activity.getPackageManager().getLaunchIntentForPackage(appPageName);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(activity, "没有安装", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }


        // Example: a URL ending in "/download?id=12345678901234" has no ".apk" in its last
        // segment, so its last ten characters are kept and the name becomes "5678901234.apk"; a
        // segment such as "app.apk" is used as it is.
        int pos = uploadFile.lastIndexOf("/");
        String name = uploadFile.substring(pos + 1);
        if (!name.contains(".apk")) {
            if (name.length() > 10) {
                name = name.substring(name.length() - 10);
            }
            name += ".apk";
        }

        // The APK lands in a fixed subfolder of the external cache directory, and
        // getDownloadStatus is asked about exactly this URL, folder and name, so an earlier task
        // for the same file is recognised.
        String path = activity.getExternalCacheDir() + File.separator + "pceggswall";
        com.liulishuo.okdownload.StatusUtil.Status status = getDownloadStatus(uploadFile, path, name);

        // With ad_click "1" a task is enqueued only when the status is already RUNNING; for any
        // other value it is always enqueued, and enqueueDownloadTask adds nothing when its own
        // checks find the task.
        if ("1".equals(ad_click)) {
            if (status == com.liulishuo.okdownload.StatusUtil.Status.RUNNING) {
                enqueueDownloadTask(activity, webView, name, path, uploadFile, adid, type);
            }
        } else {
            enqueueDownloadTask(activity, webView, name, path, uploadFile, adid, type);

        }


        if (webView != null) {
            // The runnable goes onto the web view's message queue, so it runs on the UI thread
            // after this method returns, even when the method was called from another thread.
            webView.post(new WebViewNotifyRunnable(webView));
        }
    }


    //点击后记录广告
    public static void postAdClick(WebView webView, String adid, int advrtise_click_type, String adsence_position) {

        JSONObject jsonObject = new JSONObject();
        try {
            // The click type is stored under the key "width" and the position under "type", and
            // that object is what AdClickJsRunnable receives; webView must be non-null.
            jsonObject.put("adid", adid);
            jsonObject.put("width", advrtise_click_type);
            jsonObject.put("type", adsence_position);
            Log.d("pceggs", adid + "--" + advrtise_click_type + "--" + adsence_position);
            webView.post(new AdClickJsRunnable(webView, jsonObject));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static com.liulishuo.okdownload.StatusUtil.Status getDownloadStatus(String url, String path, String name) {
        final e.n.b.c originTask = new e.n.b.c.a(url, path, name).a();
        // A COMPLETED answer from getTaskStatus is returned as it is; any other answer is refined
        // by scanning the dispatcher's collections under its lock, where a match turns it into
        // PENDING or RUNNING.
        com.liulishuo.okdownload.StatusUtil.Status status = getTaskStatus(originTask);
        if (status != com.liulishuo.okdownload.StatusUtil.Status.COMPLETED) {
            e.n.b.g.h.b dispatcher = e.n.b.e_2.a().a_4;
            // 是否在等待队列中
            boolean pending = false;
            synchronized (dispatcher) {
                // A match in this first collection gives PENDING and skips the rest; a match in
                // either of the two collections scanned next gives RUNNING. Matching relies on the
                // task's equals method.
                for (e.n.b.g.i.e_2 call : dispatcher.b) {
                    if (call.b.equals(originTask)) {
                        pending = true;
                        break;
                    }
                }
            }
            if (pending) {
                status = com.liulishuo.okdownload.StatusUtil.Status.PENDING;
            } else {
                // 是否在运行队列中
                boolean running = false;
                synchronized (dispatcher) {
                    for (e.n.b.g.i.e_2 call : dispatcher.d_3) {
                        if (call.b.equals(originTask)) {
                            running = true;
                            break;
                        }
                    }
                    if (!running) {
                        for (e.n.b.g.i.e_2 call : dispatcher.c) {
                            if (call.b.equals(originTask)) {
                                running = true;
                                break;
                            }
                        }
                    }
                }
                if (running) {
                    status = com.liulishuo.okdownload.StatusUtil.Status.RUNNING;
                }
            }
        }
        return status;
    }

    public static com.liulishuo.okdownload.StatusUtil.Status getTaskStatus(final e.n.b.c task) {
        // 1. detect from database.
        e.n.b.g.e.h_2 helper = e.n.b.e_2.a().c;
        // Each check returns at once, so their order decides the answer. With a stored record, the
        // record's state and the files on disk decide; without one, two helper checks giving
        // UNKNOWN come first, then an existing target file, then a file name stored for the URL
        // under the parent folder. Anything unmatched ends as UNKNOWN.
        final e.n.b.g.e.c entity = helper.get(task.b);
        final String filename = task.u.a;
        final File parentFile = task.w;
        final File targetFile = task.g();

        if (entity != null) {
            // consider the un-completed entity
            if (!entity.i && entity.e() <= 0) return com.liulishuo.okdownload.StatusUtil.Status.UNKNOWN;

            // A record whose file is the target and exists counts as COMPLETED only when two
            // values read from the record are equal; otherwise the same existing file yields IDLE
            // through the checks that follow.
            if (targetFile != null && targetFile.equals(entity.d()) && targetFile.exists() && entity.f() == entity.e())
                return com.liulishuo.okdownload.StatusUtil.Status.COMPLETED;

            if (filename == null && entity.d() != null && entity.d().exists())
                return com.liulishuo.okdownload.StatusUtil.Status.IDLE;

            if (targetFile != null && targetFile.equals(entity.d()) && targetFile.exists()) {
                return com.liulishuo.okdownload.StatusUtil.Status.IDLE;
            }

        } else {
            if (helper.i() || helper.h(task.b)) return com.liulishuo.okdownload.StatusUtil.Status.UNKNOWN;

            // 2. detect from target path without a uncompleted entity.
            if (targetFile != null && targetFile.exists()) return com.liulishuo.okdownload.StatusUtil.Status.COMPLETED;

            // 3. consider the file name stored for the url under the parent directory.
            final String storedFilename = helper.m(task.c);
            if (storedFilename != null && new File(parentFile, storedFilename).exists()) {
                return com.liulishuo.okdownload.StatusUtil.Status.COMPLETED;
            }
        }


        return com.liulishuo.okdownload.StatusUtil.Status.UNKNOWN;
    }


    public static void fetchOaid(Activity activity, ResultCallback<String> callback) {
        // The cached OaidHelper.oaid is preferred, then the "OAID_VALUE" preference. It is used
        // only on API 29 and above; below that, or when nothing is stored, the device id path runs
        // instead, directly when READ_PHONE_STATE is granted, otherwise after the permission
        // request through DeviceIdCallback. So the callback may run before this returns or later.
        String oaid = "";
        if (!TextUtils.isEmpty(OaidHelper.oaid)) {
            oaid = OaidHelper.oaid;
        } else {
            oaid = (String) CommonUtils.getSp(getAppContext(), "OAID_VALUE", "");
        }
        if (!TextUtils.isEmpty(oaid) && Build.VERSION.SDK_INT >= 29) {
            callback.onResult(oaid);
        } else if (ContextCompat.checkSelfPermission(getAppContext(),
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            callback.onResult(DeviceIdHelper.getDeviceId(activity));
        } else {
            PermissionHelper.requestPermission(activity, new DeviceIdCallback(activity, callback), Manifest.permission.READ_PHONE_STATE);
        }
    }

    public static String getDeviceIdInfo(Context context) {
        String deviceId = "";
        // On API 28 and lower the result is "imei0,imei1,meid"; a missing MEID leaves the trailing
        // comma, as in "A,B,", and a slot whose getImei call returns null is written as the text
        // null. On API 29 and above it is whatever getOaid returns there, the stored "oaid"
        // preference or "".
        if (Build.VERSION.SDK_INT <= 28) {
            // 第一个IMEI 第二个IMEI MEID
            deviceId = getImei(context, 0) + "," + getImei(context, 1) + ",";
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            try {
                // getDeclaredMethod looks only at the runtime class itself, so the method is found
                // only when that exact class declares it; any failure, a missing method or a
                // permission error included, leaves the MEID part empty.
                Method f = tm.getClass().getDeclaredMethod("getMeid");
                String meid = (String) f.invoke(tm);
                deviceId += (meid == null ? "" : meid);
            } catch (Throwable ignored) {

            }
        } else {
            String oaid = getOaid(context);
            deviceId = oaid;
        }
        return deviceId;
    }

    public static String getOaid(Context context) {
        SharedPreferences sp;
        String oaid;
        // Despite the name, API 28 and lower return the telephony device id, which needs
        // READ_PHONE_STATE; a SecurityException there is not caught and reaches the caller. From
        // API 29 on the value comes from the "Constant" preferences file, "" when absent.
        if (Build.VERSION.SDK_INT <= 28) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            oaid = telephonyManager.getDeviceId();
        } else {
            sp = context.getSharedPreferences("Constant", Context.MODE_PRIVATE);
            oaid = sp.getString("oaid", "");
        }
        return oaid;

    }

    public static String getImei(Context context, int slotId) {
        String imei = "";
        // Reflection lets this run where getImei(int) does not exist; any exception, such as
        // NoSuchMethodException or a permission failure wrapped in InvocationTargetException,
        // returns "". getDeviceIdInfo asks for slots 0 and 1.
        try {
            TelephonyManager sm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Method m = sm.getClass().getMethod("getImei", int.class);//（方法名，方法参数，....）
            imei = (String) m.invoke(sm, slotId);
        } catch (Exception e) {

        }
        return imei;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        // Fetches the whole list of packages visible to this app on every call and searches the
        // names linearly; a null or unknown packageName yields false.
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        return packageNames.contains(packageName);
    }

    public static float spToPxFloat(float spValue) {
        // Unlike spToPx the result is not truncated, so the added 0.5 stays in it: 14 sp at
        // scaledDensity 3 gives 42.5.
        return spValue * getAppContext().getResources().getDisplayMetrics().scaledDensity + 0.5f;
    }

    public static void installApk(Context context, File appFile, String providerPathUrl) {
        // A missing file returns silently. An empty authority falls back to a fixed one, which
        // must match a FileProvider declared in the manifest, or getUriForFile throws
        // IllegalArgumentException.
        if (!appFile.exists()) {
            return;
        }

        if (TextUtils.isEmpty(providerPathUrl)) {
            providerPathUrl = "com.pceggs.workwall.fileprovider";
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // setFlags replaces all flags: on API 24 and above the intent carries only the read grant,
        // so the context must be an Activity, while below 24 a file URI is used with only
        // FLAG_ACTIVITY_NEW_TASK.
        if (Build.VERSION.SDK_INT >= 24) { //判读版本是否在7.0以上
            //参数1 上下文, 参数2 在AndroidManifest中的android:authorities值, 参数3  共享的文件
            Uri apkUri = FileProvider.getUriForFile(context, providerPathUrl, appFile);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(appFile),
                    "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    //检查安装未知来源应用的权限后安装
    public static void installApkWithPermission(Context mContext, File appFile, String providerPathUrl) {
        // On API 26 and above without the install-unknown-apps permission, only the settings page
        // for this package opens and nothing is installed, so the caller has to call this again
        // once the user comes back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = mContext.getPackageManager().canRequestPackageInstalls();
            if (!b) {
                //请求安装未知应用来源的权限
                Uri packageUri = Uri.parse("package:" + mContext.getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                mContext.startActivity(intent);
            } else {
                installApk(mContext, appFile, providerPathUrl);
            }
        } else {
            installApk(mContext, appFile, providerPathUrl);
        }
    }

    public static void stopAnimations(com.github.ybq.android.spinkit.sprite.Sprite... animations) {
        // Every sprite must be non-null; a null element throws and the sprites after it are not
        // stopped. startAnimations follows the same rule.
        for (com.github.ybq.android.spinkit.sprite.Sprite animation : animations) {
            animation.stop();
        }
    }


    //是否有动画在运行
    public static boolean anyAnimationRunning(com.github.ybq.android.spinkit.sprite.Sprite... animations) {
        // Stops at the first running sprite; an empty argument list returns false.
        for (com.github.ybq.android.spinkit.sprite.Sprite animation : animations) {
            if (animation.isRunning()) {
                return true;
            }
        }
        return false;
    }

    public static String getXinstallAppKey(Context context) {
        // Returns "" when the package info, the meta-data bundle or the key is missing. Bundle
        // values keep the type they were parsed as, so a numeric value in the manifest comes back
        // as its decimal text through String.valueOf.
        Object appKey = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            if (bundle != null) {
                appKey = bundle.get("com.xinstall.APP_KEY");
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (null != appKey) {
            try {
                return String.valueOf(appKey);
            } catch (Exception e) {
                return "";
            }
        } else {
            return "";
        }
    }

    // 判断该view能不能继续往底下滑，也就是说该view是否还有滚动条。
    public static boolean canScrollDown(View view) {
        // Direction 1 asks about scrolling toward the bottom; a view that cannot scroll at all
        // returns false.
        return view.canScrollVertically(1);  // 判断该view是否还可以继续向下滚动
    }

    //判断触摸点所在的View（或其子View）是否已滚动到底部
    public static boolean isEndOfScrollHit(View v, MotionEvent event) {
        // True only for a visible view that can still scroll up but not down, one scrolled to its
        // end; a view that cannot scroll in either direction does not count. Otherwise the search
        // descends into the first visible child, in index order, that contains the touch point,
        // and that child's answer is final even when it is false.
        if (!v.canScrollVertically(1) && v.canScrollVertically(-1) && v.getVisibility() == View.VISIBLE) {
            return true;
        }

        if ((v instanceof ViewGroup) && event != null) {
            ViewGroup viewGroup = (ViewGroup) v;
            final int count = viewGroup.getChildCount();
            PointF _m = new PointF();
            for (int i = 0; i < count; i++) {
                final View child = viewGroup.getChildAt(i);
                if (transformPointToChild(viewGroup, child, event.getX(), event.getY(), _m)) {
                    // The copied event is shifted by the offset from transformPointToChild so the
                    // child sees the point in its own coordinates, and the copy is recycled after
                    // the recursive call; the caller's event is left untouched.
                    final MotionEvent eventInChild = MotionEvent.obtain(event);
                    eventInChild.offsetLocation(_m.x, _m.y);
                    boolean hit = isEndOfScrollHit(child, eventInChild);
                    eventInChild.recycle();
                    return hit;
                }
            }
        }
        return false;
    }

    //判断触摸点所在的View（或其子View）是否还能向下滚动
    public static boolean isStartOfScrollHit(View v, MotionEvent event) {
        // Despite the name, any visible view that can still scroll down returns true, whatever its
        // position; otherwise it descends into the first child under the point exactly as
        // isEndOfScrollHit does.
        if (v.canScrollVertically(1) && v.getVisibility() == View.VISIBLE) {
            return true;
        }

        if ((v instanceof ViewGroup) && event != null) {
            ViewGroup viewGroup = (ViewGroup) v;
            final int count = viewGroup.getChildCount();
            PointF _m = new PointF();
            for (int i = 0; i < count; i++) {
                final View child = viewGroup.getChildAt(i);
                if (transformPointToChild(viewGroup, child, event.getX(), event.getY(), _m)) {
                    final MotionEvent eventInChild = MotionEvent.obtain(event);
                    eventInChild.offsetLocation(_m.x, _m.y);
                    boolean hit = isStartOfScrollHit(child, eventInChild);
                    eventInChild.recycle();
                    return hit;
                }
            }
        }
        return false;
    }

    //判断触摸点所在的View（或其子View）是否已滚动到顶部
    public static boolean isTopOfScrollHit(View v, MotionEvent event) {
        // The test runs the other way round from the two methods above: a visible view that can
        // scroll up returns false at once. Any other view, including one that cannot scroll or is
        // hidden, counts as at top unless a child under the point says otherwise.
        if (!v.canScrollVertically(-1) || v.getVisibility() != View.VISIBLE) {
            if ((v instanceof ViewGroup) && event != null) {
                ViewGroup viewGroup = (ViewGroup) v;
                final int count = viewGroup.getChildCount();
                PointF _m = new PointF();
                // Children are visited from last to first, so when children overlap the one drawn
                // on top decides.
                for (int i = count; i > 0; i--) {
                    final View child = viewGroup.getChildAt(i - 1);
                    if (transformPointToChild(viewGroup, child, event.getX(), event.getY(), _m)) {
                        final MotionEvent eventInChild = MotionEvent.obtain(event);
                        eventInChild.offsetLocation(_m.x, _m.y);
                        boolean hit = isTopOfScrollHit(child, eventInChild);
                        eventInChild.recycle();
                        return hit;
                    }
                }
            }
            return true;
        } else {
            return false;
        }
    }

    //将父View中的坐标转换到子View中，并判断是否落在子View内
    public static boolean transformPointToChild(ViewGroup viewParent, View child, float parentX,
                                                float parentY, PointF out) {
        // Hidden or gone children never match. The point enters the child's frame by adding the
        // parent's scroll and subtracting the child's left and top; the child's translation, scale
        // and rotation are not applied.
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        final float[] localXY = new float[2];
        localXY[0] = parentX;
        localXY[1] = parentY;
        localXY[0] += viewParent.getScrollX() - child.getLeft();
        localXY[1] += viewParent.getScrollY() - child.getTop();
        final boolean isInView = localXY[0] >= 0 - 0
                && localXY[1] >= 0 - 0
                && localXY[0] < (child.getWidth() + 0)
                && localXY[1] < (child.getHeight() + 0);
        if (isInView) {
            // out receives the offset between the two frames, not the local point, because callers
            // pass it to MotionEvent.offsetLocation. Example: point y 350, parent scrollY 100 and
            // child top 300 give local y 150, inside when the child is taller than 150, and out.y
            // of -200.
            out.set(localXY[0] - parentX, localXY[1] - parentY);
        }
        return isInView;
    }

    public static void logAgentWebError(String webTag, String msg, Throwable t) {
        String logPrefix = com.just.agentweb.LogUtils.a_4;
        // Logs at error level under the tag " agentweb - " followed by webTag, with the stack
        // trace of t.
        Log.e(" agentweb - ".concat(webTag), msg, t);
    }

    public static PopupWindow createDefaultPopupWindow(Activity activity, View view) {
        // Both dimensions are WRAP_CONTENT, so the content view's own measurement decides the
        // popup size.
        return createPopupWindow(activity, view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static PopupWindow createPopupWindow(Activity activity, View view, int width, int height) {
        //设置contentView
        PopupWindow mPopWindow = new PopupWindow(view, width, height);

        // A transparent background combined with setOutsideTouchable lets a tap outside the popup
        // dismiss it.
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        //非获取焦点窗口外是否能点击
        mPopWindow.setOutsideTouchable(true);

        //关闭事件
        mPopWindow.setOnDismissListener(new PopupDismissListener(activity));

        //设置弹窗效果
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The activity window is dimmed to alpha 0.4 as soon as the popup is created, before show
        // is called; PopupDismissListener receives the activity.
        lp.alpha = 0.4f;
        activity.getWindow().setAttributes(lp);

        mPopWindow.setAnimationStyle(StyleIds.popup_anim);

        return mPopWindow;
    }

    public static TranslateAnimation createSlideUpAnimation() {
        // Starts one parent height below its place and ends at its place after 500 ms.
        TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 1f, TranslateAnimation.RELATIVE_TO_PARENT, 0f);
        animation.setDuration(500);
        return animation;
    }

    public static TranslateAnimation createSlideDownAnimation() {
        // Moves from its place to one parent height above it over 500 ms.
        TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, -1f);
        animation.setDuration(500);
        return animation;
    }

    public static int getPrimaryDarkColor() {
        // The colour is read once from BaseApplication.appContext and kept for the life of the
        // process.
        if (primaryDarkColorCache == null) {
            primaryDarkColorCache = BaseApplication.appContext
                    .getResources()
                    .getColor(R.color.colorPrimaryDark);
        }
        return primaryDarkColorCache;
    }

    public static int getThemeDimensionPixelSize(Context context, int id) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(id, typedValue, true);
        // complexToDimensionPixelSize reads typedValue.data as a dimension, so the attribute has
        // to resolve to a dimension value; QMUI supplies the display metrics for the context.
        return TypedValue.complexToDimensionPixelSize(typedValue.data, QMUIDisplayHelper.getDisplayMetrics(context));
    }

    public static int getOneDpPixels() {
        // Computed once through dpToPx(1); at density 2.75 it stays 3, so multiples of it round
        // differently from dpToPx of the larger value.
        if (oneDpPixelsCache == null) {
            oneDpPixelsCache = dpToPx(1);
        }
        return oneDpPixelsCache;
    }

    //带图标的Toast，type: 2 成功 3 错误 4 提示
    public static void showCustomToast(int gravity, int yOffset, int type, String msg) {
        Log.i("ZxToast", "showCustomizeToast: " + Thread.currentThread().getName());
        // The check goes by thread name: on any thread not named "main" the error is logged and
        // nothing is shown, so the user never sees the message.
        if (!"main".equals(Thread.currentThread().getName())) {
            RuntimeException e = new RuntimeException("在非主线程中调用了ZxToast!!!  threadName==>" + Thread.currentThread().getName());
            Logger.error(Logger.TAG, e);
            return;
        }
        if (TextUtils.isEmpty(msg)) return;
        LinearLayout toastView = new LinearLayout(getAppContext());
        toastView.setOrientation(LinearLayout.VERTICAL);
        toastView.setGravity(Gravity.CENTER);

        ImageView iconView = new ImageView(getAppContext());
        // Types other than 2, 3 and 4 leave the icon view empty, yet it is still added with its 5
        // dp bottom margin above the text.
        switch (type) {
            case 2:
                iconView.setImageResource(DrawableIds.zx_icon_notify_done);
                break;
            case 3:
                iconView.setImageResource(DrawableIds.zx_icon_notify_error);
                break;
            case 4:
                iconView.setImageResource(DrawableIds.zx_icon_notify_info);
                break;
        }

        LinearLayout.LayoutParams iconLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        iconLP.bottomMargin = dpToPx(5);
        toastView.addView(iconView, iconLP);

        TextView textView = new TextView(getAppContext());
        textView.setTextSize(14);
        textView.setText(msg);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setTypeface(Typeface.DEFAULT);
        toastView.addView(textView);

        toastView.setBackgroundResource(DrawableIds.bg_black_alpha);

        // padding is ten times the rounded 1 dp size: at density 2.75 that is 30 px where
        // dpToPx(10) would give 28, so the toast gets 90 px at the sides and 60 px at top and
        // bottom.
        int padding = 10 * dpToPx(1);
        toastView.setPadding(padding * 3, padding * 2, padding * 3, padding * 2);

        Toast toast = new Toast(getAppContext());
        toast.setView(toastView);
        toast.setGravity(gravity, 0, yOffset);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    //纯文字的Toast
    public static void showToast(int gravity, int yOffset, int textColor, int bgRes, String msg, int duration) {
        // Same main-thread and empty-message guards as showCustomToast; here the side padding is
        // twice the top and bottom padding, and text colour, background and duration come from the
        // caller.
        if (!"main".equals(Thread.currentThread().getName())) {
            RuntimeException e = new RuntimeException("在非主线程中调用了ZxToast!!!  threadName==>" + Thread.currentThread().getName());
            Logger.error(Logger.TAG, e);
            return;
        }
        if (TextUtils.isEmpty(msg)) return;
        LinearLayout toastView = new LinearLayout(getAppContext());
        toastView.setOrientation(LinearLayout.VERTICAL);

        TextView textView = new TextView(getAppContext());
        textView.setTextSize(14);
        textView.setText(msg);
        textView.setTextColor(textColor);
        textView.setTypeface(Typeface.DEFAULT);
        toastView.addView(textView);

        toastView.setBackgroundResource(bgRes);

        int padding = 10 * dpToPx(1);
        toastView.setPadding(padding * 2, padding, padding * 2, padding);

        Toast toast = new Toast(getAppContext());
        toast.setView(toastView);
        toast.setDuration(duration);
        toast.setGravity(gravity, 0, yOffset);
        toast.show();
    }


    public static void showCenterSuccessToast(String msg) {
        // Centre toasts pass yOffset 0; the bottom variants pass dpToPx(100), which lifts the
        // toast that far above the bottom edge.
        showCustomToast(Gravity.CENTER, 0, 2, msg);
    }

    public static void showCenterErrorToast(String msg) {
        showCustomToast(Gravity.CENTER, 0, 3, msg);
    }

    public static void showCenterInfoToast(String msg) {
        showCustomToast(Gravity.CENTER, 0, 4, msg);
    }

    public static void showBottomLightToast(String msg) {
        // Light variants pair #2b2b2b text with the white background drawable and dark variants
        // pair white text with the black one; the plain and Long versions differ only in duration.
        showToast(Gravity.BOTTOM, dpToPx(100), Color.parseColor("#2b2b2b"), DrawableIds.bg_white_alpha, msg, Toast.LENGTH_SHORT);
    }

    public static void showBottomDarkToast(String msg) {
        showToast(Gravity.BOTTOM, dpToPx(100), Color.parseColor("#ffffff"), DrawableIds.bg_black_alpha, msg, Toast.LENGTH_SHORT);
    }

    public static void showBottomLightLongToast(String msg) {
        showToast(Gravity.BOTTOM, dpToPx(100), Color.parseColor("#2b2b2b"), DrawableIds.bg_white_alpha, msg, Toast.LENGTH_LONG);

    }

    public static void showBottomDarkLongToast(String msg) {
        showToast(Gravity.BOTTOM, dpToPx(100), Color.parseColor("#ffffff"), DrawableIds.bg_black_alpha, msg, Toast.LENGTH_LONG);

    }

    public static void showCenterLightToast(String msg) {
        showToast(Gravity.CENTER, 0, Color.parseColor("#2b2b2b"), DrawableIds.bg_white_alpha, msg, Toast.LENGTH_SHORT);

    }

    public static void showCenterDarkToast(String msg) {
        showToast(Gravity.CENTER, 0, Color.parseColor("#ffffff"), DrawableIds.bg_black_alpha, msg, Toast.LENGTH_SHORT);
    }

    public static void showCenterLightLongToast(String msg) {
        showToast(Gravity.CENTER, 0, Color.parseColor("#2b2b2b"), DrawableIds.bg_white_alpha, msg, Toast.LENGTH_LONG);

    }

    public static void showBottomSuccessToast(String msg) {
        showCustomToast(Gravity.BOTTOM, dpToPx(100), 2, msg);
    }

    public static void showBottomErrorToast(String msg) {
        showCustomToast(Gravity.BOTTOM, dpToPx(100), 3, msg);
    }

    public static void showBottomInfoToast(String msg) {
        showCustomToast(Gravity.BOTTOM, dpToPx(100), 4, msg);
    }

    //判断子View是否覆盖RecyclerView的水平中线
    public static boolean isChildAtCenterX(RecyclerView recyclerView, View view) {
        // The centre is the RecyclerView's screen x plus half its width, and both child edges are
        // inclusive. Example: a list at x 0 with width 1080 has centre 540; a child at x 500 with
        // width 100 spans 500 to 600 and matches, and two neighbours sharing the edge at 540 both
        // match. The child count only checks that the list is not empty; view need not belong to
        // it.
        int childCount = recyclerView.getChildCount();
        int recyclerCenterX = 0;
        int[] rvWindowsLocation = new int[2];
        int[] childWindowLocation = new int[2];
        recyclerView.getLocationOnScreen(rvWindowsLocation);
        recyclerCenterX = rvWindowsLocation[0] + recyclerView.getWidth() / 2;
        if (childCount > 0) {
            view.getLocationOnScreen(childWindowLocation);
            //目标View左居屏幕中央左侧并且右居屏幕中央右侧
            boolean isCenterContain = childWindowLocation[0] <= recyclerCenterX && childWindowLocation[0] + view.getWidth() >= recyclerCenterX;
            if (isCenterContain) {
                return true;
            }
        }
        return false;
    }

    //查找位于RecyclerView水平中线上的子View
    public static View findCenterXChild(RecyclerView targetView) {
        int childCount = targetView.getChildCount();
        if (childCount > 0) {
            // Children are tested in layout index order and the first match wins, which matters
            // when two children share the centre edge; null comes back when nothing matches or the
            // list is empty.
            for (int i = 0; i < childCount; i++) {
                View view = targetView.getChildAt(i);
                if (isChildAtCenterX(targetView, view)) {
                    return view;
                }
            }
        }
        return null;
    }

    //查找位于RecyclerView水平中线上的子View的位置，找不到时返回子View数量
    public static int getCenterXChildPosition(RecyclerView targetView) {
        int childCount = targetView.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View view = targetView.getChildAt(i);
                if (isChildAtCenterX(targetView, view)) {
                    return targetView.getChildAdapterPosition(view);
                }
            }
        }

        // With no match the child count comes back, which is 0 for an empty list, so callers
        // cannot tell a miss from a real adapter position of the same value.
        return childCount;
    }

    //判断子View是否覆盖RecyclerView的垂直中线
    public static boolean isChildAtCenterY(RecyclerView recyclerView, View view) {
        int childCount = recyclerView.getChildCount();
        // recyclerCenterX holds the vertical centre here: screen y plus half the height, tested on
        // the y axis with the same inclusive edges as isChildAtCenterX.
        int recyclerCenterX = 0;
        int[] rvWindowsLocation = new int[2];
        int[] childWindowLocation = new int[2];
        //获取recyclerView相对于手机左上角的坐标
        recyclerView.getLocationOnScreen(rvWindowsLocation);
        //获取recyclerView中点的相对于手机左上角的位置
        recyclerCenterX = rvWindowsLocation[1] + recyclerView.getHeight() / 2;
        if (childCount > 0) {
            view.getLocationOnScreen(childWindowLocation);
            //目标View上边在中线上方并且下边在中线下方
            boolean isCenterContain = childWindowLocation[1] <= recyclerCenterX && childWindowLocation[1] + view.getHeight() >= recyclerCenterX;
            if (isCenterContain) {
                return true;
            }
        }
        return false;
    }

    //查找位于RecyclerView垂直中线上的子View
    public static View findCenterYChild(RecyclerView targetView) {
        int childCount = targetView.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View view = targetView.getChildAt(i);
                if (isChildAtCenterY(targetView, view)) {
                    return view;
                }
            }
        }
        return null;
    }

    //查找位于RecyclerView垂直中线上的子View的位置，找不到时返回子View数量
    public static int getCenterYChildPosition(RecyclerView targetView) {
        // Vertical counterpart of getCenterXChildPosition, with the same child-count result when
        // no child covers the centre.
        int childCount = targetView.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View view = targetView.getChildAt(i);
                if (isChildAtCenterY(targetView, view)) {
                    return targetView.getChildAdapterPosition(view);
                }
            }
        }
        return childCount;
    }

    public static int spToPx(Context context, float spValue) {
        // Same rounding as dpToPx but with scaledDensity: 14 sp at scaledDensity 3 gives (int)(42
        // + 0.5) = 42.
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    //显示提示对话框
    public static void showTips(final Context context, final TaskStats item, ResultCallback<ConfirmDialog> callback) {
        final TipsCallback tipsCallback = new TipsCallback(context, item, callback);

        // TipsCallback gets its text either at once from TaskConfigCache.config, with a missing
        // "setTips" turned into "", or later, after ConfigPresenter loads "TaskFastAuditConfig"
        // and TipsConfigCallback picks out the same key.
        com.alibaba.fastjson.JSONObject config = TaskConfigCache.config;
        if (config == null) {
            ConfigPresenter configPresenter = new ConfigPresenter(new TipsConfigCallback("setTips", tipsCallback));
            configPresenter.loadConfig("TaskFastAuditConfig");
        } else {
            String tips = config.getString("setTips");
            tipsCallback.onTips(tips == null ? "" : tips);
        }
    }

    //显示封禁对话框
    public static void showBanDialog(Context context, String msg, ResultCallback<Object> confirmCallback, ResultCallback<Object> cancelCallback) {

        try {
            // The message is reduced to three parenthesised parts. Example: "该账号于(A)被封禁, 原因:(B),
            // 解封时间(C)" becomes "(A),(B),(C)", splits on ")," into "(A", "(B" and "(C)", and
            // stripping the parentheses gives start A, reason B and end C.
            msg = msg.replace("该账号于", "");
            msg = msg.replace("被封禁, 原因:", ",");
            msg = msg.replace(", 解封时间", ",");
            String[] arr = msg.split("\\),");
            Date start = DateUtils.parse(arr[0].replaceAll("\\(", ""));
            String reason = arr[1].replaceAll("\\(", "");
            arr[2] = arr[2].replaceAll("\\(", "");
            Date end = DateUtils.parse(arr[2].replaceAll("\\)", ""));
            // The ban length is end minus start in milliseconds, shown through formatDuration, and
            // the end date is shown as yyyy-MM-dd. Any failure, such as an unparsable date or
            // fewer than three parts, lands in the catch: it is logged and no dialog appears.
            long duration = end.getTime() - start.getTime();

            ConfirmDialog confirmDialog = new ConfirmDialog(context);
            confirmDialog.titleView.setText("提示");
            confirmDialog.confirmView.setText("提交");
            confirmDialog.contentContainer.removeAllViews();

            View root = View.inflate(context, 2131493110, null);
            ((TextView) root.findViewById(2131297923)).setText("违规封禁: " + AppHelper.formatDuration(duration));
            ((TextView) root.findViewById(2131296660)).setText("解封时间:" + new SimpleDateFormat("yyyy-MM-dd").format(end));
            ((TextView) root.findViewById(2131297554)).setText("原因: " + reason);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            confirmDialog.contentContainer.addView(root, lp);
            confirmDialog.listener = new BanDialogListener(confirmCallback, cancelCallback, confirmDialog);
            confirmDialog.show();
        } catch (Exception e) {
            Logger.error(Logger.TAG, e);
        }

    }

    public static boolean isRapidClick(int time) {
        long currentTime = System.currentTimeMillis();
        // Example with time 500: a click passing at t=1000 sets the stamp; a tap at 1300 returns
        // true and leaves the stamp at 1000; a tap at 1600 is 600 ms later, returns false and
        // moves the stamp. A delta of 0, or a clock that went backwards, also passes.
        long deltaTime = currentTime - lastRapidClickTime;
        if (0 < deltaTime && deltaTime < time) {
            return true;
        }
        lastRapidClickTime = currentTime;
        return false;
    }


    //创建提高赏金对话框
    public static InputDialog createRewardDialog(Context context) {
        InputDialog inputDialog = new InputDialog(context);
        inputDialog.confirmButton.setText("确定");
        inputDialog.title.setText("提高赏金");
        // The message names a minimum, but this method only configures the dialog and attaches no
        // listener, so reading and checking the amount is left to the caller.
        inputDialog.message.setText("请输入提高的金额（至少0.1元）");
        inputDialog.input.setHint("请输入金额");
        inputDialog.input.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
        return inputDialog;
    }

    //创建增加名额对话框
    public static InputDialog createAddAmountDialog(Context context) {
        InputDialog dialog = new InputDialog(context);
        dialog.confirmButton.setText("确定");
        dialog.title.setText("增加名额");
        dialog.message.setText("请输入增加的悬赏数量（5个起）");
        dialog.input.setHint("请输入数量");
        dialog.input.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Unlike createRewardDialog, this dialog gets an AmountWatcher on its input, and the
        // watcher receives the whole dialog.
        dialog.input.addTextChangedListener(new AmountWatcher(dialog));
        return dialog;
    }

    //创建刷新对话框
    public static ConfirmDialog createRefreshDialog(Context context) {
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.titleView.setText("提示");
        // App.userInfo must be set before this is called, because its paid flush count is read
        // straight into the message.
        confirmDialog.messageView.setText("当前剩余刷新次数:" + App.userInfo.getPayFlushCount() + "\n会员每日首次刷新免费，确定刷新？");
        confirmDialog.messageView.setGravity(Gravity.CENTER);
        confirmDialog.confirmView.setText("确定刷新");
        return confirmDialog;
    }

    public static PutObjectResult uploadImageToOss(String imagePath, String userId, String currentTimestamp, ResultCallback<Long[]> callback) {
        // The object key is userId/currentTimestamp, so two uploads with the same user and
        // timestamp write the same object. putObject is the client's synchronous call, so this
        // blocks until the upload ends and belongs off the main thread; client and service errors
        // are logged and turn into null, while other exceptions reach the caller.
        String path = userId + "/" + currentTimestamp;
        PutObjectRequest put = new PutObjectRequest("shangbangzhuan", path, imagePath);
        put.setProgressCallback(new UploadProgressCallback(callback));
        try {
            // The OssManager is created on first use with the application context and reused by
            // every later upload.
            if (OssManager.instance == null) {
                OssManager.instance = new OssManager(AppHelper.getAppContext());
            }
            PutObjectResult putResult = OssManager.instance.client.putObject(put);
            return putResult;
        } catch (ClientException e) {
            e.printStackTrace();
            Logger.error("上传图片客户端异常", e);
        } catch (ServiceException e) {
            e.printStackTrace();
            Logger.error("上传图片服务器异常", e);
        }
        return null;
    }

    public static void compressImages(List<LocalMedia> images, boolean needCompress, OssManager.ImagePathType type, Observer<String> subscriber) {
        // ImageUploadSource does its work on the io scheduler, and every item, error and
        // completion reaches subscriber on the main thread.
        Observable.create(new ImageUploadSource(images, needCompress, type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static <T> void subscribeOnMain(Observable<HttpResult<T>> observable, HttpObserver<T> observer) {
        // The HTTP call is subscribed on io and its results are delivered to observer on the main
        // thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    // 将时长转化为年、天、小时或分钟
    public static String formatDuration(long duration) {
        // Each threshold is a strict greater-than, so a value on a boundary falls one unit lower:
        // 86,400,000 ms, one day, prints "24小时". Every unit truncates: 90,000,000 ms prints "1天"
        // and 59,999 ms prints "0分". 100 years of 365 days, 3,153,600,000,000 ms, or more prints
        // "永久".
        if (duration > 31536000000L) {
            if (duration >= 3153600000000L) {
                return "永久";
            }
            return duration / 1000L / 60L / 60L / 24L / 365L + "年";
        }
        if (duration > 86400000L) {
            return duration / 1000L / 60L / 60L / 24L + "天";
        }
        if (duration > 3600000L) {
            return duration / 1000L / 60L / 60L + "小时";
        }
        return duration / 1000L / 60L + "分";
    }

    public static List<IPreviewInfo> buildPreviewInfos(List<String> urls, View view) {
        if (urls == null) {
            return null;
        }
        ArrayList<IPreviewInfo> infos = new ArrayList<>();
        for (String url : urls) {
            // Every entry records the visible rectangle of the same view, so all previews share
            // one source rectangle; a null list returns null rather than an empty list.
            ImageViewInfo info = new ImageViewInfo(url);
            view.getGlobalVisibleRect(info.bounds);
            infos.add(info);
        }
        return infos;
    }

    public static void showKeyboard(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * get color which has blended from two colors.
     *
     * @param colorFrom The {@link android.graphics.Color} value for first color.
     * @param colorTo   The {@link android.graphics.Color} value for second color.
     * @param ratio     The ratio of two colors to blend. The "1.0f" is totally {@param colorTo},
     *                  and "0.0f" is totally {@param colorFrom}.
     */
    public static int blendColors(int colorFrom, int colorTo, float ratio) {
        // Each channel moves linearly from colorFrom toward colorTo and is truncated toward zero:
        // black to white at ratio 0.5 gives (int)(255 × 0.5) = 127 in each colour channel. Ratios
        // outside 0 to 1 behave like 0 or 1.
        float clampedRatio = Math.max(Math.min(ratio, 1.0f), 0.0f);
        int alphaFrom = Color.alpha(colorFrom);
        int alpha = (int) ((Color.alpha(colorTo) - alphaFrom) * clampedRatio) + alphaFrom;
        int redFrom = Color.red(colorFrom);
        int red = (int) ((Color.red(colorTo) - redFrom) * clampedRatio) + redFrom;
        int greenFrom = Color.green(colorFrom);
        int green = (int) ((Color.green(colorTo) - greenFrom) * clampedRatio) + greenFrom;
        int blueFrom = Color.blue(colorFrom);
        return Color.argb(alpha, red, green, (int) ((Color.blue(colorTo) - blueFrom) * clampedRatio) + blueFrom);
    }

    public static void startAnimations(com.github.ybq.android.spinkit.sprite.Sprite... animations) {
        for (com.github.ybq.android.spinkit.sprite.Sprite animation : animations) {
            animation.start();
        }
    }

    public static PorterDuff.Mode toPorterDuffMode(int type, PorterDuff.Mode defaultMode) {
        // Any type other than the six listed, 0 and negative values included, returns defaultMode
        // unchanged.
        switch (type) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }

    public static void startPulseAnimation(View textView) {
        // Scales between 90% and 110% around the view's centre, one second each way, reversing
        // until the animation is cleared; with a null view the animation is built but never
        // started.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.1f, 0.9f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        if (textView != null) {
            textView.startAnimation(scaleAnimation);
        }
    }

    // 解析SVG路径数据为命令节点
    public static e.r.a.b.k.c.a[] parsePathNodes(String pathData) {
        // Splits the path at every letter except e and E, uses the first character of each chunk
        // as the command and parses the rest as floats. Example: "M10-5.5.5Z" yields M with 10,
        // -5.5 and 0.5, then Z with no values. A chunk whose numbers cannot be parsed throws a
        // RuntimeException naming that chunk; a null path returns null.
        if (pathData == null) {
            return null;
        }
        ArrayList<e.r.a.b.k.c.a> nodes = new ArrayList<>();
        int end = 1;
        int start = 0;
        for (; end < pathData.length(); end++) {
            // 找到下一个命令字母（e/E 属于指数，不算命令）
            for (; end < pathData.length(); end++) {
                char c = pathData.charAt(end);
                // Both products are zero or negative exactly when c lies in A to Z or a to z, so
                // every letter other than e and E ends the current chunk.
                if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                    break;
                }
            }
            String command = pathData.substring(start, end).trim();
            if (command.length() > 0) {
                float[] values;
                if (command.charAt(0) == 'z' | command.charAt(0) == 'Z') {
                    values = new float[0];
                } else {
                    try {
                        int length = command.length();
                        float[] results = new float[length];
                        int count = 0;
                        int endPosition;
                        for (int startPosition = 1; startPosition < length; startPosition = endPosition) {
                            boolean foundSeparator = false;
                            boolean endWithNegOrDot = false;
                            boolean secondDot = false;
                            boolean isExponential = false;
                            // A number ends at a space or comma, at a '-' that is neither its
                            // first character nor right after an exponent letter, or at a second
                            // '.', as in ".5.5" which reads as 0.5 and 0.5.
                            for (endPosition = startPosition; endPosition < command.length(); endPosition++) {
                                char c = command.charAt(endPosition);
                                if (c == ' ') {
                                    foundSeparator = true;
                                    isExponential = false;
                                } else if (c == 'E' || c == 'e') {
                                    isExponential = true;
                                } else {
                                    switch (c) {
                                        case ',':
                                            foundSeparator = true;
                                            break;
                                        case '-':
                                            if (endPosition != startPosition && !isExponential) {
                                                endWithNegOrDot = true;
                                                foundSeparator = true;
                                            }
                                            break;
                                        case '.':
                                            if (!secondDot) {
                                                secondDot = true;
                                                break;
                                            }
                                            endWithNegOrDot = true;
                                            foundSeparator = true;
                                            break;
                                        default:
                                            break;
                                    }
                                    isExponential = false;
                                }
                                if (foundSeparator) {
                                    break;
                                }
                            }
                            if (startPosition < endPosition) {
                                results[count] = Float.parseFloat(command.substring(startPosition, endPosition));
                                count++;
                            }
                            // After a '-' or a second '.', that character begins the next number,
                            // so the position is not moved past it; after a space or comma the
                            // separator is skipped.
                            if (!endWithNegOrDot) {
                                endPosition++;
                            }
                        }
                        if (count < 0) {
                            throw new IllegalArgumentException();
                        }
                        if (length < 0) {
                            throw new ArrayIndexOutOfBoundsException();
                        }
                        int copyLength = Math.min(count, length);
                        values = new float[count];
                        System.arraycopy(results, 0, values, 0, copyLength);
                    } catch (NumberFormatException ex) {
                        throw new RuntimeException("error in parsing \"" + command + "\"", ex);
                    }
                }
                nodes.add(new e.r.a.b.k.c.a(command.charAt(0), values));
            }
            start = end;
        }
        // When the path ends with a letter, the loop stops before turning it into a node; this
        // adds it with no values, like the final Z of "M10-5.5.5Z". For a path ending in a digit,
        // start equals the length here and nothing is added.
        if (end - start == 1 && start < pathData.length()) {
            nodes.add(new e.r.a.b.k.c.a(pathData.charAt(start), new float[0]));
        }
        return nodes.toArray(new e.r.a.b.k.c.a[nodes.size()]);
    }

    public static byte[] copyOfRange(final byte[] original, final int from, final int to) {
        // Bytes past the end of original stay zero: copying 3 to 8 from a 5-byte array gives its
        // bytes 3 and 4 followed by three zeros. from greater than to throws
        // IllegalArgumentException, and from beyond original.length makes System.arraycopy throw.
        final int newLength = to - from;
        if (newLength < 0)
            throw new IllegalArgumentException(from + " > " + to);
        final byte[] copy = new byte[newLength];
        System.arraycopy(original, from, copy, 0,
                Math.min(original.length - from, newLength));
        return copy;
    }

    // 在文件末尾查找ZIP End of Central Directory记录
    public static com.leon.channel.common.Pair<ByteBuffer, Long> findZipEndOfCentralDirectory(RandomAccessFile file, int maxCommentSize) throws IOException {
        // maxCommentSize caps how far back the search reaches, and 65535 is the largest comment a
        // ZIP length field can hold; 22 bytes is the size of the record with no comment, so
        // shorter files cannot contain one.
        if ((maxCommentSize < 0) || (maxCommentSize > 65535)) {
            throw new IllegalArgumentException("maxCommentSize: ".concat(String.valueOf(maxCommentSize)));
        }

        long fileLength = file.length();

        if (fileLength < 22L) {
            // No space for EoCD record in the file.
            return null;
        }

        // The buffer covers the last min(maxCommentSize, length − 22) + 22 bytes. Example: a
        // 1000-byte file with maxCommentSize 65535 reads all 1000 bytes from offset 0; with
        // maxCommentSize 100 it reads the last 122 bytes from offset 878.
        ByteBuffer buffer = ByteBuffer.allocate((int) Math.min(maxCommentSize, fileLength - 22L) + 22);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        long bufferOffsetInFile = fileLength - buffer.capacity();
        file.seek(bufferOffsetInFile);
        file.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity());
        checkByteOrderLittleEndian(buffer);

        // 从后向前查找签名 0x06054b50 且注释长度匹配的位置
        int eocdPosition = -1;
        int capacity = buffer.capacity();
        if (capacity >= 22) {
            int maxCommentLength = capacity - 22;
            int limit = Math.min(maxCommentLength, 65535);
            // Candidate positions step back from the end, each paired with the comment length that
            // would fill the bytes after a 22-byte record there; a match needs both the signature
            // and a stored comment length equal to that count, and the match nearest the end wins.
            for (int commentLength = 0; commentLength < limit; commentLength++) {
                int position = maxCommentLength - commentLength;
                if (buffer.getInt(position) == 101010256 && (buffer.getShort(position + 20) & 0xffff) == commentLength) {
                    eocdPosition = position;
                    break;
                }
            }
        }
        if (eocdPosition == -1) {
            return null;
        }
        ((Buffer) buffer).position(eocdPosition);
        // The returned buffer starts at the record's signature, shares storage with the read
        // buffer and keeps little-endian order; the Long is the record's absolute offset in the
        // file.
        ByteBuffer eocd = buffer.slice();
        eocd.order(ByteOrder.LITTLE_ENDIAN);
        return new com.leon.channel.common.Pair<>(eocd, bufferOffsetInFile + eocdPosition);
    }

    // 读取APK签名块（位于ZIP Central Directory之前）
    public static ByteBuffer findApkSigningBlock(File apk) throws IOException, com.leon.channel.common.verify.ApkSignatureSchemeV2Verifier.SignatureNotFoundException {
        if (!apk.exists() || !apk.isFile()) {
            return null;
        }
        RandomAccessFile file = null;
        ByteBuffer block;
        try {
            // Returns null only when apk is not an existing regular file; the structural checks
            // below raise SignatureNotFoundException, and the finally block closes the file on
            // every path. The search first assumes no ZIP comment and then allows comments of up
            // to 65535 bytes.
            file = new RandomAccessFile(apk, "r");
            com.leon.channel.common.Pair<ByteBuffer, Long> eocdAndOffset = null;
            if (file.length() >= 22L) {
                eocdAndOffset = findZipEndOfCentralDirectory(file, 0);
                if (eocdAndOffset == null) {
                    eocdAndOffset = findZipEndOfCentralDirectory(file, 65535);
                }
            }
            if (eocdAndOffset == null) {
                throw new com.leon.channel.common.verify.ApkSignatureSchemeV2Verifier.SignatureNotFoundException("Not an APK file: ZIP End of Central Directory record not found");
            }
            ByteBuffer eocd = eocdAndOffset.a;
            long eocdOffset = eocdAndOffset.b;

            // ZIP64 End of Central Directory Locator 签名
            boolean zip64 = false;
            // A ZIP64 locator would sit in the 20 bytes just before the record; finding its
            // signature there rejects the file.
            long zip64LocatorOffset = eocdOffset - 20L;
            if (zip64LocatorOffset >= 0L) {
                file.seek(zip64LocatorOffset);
                zip64 = file.readInt() == 1347094023;
            }
            if (zip64) {
                throw new com.leon.channel.common.verify.ApkSignatureSchemeV2Verifier.SignatureNotFoundException("ZIP64 APK not supported");
            }
            checkByteOrderLittleEndian(eocd);
            // The central directory's offset is read at +16 and its size at +12, both unsigned
            // 32-bit values masked into longs. The directory must lie before the record and end
            // exactly where the record begins: offset 5000 with size 300 requires the record at
            // 5300.
            long centralDirOffset = eocd.getInt(eocd.position() + 16) & 0xffffffffL;
            if (centralDirOffset >= eocdOffset) {
                throw new com.leon.channel.common.verify.ApkSignatureSchemeV2Verifier.SignatureNotFoundException("ZIP Central Directory offset out of range: " + centralDirOffset
                        + ". ZIP End of Central Directory offset: " + eocdOffset);
            }
            checkByteOrderLittleEndian(eocd);
            if ((eocd.getInt(eocd.position() + 12) & 0xffffffffL) + centralDirOffset != eocdOffset) {
                throw new com.leon.channel.common.verify.ApkSignatureSchemeV2Verifier.SignatureNotFoundException("ZIP Central Directory is not immediately followed by End of Central Directory");
            }
            if (centralDirOffset < 32L) {
                throw new com.leon.channel.common.verify.ApkSignatureSchemeV2Verifier.SignatureNotFoundException("APK too small for APK Signing Block. ZIP Central Directory offset: "
                        .concat(String.valueOf(centralDirOffset)));
            }
            // The 24 bytes just before the central directory are taken as the block's footer: an
            // 8-byte size followed by the 16-byte magic, compared as two little-endian longs.
            ByteBuffer footer = ByteBuffer.allocate(24);
            ByteOrder order = ByteOrder.LITTLE_ENDIAN;
            footer.order(order);
            file.seek(centralDirOffset - footer.capacity());
            file.readFully(footer.array(), footer.arrayOffset(), footer.capacity());
            // 签名块魔数 "APK Sig Block 42"
            if (footer.getLong(8) != 2334950737559900225L || footer.getLong(16) != 3617552046287187010L) {
                throw new com.leon.channel.common.verify.ApkSignatureSchemeV2Verifier.SignatureNotFoundException("No APK Signing Block before ZIP Central Directory");
            }
            long sizeInFooter = footer.getLong(0);
            // The footer size counts everything after the block's leading 8-byte size field, so it
            // must be at least the 24-byte footer and at most 2147483639, which keeps 8 + size
            // within 2147483647 and lets the cast to int below hold.
            if (sizeInFooter < footer.capacity() || sizeInFooter > 2147483639L) {
                throw new com.leon.channel.common.verify.ApkSignatureSchemeV2Verifier.SignatureNotFoundException("APK Signing Block size out of range: ".concat(String.valueOf(sizeInFooter)));
            }
            // Example: a central directory at 5000 and a footer size of 4088 give a 4096-byte
            // block starting at offset 904; the returned buffer holds the whole block with both
            // size fields.
            int totalSize = (int) (8L + sizeInFooter);
            long blockOffset = centralDirOffset - totalSize;
            if (blockOffset < 0L) {
                throw new com.leon.channel.common.verify.ApkSignatureSchemeV2Verifier.SignatureNotFoundException("APK Signing Block offset out of range: ".concat(String.valueOf(blockOffset)));
            }
            block = ByteBuffer.allocate(totalSize);
            block.order(order);
            file.seek(blockOffset);
            file.readFully(block.array(), block.arrayOffset(), block.capacity());
            // The copy of the size at the very start of the block must equal the footer's, so a
            // footer that merely looks valid is rejected when the header disagrees.
            long sizeInHeader = block.getLong(0);
            if (sizeInHeader != sizeInFooter) {
                throw new com.leon.channel.common.verify.ApkSignatureSchemeV2Verifier.SignatureNotFoundException("APK Signing Block sizes in header and footer do not match: " + sizeInHeader
                        + " vs " + sizeInFooter);
            }
        } finally {
            if (file != null) {
                file.close();
            }
        }
        return block;
    }

    // 读取写在ZIP注释末尾的渠道信息
    public static String readChannelInfo(File file) throws Exception {
        RandomAccessFile raf = null;
        String channel;
        try {
            // Expects the file to end with the channel bytes, then a 2-byte little-endian length,
            // then the magic bytes from ChannelConstants, and reads them backwards. Example: with
            // an m-byte magic and a 10-byte channel, the length sits at fileLength − m − 2 and the
            // channel starts at fileLength − m − 12. A file shorter than the magic makes seek fail
            // with IOException.
            raf = new RandomAccessFile(file, "r");
            long length = raf.length();
            byte[] magic = com.leon.channel.common.ChannelConstants.a;
            int magicLength = magic.length;
            byte[] buffer = new byte[magicLength];
            long magicOffset = length - magic.length;
            raf.seek(magicOffset);
            raf.readFully(buffer);
            boolean matched = false;
            if (magicLength == magic.length) {
                matched = true;
                for (int index = 0; index < com.leon.channel.common.ChannelConstants.a.length; index++) {
                    if (buffer[index] != com.leon.channel.common.ChannelConstants.a[index]) {
                        matched = false;
                        break;
                    }
                }
            }
            if (!matched) {
                throw new Exception("zip v1 magic not found");
            }
            long lengthOffset = magicOffset - 2L;
            raf.seek(lengthOffset);
            byte[] lengthBytes = new byte[2];
            raf.readFully(lengthBytes);
            // The length is a signed short, so 0 or a value with its top bit set reads as 0 or
            // negative and is rejected; usable channel lengths run from 1 to 32767 bytes, decoded
            // as UTF-8.
            short channelLength = ByteBuffer.wrap(lengthBytes).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
            if (channelLength <= 0) {
                throw new Exception("zip channel info not found");
            }
            raf.seek(lengthOffset - channelLength);
            byte[] channelBytes = new byte[channelLength];
            raf.readFully(channelBytes);
            channel = new String(channelBytes, "UTF-8");
        } finally {
            if (raf != null) {
                raf.close();
            }
        }
        return channel;
    }

    // 临时文件路径被其他运行中的任务占用时，发送错误消息
    public static boolean inspectAndNotifyConflict(int id, long sofar, String tempFilePath, String targetFilePath, IThreadPoolMonitor monitor) {
        if (targetFilePath != null && tempFilePath != null) {
            // Needs both paths; a conflictId of 0 means no other running task uses tempFilePath.
            // On a conflict an error snapshot carrying PathConflictException goes into the message
            // flow and true is returned.
            int conflictId = monitor.findRunningTaskIdBySameTempPath(tempFilePath, id);
            if (conflictId != 0) {
                MessageSnapshotFlow flow = MessageSnapshotFlow.getImpl();
                PathConflictException conflict = new PathConflictException(conflictId, tempFilePath, targetFilePath);
                flow.inflow(MessageSnapshotTaker.catchException(id, sofar, conflict));
                return true;
            }
            return false;
        }
        return false;
    }

    // 目标文件已存在时，直接发送完成消息
    public static boolean inspectAndNotifyCompleted(int id, String targetFilePath, boolean forceReDownload, boolean flowDirectly) {
        // forceReDownload skips the check. An existing file at targetFilePath is reported for
        // reuse, with flowDirectly passed on, and true is returned; a null path or missing file
        // returns false.
        if (forceReDownload) {
            return false;
        }
        if (targetFilePath != null) {
            File file = new File(targetFilePath);
            if (file.exists()) {
                MessageSnapshotFlow flow = MessageSnapshotFlow.getImpl();
                flow.inflow(MessageSnapshotTaker.catchCanReusedOldFile(id, file, flowDirectly));
                return true;
            }
        }
        return false;
    }

    // 任务已在下载中时，发送警告消息
    public static boolean inspectAndNotifyWarn(int id, FileDownloadModel model, IThreadPoolMonitor monitor, boolean flowDirectly) {
        // Only a model the monitor reports as downloading produces a warn snapshot, carrying the
        // model's current and total byte counts.
        if (monitor.isDownloading(model)) {
            MessageSnapshotFlow flow = MessageSnapshotFlow.getImpl();
            long sofar = model.getSoFar();
            long total = model.getTotal();
            flow.inflow(MessageSnapshotTaker.catchWarn(id, sofar, total, flowDirectly));
            return true;
        }
        return false;
    }

    public static ThreadPoolExecutor newThreadPool(int poolSize, String prefix) {
        // The default queue is unbounded, so the pool never grows past poolSize and no task is
        // rejected for lack of queue room.
        return newThreadPool(poolSize, new LinkedBlockingQueue<>(), prefix);
    }

    public static ThreadPoolExecutor newThreadPool(int poolSize, LinkedBlockingQueue<Runnable> queue, String prefix) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(poolSize, poolSize, 15L, TimeUnit.SECONDS, queue, new e.n.a.n0.b(prefix));
        // Core threads also stop after 15 idle seconds, so an idle pool shrinks to zero threads
        // and new ones start as work arrives.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public static com.xinstall.model.XAppData parseWakeUpData(String json) throws JSONException {
        com.xinstall.model.XAppData data = new com.xinstall.model.XAppData();
        if (!TextUtils.isEmpty(json)) {
            JSONObject object = new JSONObject(json);
            if (object.has("ccb")) {
                data.setCci(object.optString("ccb"));
            }
            // "ccb" and "cci" fill the same field, and "cci" is read second, so it wins when both
            // are present. A null or empty json returns an empty XAppData, and malformed JSON
            // throws JSONException.
            if (object.has("cci")) {
                data.setCci(object.optString("cci"));
            }
            if (object.has("uo")) {
                data.setUo(object.optString("uo"));
            }
            if (object.has("co")) {
                data.setCo(object.optString("co"));
            }
            if (object.has("timeSpan")) {
                data.setTimeSpan(object.optString("timeSpan"));
            }
            if (object.has("ak")) {
                data.setAk(object.optString("ak"));
            }
        }
        return data;
    }

    // AES/CBC 加密后转为Base64
    public static String encryptAes(String content, String key, String iv) throws Exception {
        // key and iv are turned into bytes with the platform default charset, while content uses
        // UTF-8. AES needs a 16, 24 or 32-byte key and CBC a 16-byte IV, otherwise init throws.
        byte[] keyBytes = key.getBytes();
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        // Base64.DEFAULT breaks lines every 76 characters and ends with a newline; removing "\n"
        // leaves one continuous string.
        return Base64.encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT).replace("\n", "");
    }

    // 截取 [8, end) 区间，不改变原buffer的位置和limit
    public static ByteBuffer sliceFromHeaderTo(ByteBuffer source, int end) {
        // Example: end 40 yields a 32-byte view of bytes 8 to 39 that shares storage with source
        // and takes its byte order.
        if (end < 8) {
            throw new IllegalArgumentException("end < start: " + end + " < 8");
        }
        int capacity = source.capacity();
        if (end > source.capacity()) {
            throw new IllegalArgumentException("end > capacity: " + end + " > " + capacity);
        }
        // Restoring goes position 0, then limit, then position, because setting a position beyond
        // the current limit throws: with an old position of 100 and a temporary limit of 40, the
        // limit has to grow back first.
        int originalLimit = source.limit();
        int originalPosition = source.position();
        ByteBuffer result;
        try {
            ((Buffer) source).position(0);
            ((Buffer) source).limit(end);
            ((Buffer) source).position(8);
            result = source.slice();
            result.order(source.order());
        } finally {
            ((Buffer) source).position(0);
            ((Buffer) source).limit(originalLimit);
            ((Buffer) source).position(originalPosition);
        }
        return result;
    }

    public static void checkByteOrderLittleEndian(ByteBuffer buffer) {
        if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
    }

    public static boolean isNullOrEmpty(Object value) {
        // Only null and an empty String match; a blank string, or a non-String value such as an
        // empty list, does not.
        return value == null || "".equals(value);
    }

    public static boolean isPositive(int value) {
        return value > 0;
    }

    public static String decodeOrSelf(String s) {
        // Any exception from the conversion returns s unchanged, and bytes that come back are read
        // as UTF-8; decodeOrOriginal behaves exactly the same.
        try {
            byte[] bytes = e.t.a.a.g.d.d(s);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            return s;
        }
    }

    public static boolean isNegative(int value) {
        return value < 0;
    }

    // 数据头部为 "13位保存时间-有效秒数 "，判断是否已过期
    public static boolean isExpired(byte[] data) {
        String[] parts;
        // Example: "1000000000000-60 body" has save time 1000000000000 and 60 seconds, so it
        // counts as expired once the clock passes 1000000060000. Data without the header never
        // expires here, and non-numeric text in either part throws NumberFormatException.
        if (hasTimestampHeader(data)) {
            parts = new String[]{new String(copyOfRange(data, 0, 13)), new String(copyOfRange(data, 14, indexOfSpace(data)))};
        } else {
            parts = null;
        }
        if (parts != null) {
            String saveTime = parts[0];
            // Leading zeros are stripped before parsing, so "0000000001000" reads as 1000.
            while (saveTime.startsWith("0")) {
                saveTime = saveTime.substring(1, saveTime.length());
            }
            long saveTimeMillis = Long.valueOf(saveTime);
            long validSeconds = Long.valueOf(parts[1]);
            if (System.currentTimeMillis() > validSeconds * 1000L + saveTimeMillis) {
                return true;
            }
        }
        return false;
    }

    public static boolean isRedirectCode(int code) {
        // 304 is not included, so a not-modified response is never treated as a redirect.
        return code == 301 || code == 302 || code == 303 || code == 300 || code == 307 || code == 308;
    }

    public static String decodeOrOriginal(String s) {
        try {
            byte[] bytes = e.t.a.a.g.d.d(s);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            return s;
        }
    }

    // 从当前位置读取size字节的切片，并将原buffer位置后移
    public static ByteBuffer readSlice(ByteBuffer source, int size) {
        if (size < 0) {
            throw new IllegalArgumentException("size: ".concat(String.valueOf(size)));
        }
        int originalLimit = source.limit();
        int position = source.position();
        // Example: position 10, limit 100 and size 20 give a 20-byte view of bytes 10 to 29 and
        // leave source at position 30 with limit 100. A sum that wraps past Integer.MAX_VALUE
        // turns negative and is caught by the limit < position test.
        int limit = size + position;
        if (limit < position || limit > originalLimit) {
            throw new BufferUnderflowException();
        }
        ((Buffer) source).limit(limit);
        ByteBuffer result;
        try {
            result = source.slice();
            result.order(source.order());
            ((Buffer) source).position(limit);
        } finally {
            ((Buffer) source).limit(originalLimit);
        }
        return result;
    }

    public static boolean hasTimestampHeader(byte[] data) {
        // For "1000000000000-60 body", index 13 is '-' and the first space is at 16, so the header
        // is accepted; "1000000000000- body" has its space at 14 and is rejected, as is any array
        // of 15 bytes or fewer.
        return data != null && data.length > 15 && data[13] == '-' && indexOfSpace(data) > 14;
    }

    public static int indexOfSpace(byte[] data) {
        for (int index = 0; index < data.length; index++) {
            if (data[index] == ' ') {
                return index;
            }
        }
        return -1;
    }

    /**
     * 打开任务详情
     */
    public static void openTaskDetailView(Context mActivity, Integer taskId) {
        Intent intent = new Intent(mActivity, TaskDetailsActivity.class);
        // Sends mode 3 and taskId as a String, with no cached list; a null taskId arrives as
        // "null".
        intent.putExtra("mode", 3);
        intent.putExtra("taskId", taskId + "");
        mActivity.startActivity(intent);
    }

    /**
     * 获取会员配置参数
     */
    public static VipConfig getVipConfig() {
        VipConfig vipConfig;
        Map<String, Object> extras = AppConfig.getInstance().extras;
        Object object;
        if (extras != null) {
            object = extras.get("vipConfig");
        } else {
            object = null;
        }
        // Null when extras or the "vipConfig" entry is missing. A value of another type throws
        // ClassCastException.
        if (object != null) {
            vipConfig = (VipConfig) object;
        } else {
            vipConfig = null;
        }
        return vipConfig;
    }

    /**
     * 返回一个除去末尾0的BigDecimal
     */
    public static BigDecimal normalizeDecimal(BigDecimal num) {
        if (num == null) {
            return new BigDecimal(0);
        }
        // Re-parsing the plain string keeps the scale at zero or above: 100.00 strips to 1E+2 and
        // comes back as 100, while 12.50 becomes 12.5.
        num = new BigDecimal(num.stripTrailingZeros().toPlainString());
        return num;
    }

    /**
     * 加载网络图片
     */
    public static void loadImage(String url, ImageView targetImageView) {
        // "/" is skipped like an empty url. Glide is bound to the application context, so the load
        // is not tied to an activity's lifecycle.
        if (url != null && !url.equals("") && !url.equals("/") && targetImageView != null) {
            Glide.with(UiUtils.getAppContext())
                    .load(url)
                    .error(2131558514)
                    .placeholder(2131231272)
                    .into(targetImageView);
        }
    }

    /**
     * 用系统浏览器打开网址
     */
    public static void openExternalUrl(Context context, String url) {
        try {
            // "https" also starts with "http", so only input without a scheme is prefixed. Any
            // exception, such as no app to handle the link or a null url, is swallowed and nothing
            // opens.
            if (!url.startsWith("http")) {
                url = "http://" + url;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            context.startActivity(intent);
        } catch (Exception ex) {
        }
    }

    /**
     * 通知系统扫描文件保存到系统文件
     */
    public static void scanMediaFile(Context uiContext, File file) {
        // Asks the media scanner to pick up this one file through a broadcast carrying its file
        // URI; the scan happens outside this call and nothing reports back.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        uiContext.sendBroadcast(intent);
    }

    /**
     * 解析二维码/条形码
     */
    public static void decodeQrCode(String imagePath, ResultCallback<String> resultCallback) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String text = CodeUtils.parseQRCode(imagePath);
                // A failed decode is passed on as "" rather than null, which handleQrText treats
                // as failure. Exceptions end in the empty onError, and the callback is not called.
                if (text == null) {
                    text = "";
                }
                emitter.onNext(text);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        String text = (String) o;
                        resultCallback.onResult(text);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 下载网络图片到本地，结果通过回调返回
     */
    public static void downloadImage(String fileUrl, String savePath, ResultCallback<HttpResult<String>> resultCallback) {
        // The work runs on the io scheduler, and resultCallback gets exactly one result on the
        // main thread.
        Observable.create(new ObservableOnSubscribe<HttpResult<String>>() {
            @Override
            public void subscribe(ObservableEmitter<HttpResult<String>> emitter) throws Exception {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                OkHttpClient mOkHttp = builder.build();
                Request request = new Request.Builder().url(fileUrl).get().build();
                Response response = mOkHttp.newCall(request).execute();
                try {
                // Example: a 404 throws an IOException with message "HTTP 404", which ends in
                // onError and reaches the callback as code -1 carrying that message; the response
                // is still closed.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                File fileDir = new File(savePath);
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }
                StringBuilder filePathBuilder = new StringBuilder("");
                // The saved name is the URL's hash followed by FileNameUtils.getExtension(fileUrl,
                // ".png").
                filePathBuilder.append(HashUtils.hash(fileUrl));
                filePathBuilder.append(FileNameUtils.getExtension(fileUrl, ".png"));
                File pngFile = new File(fileDir, filePathBuilder.toString());
                // The request is always executed first. An existing file whose length equals the
                // response's Content-Length is reported with code 201 and is not rewritten. When
                // the length is unknown, contentLength is -1 and the file is rewritten.
                if (pngFile.exists() && pngFile.length() == response.body().contentLength()) {
                    HttpResult<String> saveResult = new HttpResult<>();
                    saveResult.setCode(201);
                    saveResult.setData(pngFile.getAbsolutePath());
                    saveResult.setMessage("文件已存在");
                    Logger.debug("save", "文件已存在。");
                    emitter.onNext(saveResult);
                } else {
                    pngFile.createNewFile();
                    InputStream inputStream = response.body().byteStream();
                    // false opens the file for overwrite, dropping any earlier content.
                    OutputStream outputStream = new FileOutputStream(pngFile, false);
                    try {
                        byte[] buffer = new byte[1024];
                        int len;
                        while ((len = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, len);
                        }
                        outputStream.flush();
                    } finally {
                        outputStream.close();
                    }
                    HttpResult<String> saveResult = new HttpResult<>();
                    saveResult.setCode(200);
                    saveResult.setData(pngFile.getAbsolutePath());
                    saveResult.setMessage("保存成功");
                    Logger.debug("save", "保存成功。");
                    emitter.onNext(saveResult);
                }
                } finally {
                    response.close();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        HttpResult<String> result = (HttpResult<String>) o;
                        resultCallback.onResult(result);
                    }

                    // Any failure, including a network error, reaches the callback as code -1 with
                    // the exception's message. A fresh save reports 200.
                    @Override
                    public void onError(Throwable e) {
                        HttpResult<String> result = new HttpResult<>();
                        result.setCode(-1);
                        result.setData(null);
                        result.setMessage(e.getMessage());
                        resultCallback.onResult(result);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 对EditText内容的小数点位数作限制
     */
    public static void limitDecimalPlaces(EditText editText, int maxLength) {
        editText.addTextChangedListener(new DecimalTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reading with the default "" means an empty field simply has no decimal point to
                // check.
                String text = app.util.AppHelper.getTextOrDefault(editText, "");

                // 如果包含有小数点，小数部分不能超过maxLength位
                if (text.contains(".")) {
                    // split drops trailing empty parts, so "12." yields one part and is left
                    // alone, as is "1.2.3" with three. With maxLength 2, "12.345" becomes "12.34"
                    // and the cursor moves to the end. setText fires this listener again, but the
                    // shortened text then passes unchanged.
                    String[] numbers = text.split("\\.");
                    if (numbers.length == 2) {
                        String fNum = numbers[1];
                        if (fNum.length() > maxLength) {
                            fNum = fNum.substring(0, maxLength);
                            editText.setText(numbers[0] + "." + fNum);
                            editText.setSelection(editText.length());
                        }
                    }
                }

            }
        });
    }

    /**
     * 分享IM个性化消息
     */
    public static void shareTask(Context mActivity, String friendId, Task task, int type) {
        // type 1 picks entrance 6, type 2 picks 1, and any other type 0.
        int entrance = 0;
        if (type == 1) {
            entrance = 6;
        } else if (type == 2) {
            entrance = 1;
        }
        // The id is added unencoded, while title, remark and avatar are URL-encoded. friendId
        // serves as both the chat id and the window title.
        String taskJson = "jb://task?id=" + task.getId()
                + "&title=" + CommonUtils.urlEncode(task.getTitle())
                + "&depict=" + CommonUtils.urlEncode(task.getRemark())
                + "&icon=" + CommonUtils.urlEncode(task.getAvatar());
        // "" + friendId turns a null friendId into the chat id "null", while the title stays null.
        app.util.AppHelper.openChat(mActivity, "" + friendId, friendId, entrance, taskJson);
    }

    // pub: moved from app.helper.AppHelper
    /**
     * 发布任务页面
     */
    public static void openPublishTask(Context mActivity, com.alibaba.fastjson.JSONObject item, int mode, TaskWithSteps addTask) {
        //续发需要清除任务信息以外的数据
        if (mode == 2) {
            // Mode 2 replaces the task inside the caller's addTask with a copy of the listed
            // fields only. Everything else on the old task, such as its id, is dropped. addTask
            // must not be null in this mode.
            Task newTask = new Task();
            Task oTask = addTask.getTask();
            newTask.setTitle(oTask.getTitle());
            newTask.setName(oTask.getName());
            newTask.setMoney(oTask.getMoney());
            newTask.setMaxStock(oTask.getMaxStock());
            newTask.setCurrentStock(oTask.getCurrentStock());
            newTask.setCategoryId(oTask.getCategoryId());
            newTask.setRemark(oTask.getRemark());
            newTask.setTotalMoney(oTask.getTotalMoney());
            newTask.setDevice(oTask.getDevice());
            newTask.setTaskTime(oTask.getTaskTime());
            newTask.setAuditTime(oTask.getAuditTime());
            newTask.setFetchType(oTask.getFetchType());
            newTask.setFetchNum(oTask.getFetchNum());
            newTask.setOpenSameName(oTask.isOpenSameName());
            addTask.setTask(newTask);
            addTask.setSuperiorTaskId(null);
        }
        // In mode 2 the trimmed task is already in addTask when it is written into the intent, so
        // the publish screen receives only the copied fields.
        Intent intent = new Intent(mActivity, PublishActivity.class);
        intent.putExtra("editMode", mode);
        intent.putExtra("config", com.alibaba.fastjson.JSON.toJSONString(item));
        intent.putExtra("addTask", addTask);
        mActivity.startActivity(intent);
    }

    /**
     * 将相册返回结果通过EventBus通知页面
     */
    public static void onImageResult(int requestCode, int resultCode, Intent data) {
        // Only request code 188 with RESULT_OK is forwarded, and data must then be non-null.
        if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            EventMessage message = new EventMessage("IMAGE_SELECTED_SUCCESS", data.getSerializableExtra("extra_result_media"));
            EventBus.getDefault().post(message);
        }
    }

    // acct: moved from app.helper.AppHelper
    /**
     * 打开查看用户信息
     */
    public static void openUserInfo(Context mActivity, Integer userId) {
        Intent intent = new Intent(mActivity, com.zx.core.code.activity.UserInfoActivity.class);
        // userId travels as an Integer and may be null; the user info screen reads it under
        // "userId".
        intent.putExtra("userId", userId);
        mActivity.startActivity(intent);
    }

    /** A tap that needs the shown user's profile before it has loaded: says so. */
    public static void handleMissingUserInfo(Activity activity) {
        showBottomInfoToast("用户信息加载中，请稍后");
    }

    // audit: moved from app.helper.AppHelper

    /**
     * 进入任务审核列表
     *
     * @param uiContext  UI上下文
     * @param taskStats  任务统计对象
     */
    public static void openTaskCheckList(Context uiContext, TaskStats taskStats) {
        Intent intent = new Intent(uiContext, com.zx.core.code.activity.TaskCheckListActivity.class);
        // TaskStats travels under "managerTask", so it has to be writable into an intent extra.
        intent.putExtra("managerTask", taskStats);
        uiContext.startActivity(intent);
    }

    // dmisc: the theme's primary colour (time pickers' buttons)
    public static int getThemeColor() {
        // Unlike getThemeColor(int, int, Context), this reads the colorPrimary resource directly
        // through the application context, ignoring any activity theme.
        return ContextCompat.getColor(getAppContext(), com.fenberel.android.darenbang.R.color.colorPrimary);
    }

    // share: moved from app.helper.AppHelper
    /**
     * 保存Bitmap为本地分享图片
     *
     * @return 图片路径，失败为null
     */
    public static String saveBitmapForShare(Bitmap bitmap) {
        try {
            String rootDir = app.storage.StoragePaths.rootDir;
            File file = new File(rootDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            // Every call overwrites the same fenxiang.jpg.
            File myCaptureFile = new File(rootDir, "fenxiang.jpg");
            FileOutputStream fos = new FileOutputStream(myCaptureFile);
            try {
                // JPEG at quality 100; the bitmap is not recycled, so it stays usable by the
                // caller afterwards.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            // The path is built by plain concatenation, so StoragePaths.rootDir must end with a
            // separator to match the file written above. Null is returned only for IO failures;
            // other exceptions propagate.
            return rootDir + "fenxiang.jpg";
        } catch (java.io.FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 打开红包详情
     *
     * @param item      红包对象
     */
    public static void openRedPackDetail(Context mActivity, app.entity.RedPackDetail item) {
        Intent intent = new Intent(mActivity, com.zx.core.code.activity.RedPackDetailActivity.class);
        intent.putExtra("redPackDetails", item);
        mActivity.startActivity(intent);
    }

    // ---- m13 ----

    /**
     * 举报任务: opens the report screen of task taskId, with the task when the caller has it, else with a task
     * that carries only the id (all the report screen sends of it).
     */
    public static void report(Activity activity, Integer taskId, app.entity.Task task) {
        if (task == null) {
            task = new app.entity.Task();
            task.setId(taskId);
        }
        Intent intent = new Intent(activity, com.zx.core.code.v2.activity.ReportTaskActivity.class);
        // Whichever task object was chosen above travels under the "task" extra.
        intent.putExtra("task", task);
        activity.startActivity(intent);
    }
}
