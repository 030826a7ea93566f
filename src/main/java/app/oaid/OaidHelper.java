/*
 * Gets the device's OAID through the identifier SDK and caches it in preferences, so later calls
 * can answer at once. On a supported CPU, initOaid first makes sure a valid certificate exists: it
 * reads a local .pem file, or downloads the file through downloadCert. The text then passes
 * through CertFileCallback and CertInitCallback to InitCert and initSdk. initSdk registers this
 * object as the SDK listener, and onSupport stores the OAID and notifies the saved listener. On
 * x86 devices the SDK is skipped and onSupport gets a stub that returns null.
 */
package app.oaid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import app.callback.ResultCallback;
import app.base.PromotionView;
import app.presenter.BaseTaskPresenter;
import app.api.TaskApi;
import app.util.AppHelper;
import app.util.DateUtils;
import app.util.Logger;

import common.util.CommonUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * 获取OAID
 */
@SuppressLint("StaticFieldLeak")
public class OaidHelper implements IIdentifierListener {

    public Context context;
    /**
     * CertInitCallback sets this; once it is true, initOaid goes straight to initSdk without
     * checking the certificate file.
     */
    public boolean certReady = false; //是否初始化证书完成
    /**
     * The constructor clears this when any supported ABI is x86; initOaid then bypasses the SDK.
     */
    public boolean supported = true;
    /**
     * The listener that onSupport notifies; each initSdk call and the x86 path replace it, so only
     * the latest caller receives a delayed result.
     */
    public OaidListener listener;
    public static OaidHelper instance;

    public OaidHelper(Context context) {
        this.context = context;
        try {
            String cpu = "CPU：" + Arrays.toString(Build.SUPPORTED_ABIS);
            Logger.debug(Logger.TAG, cpu);
            // Any exact "x86" entry disables the SDK even when another ABI would work: ["x86_64",
            // "x86"] is unsupported, while ["x86_64"] alone stays supported.
            for (String abi : Build.SUPPORTED_ABIS) {
                if (abi.equals("x86")) {
                    supported = false;
                }
            }
            if (supported) {
                /*
                  不是x86结构可以使用
                */
                System.loadLibrary("msaoaidsec");
                // The exception thrown on a version mismatch is only logged by the catch below, so
                // the object is still built with supported left true.
                if (MdidSdkHelper.SDK_VERSION_CODE != 20220420) {
                    Log.e("DemoHelper", "SDK version incorrect.");
                    throw new RuntimeException("SDK version incorrect");
                }
            }
        } catch (Exception e) {
            Logger.error(Logger.TAG, e);
        }
    }

    /**
     * Asks the server for certificate config. On success it saves end_time as the expiry that
     * initOaid checks, creates dir if needed and downloads url into it, with CertDownloadListener
     * passing the result to callback. On failure or a null result, callback is never called.
     */
    public final void downloadCert(ResultCallback<File> callback, String dir) {
        final CertRequest certRequest = new CertRequest(new PromotionView<JSONObject>() {
            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onStart() {
                Logger.debug(Logger.TAG, "正在下载OAID证书....");
            }

            @Override
            public void onSuccess(JSONObject result) {
                if (result != null) {
                    String expiredTime = result.getString("end_time");
                    // The expiry is saved before the download starts, so it stays stored even if
                    // the download fails.
                    CommonUtils.putSp(context, "OAID_CERT_EXPIRED_TIME", expiredTime);
                    File file = new File(dir);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    String url = result.getString("url");
                    CommonUtils.downloadFile(url, dir, new CertDownloadListener(callback));
                }
            }
        });
        // Without a model no request is sent and callback is never called.
        Object api = certRequest.model;
        if (api != null) {
            AppHelper.subscribeOnMain(((TaskApi) api).getOaIdConfig(this.context.getPackageName()),
                    new CertResponseHandler(certRequest));
        }
    }

