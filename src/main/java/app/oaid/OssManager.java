/*
 * Holds the OSS client and builds upload folder paths and file URLs. The constructor connects an
 * OssCredentialProvider back to this manager, so credentialRequest is filled on the first token
 * request rather than here. getImageUrl picks a release or test folder by matching the app's base
 * URL against two known gateways.
 */
package app.oaid;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;

import app.helper.ViewUtils;
import app.presenter.oss.OssTokenPresenter;

/**
 * OSS 客户端
 */
public class OssManager {

    //域名
    public static final String OSS_ENDPOINT = String.format("https://%s", "oss-cn-beijing.aliyuncs.com");

    public static OssManager instance;
    public OSS client;
    public Context context;
    /**
     * Created by OssCredentialProvider on the first token request and reused after that.
     */
    public OssTokenPresenter credentialRequest;

    public OssManager(Context context) {
        this.context = context;
        OssCredentialProvider credentialProvider = new OssCredentialProvider(this);
        this.client = new OSSClient(this.context, ViewUtils.getOssEndpoint(), credentialProvider);
    }

    /**
     * Either known gateway gives the release folder and any other base URL the test folder,
     * followed by the type's path with no separator, so PORTRAIT in a test setup gives
     * imgV4/test/portrait; a null base URL makes the switch throw NullPointerException.
     */
    public static String getImageUrl(ImagePathType pathType) {
        String baseUrl = ViewUtils.getBaseUrl();
        switch (baseUrl) {
            case "http://gateway.service.example/":
            case "http://pre.service.example/":
                baseUrl = "imgV4/release/";
                break;
            default:
                baseUrl = "imgV4/test/";
        }
        baseUrl += pathType.getPath();
        return baseUrl;
    }

    /**
     * Puts bucket and key into a fixed http file-host pattern as bucket/key, with no encoding of
     * either part.
     */
    public static String buildUrl(String bucketName, String objectKey) {
        return String.format("http://files.service.example/%s/%s", bucketName, objectKey);
    }

    /**
     * 图片将要上传到的 oss path
     */
    public enum ImagePathType {
        FEEDBACK("feedback"),
        PORTRAIT("portrait"),
        REPORT("report"),
        EXAMINE("examine"),
        TASK("task"),
        TASK_SUBMIT("taskSubmit");
        private String path;

        ImagePathType(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }


}
