package app.core.main.task.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.fenberel.android.darenbang.R;

import app.feedback.ui.ConfirmDialog;

/**
 * The tips a worker reads before signing up for a task: a title, the numbered tips and
 * cancel/confirm buttons. A button closes the dialog and tells confirmListener its choice
 * (1 = cancel, 2 = confirm).
 */
public class TipsDialog extends Dialog {
    public final TextView titleTv;
    public final TextView contentTv;
    public ConfirmDialog.ConfirmListener confirmListener;

    public TipsDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        Window window = getWindow();
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        titleTv = findViewById(R.id.dlg_title_tv);
        contentTv = findViewById(R.id.dlg_message_tv);
        TextView confirmTv = findViewById(R.id.dlg_confirm_tv);
        confirmTv.setText("我已知晓，去报名");
        findViewById(R.id.dlg_cancel_tv).setOnClickListener(v -> choose(ConfirmDialog.CHOICE_CANCEL));
        confirmTv.setOnClickListener(v -> choose(ConfirmDialog.CHOICE_CONFIRM));
    }

    private void choose(int choice) {
        dismiss();
        if (confirmListener != null) confirmListener.onDialogChoice(choice);
    }
}
