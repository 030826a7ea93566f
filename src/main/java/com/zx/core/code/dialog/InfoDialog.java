/*
 * A dialog stretched to the window's width that shows a title and a scrolling text, closed by its
 * single button. The setters return the dialog so calls can chain, and they use the views that
 * init finds, so they work only after init has run.
 */
package com.zx.core.code.dialog;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.kit.android.base.ui.BaseDialog;

import com.fenberel.android.darenbang.R;

/** A title and a text to read, closed with its one button. */
public class InfoDialog extends BaseDialog {
    public TextView title_tv;
    public TextView content_tv;
    public ScrollView container;

    public InfoDialog(Activity activity) {
        super(activity);
    }

    public InfoDialog(Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_info;
    }

    @Override
    public void init() {
        getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        title_tv = findViewById(R.id.title_tv);
        content_tv = findViewById(R.id.content_tv);
        container = findViewById(R.id.info_container);
        findViewById(R.id.info_ok_tv).setOnClickListener(v -> dismiss());
    }

    public InfoDialog setContent(CharSequence content) {
        content_tv.setText(content);
        return this;
    }

    public InfoDialog setContentGravity(int gravity) {
        content_tv.setGravity(gravity);
        return this;
    }

    /** Makes the text area as high as the given number of text lines; longer text scrolls. */
    public InfoDialog setContainerHeight(int lines) {
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.height = content_tv.getLineHeight() * lines;
        container.setLayoutParams(params);
        return this;
    }
}
