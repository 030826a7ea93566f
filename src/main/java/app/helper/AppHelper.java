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
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.king.zxing.util.CodeUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.config.PictureMimeType;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAdapter;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.R;
import com.zx.core.code.activity.ChatActivity;
import com.zx.core.code.activity.PhoneLoginActivity;
import com.zx.core.code.activity.RechargeActivity;
import com.zx.core.code.activity.RedPackDetailActivity;
import com.zx.core.code.activity.TaskCheckListActivity;
import com.zx.core.code.activity.TaskDetailsActivity;
import com.zx.core.code.activity.TimerListActivity;
import com.zx.core.code.activity.UserInfoActivity;
import com.zx.core.code.activity.publishtask.PublishActivity;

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
import app.widget.PopMenuDialog;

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
     * 发布任务页面
     */
    public static void openPublishTask(Context mActivity, JSONObject item, int mode, TaskWithSteps addTask) {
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
        Intent intent = new Intent(mActivity, PublishActivity.class);
        intent.putExtra("editMode", mode);
        intent.putExtra("config", JSON.toJSONString(item));
        intent.putExtra("addTask", addTask);
        mActivity.startActivity(intent);
    }

    /**
     * 打开充值页面
     *
     * @param money     充值金额
     */
    public static void openRecharge(Context mActivity, int target, String money, boolean isBack) {
        Intent intent = new Intent(mActivity, RechargeActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("target", target);
        intent.putExtra("isBack", isBack);
        mActivity.startActivity(intent);
    }

    /**
     * 打开红包详情
     *
     * @param item      红包对象
     */
    public static void openRedPackDetail(Context mActivity, RedPackDetail item) {
        Intent intent = new Intent(mActivity, RedPackDetailActivity.class);
        intent.putExtra("redPackDetails", item);
        mActivity.startActivity(intent);
    }

    /**
     * 打开查看用户信息
     */
    public static void openUserInfo(Context mActivity, Integer userId) {
        Intent intent = new Intent(mActivity, UserInfoActivity.class);
        intent.putExtra("userId", userId);
        mActivity.startActivity(intent);
    }

    /**
     * 通知系统扫描文件保存到系统文件
     */
    public static void scanMediaFile(Context uiContext, File file) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        uiContext.sendBroadcast(intent);
    }

    /**
     * 验证密码是否合法
     *
     * @return null为合法
     */
    public static String validatePassword(String pwd) {
        if (TextUtils.isEmpty(pwd)) {
            return "密码不能为空";
        }
        if (pwd.length() < 6) {
            return "密码长度不能小于6";
        }
        // Accepts 6 to 23 ASCII letters and digits, with at least one of each. Longer input or
        // other characters, such as "abc_123", also get the letters-and-digits message. "abc123"
        // passes; "123456" fails.
        String reg = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,23}$";
        if (!Pattern.matches(reg, pwd)) {
            return "密码必须包含数字和字母";
        }
        return null;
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

    /**
     * 处理扫码文本，如果是网址则打开默认浏览器，其他则复制到剪切板
     */
    public static void handleQrText(Context context, String text) {
        if (!TextUtils.isEmpty(text)) {
            // Emptiness is checked before trimming, so text of only spaces reaches the copy branch
            // as an empty string.
            text = text.trim();
            if (text.startsWith("http")) {
                openExternalUrl(context, text);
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
        // Only fields declared on the runtime class are read. Static ones are included and
        // inherited ones left out, and fields holding null are omitted. A null obj throws at
        // getClass. Each field's accessible flag is restored after reading, and a field that fails
        // to read is logged and skipped.
        Map<String, Object> map = new HashMap<String, Object>();
        Class<?> clazz = obj.getClass();
        for (Field field : clazz.getDeclaredFields()) {
            try {
                boolean fieldAccessFlag = field.isAccessible();
                field.setAccessible(true);
                Object o = field.get(obj);
                if (o != null)
                    map.put(field.getName(), o);
                field.setAccessible(fieldAccessFlag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return map;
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
     * 请求权限
     */
    public static void requestPermissions(Activity uiContext, final ResultCallback<Boolean> resultCallback, String... permissions) {
        RxPermissions rxPermissions = new RxPermissions(uiContext);
        // RxPermissions emits one Boolean, true only when every listed permission is granted.
        rxPermissions.request(permissions)
                .subscribe(new BooleanConsumer(resultCallback));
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
                File fileDir = new File(savePath);
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }
                StringBuilder filePathBuilder = new StringBuilder("");
                // The saved name is the URL's hash followed by FileNameUtils.buildName(fileUrl,
                // ".png").
                filePathBuilder.append(HashUtils.hash(fileUrl));
                filePathBuilder.append(FileNameUtils.buildName(fileUrl, ".png"));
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
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                    }
                    outputStream.flush();
                    outputStream.close();
                    HttpResult<String> saveResult = new HttpResult<>();
                    saveResult.setCode(200);
                    saveResult.setData(pngFile.getAbsolutePath());
                    saveResult.setMessage("保存成功");
                    Logger.debug("save", "保存成功。");
                    emitter.onNext(saveResult);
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
     * 保存Bitmap为本地分享图片
     *
     * @return 图片路径，失败为null
     */
    public static String saveBitmapForShare(Bitmap bitmap) {
        try {
            String rootDir = StoragePaths.rootDir;
            File file = new File(rootDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            // Every call overwrites the same fenxiang.jpg.
            File myCaptureFile = new File(rootDir, "fenxiang.jpg");
            FileOutputStream fos = new FileOutputStream(myCaptureFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // The path is built by plain concatenation, so StoragePaths.rootDir must end with a
            // separator to match the file written above. Null is returned only for IO failures;
            // other exceptions propagate.
            return rootDir + "fenxiang.jpg";
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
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
        ResultCallback<Bitmap> bitmapResultCallback = new ResultCallback() {
            @Override
            public void onResult(Object object) {
                Bitmap bitmap = (Bitmap) object;
                if (bitmap != null) {
                    // Saving runs on the shared io executor. A null bitmap reports code -1 at
                    // once.
                    AppConfig.getInstance().executors.ioExecutor.execute(new SaveBitmapTask(this, name, url, bitmap, resultCallback));
                } else {
                    HttpResult<String> result = new HttpResult<>();
                    result.setCode(-1);
                    result.setData(null);
                    result.setMessage("保存失败！");
                    resultCallback.onResult(result);
                }
            }
        };
        Glide.with(ctx)
                .asBitmap()
                .load(url)
                .into(new WatermarkTarget(ctx, bitmapResultCallback));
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
        app.util.AppHelper.openChat(mActivity, "" + friendId, friendId, entrance, taskJson);
    }

    /**
     * 对EditText内容的小数点位数作限制
     */
    public static void limitDecimalPlaces(EditText editText, int maxLength) {
        editText.addTextChangedListener(new DecimalTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
                ll.getLayoutParams().height = UiUtils.getOneDpPixels() * 30;
                TextView text = convertView.findViewById(R.id.tv_pop_menu);
                text.setGravity(Gravity.CENTER);
                text.setTextSize(12);
                return convertView;
            }
        };
        final PopMenuDialog popMenu = new PopMenuDialog(mActivity, 2, menuAdapter);
        popMenu.setSizeAndListener(UiUtils.getOneDpPixels() * 80, UiUtils.getOneDpPixels() * 220,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                        // Positions follow the order the actions are added to strList below.
                        // Adding, removing or reordering an item needs the matching case here.
                        switch (position) {
                            case 0:
                                app.util.AppHelper.openRuleH5(mActivity, "task_publish_rule", "发布规则");
                                break;
                            case 1:
                                app.util.AppHelper.openRuleH5(mActivity, "fetch_order_rule", "接单规则");
                                break;
                            case 2:
                                app.util.AppHelper.openRuleH5(mActivity, "prosecution_rule", "举报规则");
                                break;
                            case 3:
                                app.util.AppHelper.openRuleH5(mActivity, "punishment_rule", "惩罚规则");
                                break;
                            case 4:
                                app.util.AppHelper.openRuleH5(mActivity, "credibility_rule", "信誉规则");
                                break;
                            case 5:
                                app.util.AppHelper.openWebView(mActivity, "http://agreements.example/html/optimization_promotion.html", "优化推广");
                                break;
                            case 6:
                                app.util.AppHelper.openWebView(mActivity, "http://www.taskhelp.example:81/disclaimer.html", "免责声明");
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

        PopMenuAction action4 = new PopMenuAction();
        action4.setActionName("优化推广");
        strList.add(action4);

        PopMenuAction action5 = new PopMenuAction();
        action5.setActionName("免责声明");
        strList.add(action5);

        menuAdapter.setDataSource(strList);

        popMenu.show(anchorView);
    }

    /**
     * 进入到计时器列表执行
     *
     * @param type      计时器类型
     */
    public static void openTimerList(Context mActivity, Integer taskId, Integer type) {
        Intent intent = new Intent(mActivity, TimerListActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("timerType", type);
        mActivity.startActivity(intent);
    }


    /**
     * 进入任务审核列表
     *
     * @param uiContext  UI上下文
     * @param taskStats  任务统计对象
     */
    public static void openTaskCheckList(Context uiContext, TaskStats taskStats) {
        Intent intent = new Intent(uiContext, TaskCheckListActivity.class);
        intent.putExtra("managerTask", taskStats);
        uiContext.startActivity(intent);
    }


    /**
     * 获取vcount对应的档位整数，如100,1000,10000
     */
    public static int getRoundedCount(int vcount) {
        // Returns the first tier strictly above vcount, so a value sitting on a tier moves up: 99
        // gives 100, 100 gives 1000 and 1000 gives 2000. Below 1 gives 1, and 100000 or more gives
        // 999999.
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
        return 999999;
    }
}
