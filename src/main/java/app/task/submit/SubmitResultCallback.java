/*
 * Adapts an HTTP outcome into a JSON object for a ResultCallback. A failure carries result fail
 * with the code and message, and a success carries result success with data true. The presenter
 * argument is not kept.
 */
package app.task.submit;

import com.alibaba.fastjson.JSONObject;

import app.callback.ResultCallback;
import net.rentarex.HttpObserver;

public class SubmitResultCallback extends HttpObserver<Object> {
    public final ResultCallback callback;

    public SubmitResultCallback(TaskSubmitPresenter presenter, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(int code, String msg) {
        JSONObject rtn = new JSONObject();
        rtn.put("result", "fail");
        rtn.put("code", code);
        rtn.put("msg", msg);
        callback.onResult(rtn);
    }

    @Override
    public void onSuccess2(Object o) {
        JSONObject rtn = new JSONObject();
        rtn.put("result", "success");
        // data is true here, the opposite of FlagResultCallback; this field is the only difference
        // between their success objects.
        rtn.put("data", true);
        callback.onResult(rtn);
    }
}
