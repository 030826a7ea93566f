/*
 * Static helpers with no shared state: password checking that returns an error message, routing
 * scanned QR text to a browser or the clipboard, copying an object's non-null fields into a map,
 * runtime permission requests, image download and save, opening the timer list, and rounding a
 * count up to a tier. Image saving runs in two stages: Glide delivers the bitmap to a
 * WatermarkTarget, and the callback then hands it to a SaveBitmapTask on the IO executor, which
 * reports through resultCallback.
 */
package app.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.king.zxing.util.CodeUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.config.PictureMimeType;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.R;
import com.zx.core.code.activity.ChatActivity;
import com.zx.core.code.activity.PhoneLoginActivity;
import com.zx.core.code.activity.RedPackDetailActivity;
import com.zx.core.code.activity.TaskCheckListActivity;
import com.zx.core.code.activity.TaskDetailsActivity;
import com.zx.core.code.activity.TimerListActivity;
import com.zx.core.code.activity.UserInfoActivity;

import app.callback.ResultCallback;
import common.util.CommonUtils;
import app.entity.RedPackDetail;
import app.entity.Task;
import app.entity.TaskStats;
import app.entity.TaskWithSteps;
import base.http.HttpResult;
import app.text.DecimalTextWatcher;
import app.model.VipConfig;
import app.oaid.LoginConfig;
import app.storage.StoragePaths;
import app.util.ActivityNavigator;
import app.util.AppConfig;
import app.util.DateUtils;
import app.util.FileNameUtils;
import app.util.HashUtils;
import app.util.Logger;
import app.util.UiUtils;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 应用程序帮助类
 */
public class AppHelper {

    /**
     * 验证密码是否合法
     *
     * @return null为合法
     */
    public static String validatePassword(String pwd) {
        if (TextUtils.isEmpty(pwd)) {
            return "密码不能为空";
        }
        // Short input is rejected here so it gets the length message instead of falling through to
        // the regex message.
        if (pwd.length() < 6) {
            return "密码长度不能小于6";
        }
        // The lookaheads reject all-digit and all-letter input, and only ASCII letters and digits
        // of length 6 to 23 match: "abc123" passes, "123456" and "abc_123" fail, and a
        // 24-character mix also fails, but with the digits-and-letters message.
        String reg = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,23}$";
        if (!Pattern.matches(reg, pwd)) {
            return "密码必须包含数字和字母";
        }
        return null;
    }

    /**
     * 处理扫码文本，如果是网址则打开默认浏览器，其他则复制到剪切板
     */
    public static void handleQrText(Context context, String text) {
        if (!TextUtils.isEmpty(text)) {
            // Trimming first keeps leading spaces from hiding a URL, and the prefix "http" covers
            // both http and https.
            text = text.trim();
            if (text.startsWith("http")) {
                // This calls the class of the same name in app.util, not this one.
                app.util.AppHelper.openExternalUrl(context, text);
            } else {
                CommonUtils.copyToClipboard(context, text);
                UiUtils.showBottomSuccessToast("识别内容已复制至剪切板");
            }
        } else {
            UiUtils.showBottomErrorToast("识别失败！");
        }
    }

    /**
     * 将指定的对象转化成Map
     */
    public static Map<String, Object> objectToMap(Object obj) {
        Map<String, Object> map = new HashMap<String, Object>();
        // A null obj throws NullPointerException here; only fields declared on the runtime class
        // are read, not inherited ones, and static fields are included.
        Class<?> clazz = obj.getClass();
        for (Field field : clazz.getDeclaredFields()) {
            try {
                boolean fieldAccessFlag = field.isAccessible();
                field.setAccessible(true);
                Object o = field.get(obj);
                // Fields holding null get no key, so a missing key and a null value look the same
                // to callers.
                if (o != null)
                    map.put(field.getName(), o);
                // If field.get throws, this restore is skipped, and the field stays accessible.
                field.setAccessible(fieldAccessFlag);
            } catch (Exception e) {
                // A failure on one field only skips that field; the loop goes on with the rest.
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * 请求权限
     */
    public static void requestPermissions(Activity uiContext, final ResultCallback<Boolean> resultCallback, String... permissions) {
        RxPermissions rxPermissions = new RxPermissions(uiContext);
        // The grant result for the whole permission set is passed through BooleanConsumer to
        // resultCallback.
        rxPermissions.request(permissions)
                .subscribe(new BooleanConsumer(resultCallback));
    }

    /**
     * 加载网络图片为Bitmap并保存
     *
     * @param url            网络图片URL
     * @param name           保存的图片别名（包含后缀）
     * @param resultCallback 保存结果回调
     */
    public static void loadBitmapAndSave(final String url, final String name, final ResultCallback<HttpResult<String>> resultCallback) {
        Context ctx = UiUtils.getAppContext();
        // The callback is raw, so the result arrives as Object and is cast to Bitmap.
        ResultCallback<Bitmap> bitmapResultCallback = new ResultCallback() {
            @Override
            public void onResult(Object object) {
                Bitmap bitmap = (Bitmap) object;
                // A null bitmap is reported at once as code -1 with null data, on the thread that
                // delivered it, and nothing is written.
                if (bitmap != null) {
                    // Writing the file is moved to the IO executor so the thread that delivered
                    // the bitmap is not blocked; name and url go to both the dispatcher and the
                    // task.
                    AppConfig.getInstance().executors.ioExecutor.execute(new SaveBitmapTask(new ImageHelper.ShareDispatcher(name, url, resultCallback), name, url, bitmap, resultCallback));
                } else {
                    HttpResult<String> result = new HttpResult<>();
                    result.setCode(-1);
                    result.setData(null);
                    result.setMessage("保存失败！");
                    resultCallback.onResult(result);
                }
            }
        };
        // The application context ties the load to the app rather than to a screen, so it is not
        // cancelled when an activity closes.
        Glide.with(ctx)
                .asBitmap()
                .load(url)
                .into(new WatermarkTarget(ctx, bitmapResultCallback));
    }

    /**
     * 进入到计时器列表执行
     *
     * @param type      计时器类型
     */
    public static void openTimerList(Context mActivity, Integer taskId, Integer type) {
        Intent intent = new Intent(mActivity, TimerListActivity.class);
        // Integer arguments select the Serializable overload of putExtra, so a null taskId or type
        // is stored as null instead of failing on unboxing.
        intent.putExtra("taskId", taskId);
        intent.putExtra("timerType", type);
        // No new-task flag is set, so mActivity should be an Activity context.
        mActivity.startActivity(intent);
    }


    /**
     * 获取vcount对应的档位整数，如100,1000,10000
     */
    public static int getRoundedCount(int vcount) {
        // Each branch returns the smallest tier strictly above vcount: 0 or a negative value gives
        // 1, 99 gives 100, 100 gives 1000, and 1500 gives 2000.
        if (vcount < 1) {
            return 1;
        }
        if (vcount < 100) {
            return 100;
        }
        if (vcount < 1000) {
            return 1000;
        }
        if (vcount < 2000) {
            return 2000;
        }
        if (vcount < 10000) {
            return 10000;
        }
        if (vcount < 50000) {
            return 50000;
        }
        if (vcount < 100000) {
            return 100000;
        }
        // Counts of 100000 and above all map to 999999.
        return 999999;
    }
}