    /**
     * 获取到设备ID，和设备的权限相关
     * 验证pem及G证书逻辑
     * 证书获取完成后回调
     */
    public void initOaid(final OaidListener listener) {
        // A non-empty cached OAID answers at once, with no certificate or SDK work.
        String oaidCache = (String) CommonUtils.getSp(context, "OAID_VALUE", "");
        if (oaidCache != null && !"".equals(oaidCache)) {
            oaid = oaidCache;
            Log.i("DemoHelper", "initOAID: 直接在缓存中获取了OAID====>" + oaid);
            listener.onResult(oaid);
            return;
        }
        if (supported) {
            if (!certReady) {

                ResultCallback certInitCallback = new CertInitCallback(this, listener);
                // Certificates are kept in a cert folder under the app's internal files directory.
                String certDir = this.context.getFilesDir().getAbsolutePath() + "/cert";

                //证书是否存在或者已经失效，则去服务器重新下载证书
                ResultCallback getCertFile = new CertFileCallback(this, certInitCallback);

                //保存证书的文件夹
                File path = new File(certDir);
                if (!path.exists()) {
                    path.mkdirs();
                }
                // listFiles returns null when the path is not a readable directory; an empty array
                // then leads to the download branch.
                File[] files = path.listFiles();
                if (files == null) {
                    files = new File[0];
                }
                // 取第一个 .pem 文件
                File pemFile = null;
                // Only the first .pem file in listing order is used, and File.listFiles does not
                // define that order, so with several .pem files any one may be chosen.
                for (File file : files) {
                    if (file.getName().endsWith(".pem")) {
                        pemFile = file;
                        break;
                    }
                }

                if (pemFile == null) {
                    Log.d("DemoHelper", "initCert: 文件不存在");
                    downloadCert(getCertFile, certDir);
                } else {
                    //解析过期时间
                    String expiredTime = (String) CommonUtils.getSp(context, "OAID_CERT_EXPIRED_TIME", "");
                    // Without a stored expiry the local file cannot be checked, so it is
                    // downloaded again.
                    if ("".equals(expiredTime)) {
                        Log.d("DemoHelper", "initCert: expiredTime==null");
                        downloadCert(getCertFile, certDir);
                    } else {
                        SimpleDateFormat dateFormat = DateUtils.dateFormat;
                        // The expiry is parsed as a date in the device's time zone, so the
                        // certificate counts as expired from local midnight at the start of the
                        // end_time day; parse ignores any text after the date.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = null;
                        try {
                            date = simpleDateFormat.parse(expiredTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        long longTIme = date.getTime();
                        if (System.currentTimeMillis() >= longTIme) {
                            Log.d("DemoHelper", "initCert: 时间过期");
                            downloadCert(getCertFile, certDir);
                        } else {
                            // A file that has not expired goes straight to CertInitCallback,
                            // skipping CertFileCallback.
                            readPemFile(pemFile, certInitCallback);
                        }
                    }
                }
            } else {
                initSdk(listener);
            }
        } else {
            // The stub reports a null OAID to the caller's listener through onSupport.
            this.listener = listener;
            onSupport(new IdSupplier() {

                @Override
                public String getOAID() {
                    return null;
                }

                @Override
                public String getVAID() {
                    return null;
                }

                @Override
                public String getAAID() {
                    return null;
                }

                @Override
                public boolean isSupported() {
                    return false;
                }

                @Override
                public boolean isLimited() {
                    return false;
                }
            });
        }


    }

    /**
     * 证书验证结束后，回调
     */
    public final void initSdk(OaidListener listener) {
        try {
            this.listener = listener;
            long beginTime = System.currentTimeMillis();

            MdidSdkHelper.setGlobalTimeout(5000L);

            // Passing this makes onSupport the receiver of identifiers; the returned code shows
            // whether they come later or the call failed.
            int errCode = MdidSdkHelper.InitSdk(context, true, this);

            Log.d("DemoHelper", "call sdk time used(ms): " + (System.currentTimeMillis() - beginTime));

            // For the codes logged as failures, a new IdSupplierImpl goes to onSupport so the
            // listener still gets a result. For the async and sync codes, delivery is left to the
            // listener registered above. Unknown codes and exceptions are only logged, and no
            // listener is notified.
            IdSupplier idSupplier = new IdSupplierImpl();
            if (errCode == 1008616) {
                Log.w("DemoHelper", "cert not init or check not pass");
                onSupport(idSupplier);
            } else if (errCode == 1008612) {
                Log.w("DemoHelper", "device not supported");
                onSupport(idSupplier);
            } else if (errCode == 1008613) {
                Log.w("DemoHelper", "failed to load config file");
                onSupport(idSupplier);
            } else if (errCode == 1008611) {
                Log.w("DemoHelper", "manufacturer not supported");
                onSupport(idSupplier);
            } else if (errCode == 1008614) {
                Log.i("DemoHelper", "result delay (async)");
            } else if (errCode == 1008615) {
                Log.w("DemoHelper", "sdk call error");
                onSupport(idSupplier);
            } else if (errCode == 1008610) {
                // 获取接口是同步的
                Log.i("DemoHelper", "result ok (sync)");
            } else {
                Log.w("DemoHelper", "getDeviceIds: unknown code: " + errCode);
            }
        } catch (Exception e) {
            Logger.error(Logger.TAG, e);
        }
    }

    /**
     * Reads the whole file as text in the platform default charset, appending a newline to each
     * line, and passes it to callback; an IOException passes an empty string instead, so the flow
     * still continues.
     */
    public final void readPemFile(File obj, ResultCallback<String> callback) {
        String pemContent;
        try (FileInputStream is = new FileInputStream(obj);
             BufferedReader br = new BufferedReader(new InputStreamReader(is))) {
            String test;
            StringBuilder sb = new StringBuilder();

            while ((test = br.readLine()) != null) {
                sb.append(test);
                sb.append('\n');
            }
            pemContent = sb.toString();
            callback.onResult(pemContent);
        } catch (IOException e) {
            Log.e("DemoHelper", "loadPemFromAssetFile failed");
            callback.onResult("");
        }
    }

    /**
     * The last OAID received, shared by all instances; initOaid also sets it from the preference
     * cache.
     */
    public static String oaid;

    /**
     * Receives identifiers from the SDK or from the fallbacks above, logs them, stores the OAID
     * under OAID_VALUE for the cache check in initOaid, and passes it to the latest listener if
     * one is set.
     */
    @Override
    public void onSupport(IdSupplier idSupplier) {
        boolean support = idSupplier.isSupported();
        boolean limit = idSupplier.isLimited();
        oaid = idSupplier.getOAID();
        String vaid = idSupplier.getVAID();
        String aaid = idSupplier.getAAID();

        StringBuilder builder = new StringBuilder("support: ");
        builder.append(support ? "true" : "false");
        builder.append("\nlimit: ");
        builder.append(limit ? "true" : "false");
        builder.append("\nOAID: ");
        builder.append(oaid).append("\nVAID: ").append(vaid).append("\nAAID: ");
        String idsStr = builder.append(aaid).append("\n").toString();
        Logger.info("DemoHelper", "onSupport: ids: \n" + idsStr);
        CommonUtils.putSp(context, "OAID_VALUE", oaid);
        if (this.listener != null) {
            listener.onResult(oaid);
        }
    }

    public interface OaidListener {

        void onResult(String oaid);
    }


    /**
     * An inner presenter whose model supplies the config API for downloadCert and whose view gets
     * the response through CertResponseHandler.
     */
    public class CertRequest extends BaseTaskPresenter<PromotionView<JSONObject>> {

        public CertRequest(PromotionView<JSONObject> view) {
            super(view);
        }
    }


}
