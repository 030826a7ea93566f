/*
 * Sends the certificate-config HTTP outcome to the view held by CertRequest: failures to
 * onFailure, and results cast to JSONObject to onSuccess; a null view gets nothing.
 */
package app.oaid;

import com.alibaba.fastjson.JSONObject;

import net.rentarex.HttpObserver;

public class CertResponseHandler extends HttpObserver {
    public final OaidHelper.CertRequest request;

    public CertResponseHandler(OaidHelper.CertRequest request) {
        this.request = request;
    }

    @Override
    public void onFailure(int code, String msg) {
        if (request.view != null) {
            request.view.onFailure(code, msg);
        }
    }

    @Override
    public void onSuccess2(Object o) {
        JSONObject result = (JSONObject) o;
        if (request.view != null) {
            request.view.onSuccess(result);
        }
    }
}
