package app.feedback.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberel.android.darenbang.R;

/**
 * Confirmation dialog: a title, a message (inside contentContainer, which callers may refill) and
 * cancel/confirm buttons. A button closes the dialog, then tells the listener its choice:
 * 1 = cancel, 2 = confirm.
 */
public class ConfirmDialog extends Dialog {
  public static final int CHOICE_CANCEL = 1;
  public static final int CHOICE_CONFIRM = 2;

  public final TextView titleView;
  public final TextView messageView;
  public final TextView confirmView;
  public final TextView cancelView;
  public final LinearLayout contentContainer;
  public ConfirmListener listener;

  public ConfirmDialog(Context context) {
    super(context);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_confirm);
    Window window = getWindow();
    if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    titleView = findViewById(R.id.dlg_title_tv);
    messageView = findViewById(R.id.dlg_message_tv);
    confirmView = findViewById(R.id.dlg_confirm_tv);
    cancelView = findViewById(R.id.dlg_cancel_tv);
    contentContainer = findViewById(R.id.dlg_content_layout);
    cancelView.setOnClickListener(v -> choose(CHOICE_CANCEL));
    confirmView.setOnClickListener(v -> choose(CHOICE_CONFIRM));
  }

  private void choose(int choice) {
    dismiss();
    if (listener != null) listener.onDialogChoice(choice);
  }

  public void setContent(CharSequence content) {
    messageView.setText(content);
  }

  /**
   * Lays out the message: align 1 puts its lines at the left, any other value centres them;
   * lineSpacingDp is the extra space between lines.
   */
  public void applyStyle(int align, int lineSpacingDp) {
    messageView.setGravity(align == 1 ? Gravity.START | Gravity.CENTER_VERTICAL : Gravity.CENTER);
    float extra = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lineSpacingDp, getContext().getResources().getDisplayMetrics());
    messageView.setLineSpacing(extra, 1f);
  }

  public interface ConfirmListener {
    /** choice: 1 = cancel, 2 = confirm. */
    void onDialogChoice(int choice);
  }
}
