package widget.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/** A small tip bubble below an anchor view, closed by a touch outside. style 0 is the plain white one. */
public class TipPopup {
    public final Activity activity;
    public final int style;
    public final PopupWindow window;
    private final FrameLayout container;

    public TipPopup(Activity activity, int style) {
        this.activity = activity;
        this.style = style;
        container = new FrameLayout(activity);
        container.setBackgroundColor(Color.WHITE);
        // The last argument makes the window focusable, so it takes touches and the back key while
        // it is shown.
        window = new PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        // A background drawable must be set for outside touches to dismiss the window; a
        // transparent one leaves only the container's white visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setContent(View content) {
        // The old child is removed first, so the bubble holds one content view at a time.
        container.removeAllViews();
        container.addView(content);
    }

    public void showAt(View anchor) {
        window.showAsDropDown(anchor);
    }
}
