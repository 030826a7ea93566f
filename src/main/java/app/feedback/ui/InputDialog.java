package app.feedback.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberel.android.darenbang.R;

/**
 * Dialog asking for one line of input: a title, a message, the input field and cancel/confirm
 * buttons. A button tells the listener its choice (1 = confirm, 2 = cancel) and leaves closing to
 * it, so a rejected entry can keep the dialog open. Without a listener a button just closes it.
 */
public class InputDialog extends Dialog {
  public static final int CHOICE_CONFIRM = 1;
  public static final int CHOICE_CANCEL = 2;

  public final TextView title;
  public final TextView message;
  public final EditText input;
  public final TextView confirmButton;
  public ChoiceListener listener;

  public InputDialog(Context context) {
    super(context);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_input);
    Window window = getWindow();
    if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    title = findViewById(R.id.dlg_title_tv);
    message = findViewById(R.id.dlg_message_tv);
    input = findViewById(R.id.dlg_input_et);
    confirmButton = findViewById(R.id.dlg_confirm_tv);
    TextView cancelButton = findViewById(R.id.dlg_cancel_tv);
    confirmButton.setOnClickListener(v -> choose(CHOICE_CONFIRM));
    cancelButton.setOnClickListener(v -> choose(CHOICE_CANCEL));
  }

  private void choose(int choice) {
    if (listener != null) listener.onConfirm(choice);
    else dismiss();
  }

  public interface ChoiceListener {
    /** choice: 1 = confirm, 2 = cancel. */
    void onConfirm(int choice);
  }
}
