package app.helper;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

import app.callback.ResultCallback;
import app.util.AppHelper;
import app.util.ValidateUtils;

/**
 * Confirm of the real-name dialog: a name and a valid ID number go to callback as
 * {"name", "idCard"} and the dialog closes; otherwise a toast says what is wrong and it stays.
 */
public class VerifyConfirmListener implements View.OnClickListener {
    public final EditText nameEdt;
    public final EditText idCardEdt;
    public final ResultCallback callback;
    public final Dialog dialog;

    public VerifyConfirmListener(EditText nameEdt, EditText idCardEdt, ResultCallback callback, Dialog dialog) {
        this.nameEdt = nameEdt;
        this.idCardEdt = idCardEdt;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String name = nameEdt.getText().toString().trim();
        String idCard = idCardEdt.getText().toString().trim();
        if (TextUtils.isEmpty(name) || !ValidateUtils.isValidName(name)) {
            AppHelper.showBottomInfoToast("请输入真实姓名");
            return;
        }
        if (!ValidateUtils.isValidIdCard(idCard)) {
            AppHelper.showBottomInfoToast("身份证号有误，请查正后再输入！");
            return;
        }
        Map<String, String> result = new HashMap<>();
        result.put("name", name);
        result.put("idCard", idCard);
        dialog.dismiss();
        callback.onResult(result);
    }
}
