/*
 * Gives the OSS client temporary credentials. Each token request creates the owner's shared
 * OssTokenPresenter if needed and calls the upload STS endpoint synchronously. It then reads the
 * four credential fields from the credentials object in the returned JSON. Any exception along the
 * way comes out as a ClientException.
 */
package app.oaid;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

import base.http.HttpResult;
import lib.base.mvp.BasePresenter;
import app.base.view.BaseView;
import app.api.TaskApi;
import app.presenter.oss.OssTokenPresenter;
import app.util.Logger;

import io.reactivex.Observable;

/**
 * 在oss重写获取token方法，作为提交oss图片数据密钥参数的获取渠道
 */
public class OssCredentialProvider extends OSSFederationCredentialProvider {

    public final OssManager owner;

    public OssCredentialProvider(OssManager owner) {
        this.owner = owner;
    }

    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        try {

            // The presenter is created once and stored on the OssManager, so later token requests
            // reuse it and its failure logging.
            if (owner.credentialRequest == null) {
                owner.credentialRequest = new OssTokenPresenter(new BaseView() {
                    @Override
                    public void onFailure(int code, String msg) {
                        Throwable e = new Throwable("OSS token 获取失败，code:" + code + " msg:" + msg);
                        Logger.error(Logger.TAG, e);
                    }

                });
            }
            BasePresenter request = owner.credentialRequest;

            TaskApi api = (TaskApi) request.model;

            Observable<HttpResult<String>> observable;
            if (api != null) {
                observable = api.getUploadImageSTS();
            } else {
                observable = null;
            }
            HttpResult<String> ret;

            if (observable != null) {
                // blockingSingle blocks the calling thread until the response arrives; a stream
                // error is thrown and ends in the catch below.
                ret = observable.blockingSingle();
            } else {
                ret = null;
            }
            String result;
            if (ret != null) {
                // Only code 200 gives data; any other code goes to the view, which logs it, and
                // leaves the result null.
                if (ret.getCode() == 200) {
                    result = ret.getData();
                } else {
                    if (request.view != null) {
                        request.view.onFailure(ret.getCode(), ret.getMessage());
                    }
                    result = null;
                }
            } else {
                result = null;
            }

            // A null result from a missing model, no response or a non-200 code makes this line
            // throw, and the catch turns that into a ClientException.
            JSONObject jsonObjects = JSON.parseObject(result).getJSONObject("credentials");
            String AccessKeyId = jsonObjects.getString("accessKeyId");
            String AccessKeySecret = jsonObjects.getString("accessKeySecret");
            String SecurityToken = jsonObjects.getString("securityToken");
            String Expiration = jsonObjects.getString("expiration");
            // A key that is missing from the JSON gives a null field in the token instead of an
            // error.
            OSSFederationToken token = new OSSFederationToken(
                    AccessKeyId, AccessKeySecret, SecurityToken,
                    Expiration);
            return token;
        } catch (Exception e) {
            e.printStackTrace();
            throw new ClientException(e);
        }
    }
}
