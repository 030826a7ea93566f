package com.zx.core.code.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberel.android.darenbang.R;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.helper.EventMessage;
import app.kit.android.base.ui.BaseDialog;
import app.util.AppHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A text with pictures (the reason of a rejection): titleTv, the text in inputEt and up to three
 * pictures in imageList, picked with the picture selector (request 188; the screen passes the
 * result on as IMAGE_SELECTED_SUCCESS, heard while the dialog shows). Its buttons report to the
 * listener: 1 cancel, 2 confirm; the listener closes the dialog.
 */
public class AA_ImageTextDialog extends BaseDialog {
    public static final int MAX_IMAGES = 3;

    public TextView titleTv;
    public EditText inputEt;
    public TextView addImageTv;
    public final List<LocalMedia> imageList = new ArrayList<>();

    public AA_ImageTextDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_image_text;
    }

    @Override
    public void init() {
        titleTv = findViewById(R.id.image_text_title_tv);
        inputEt = findViewById(R.id.image_text_input_et);
        addImageTv = findViewById(R.id.image_text_add_tv);
        addImageTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.createImagePicker(activity, MAX_IMAGES).selectionMedia(imageList).forResult(188);
            }
        });
        findViewById(R.id.image_text_cancel_tv).setOnClickListener(new ButtonListener(1));
        findViewById(R.id.image_text_ok_tv).setOnClickListener(new ButtonListener(2));
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /** The picked pictures replace the earlier ones (the picker opens with them selected). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg(EventMessage message) {
        if ("IMAGE_SELECTED_SUCCESS".equals(message.type) && message.data instanceof List) {
            imageList.clear();
            imageList.addAll((List<LocalMedia>) message.data);
            addImageTv.setText("添加图片(" + imageList.size() + "/" + MAX_IMAGES + ")");
        }
    }

    private final class ButtonListener implements View.OnClickListener {
        private final int which;

        ButtonListener(int which) {
            this.which = which;
        }

        @Override
        public void onClick(View v) {
            if (onClickListener != null) {
                onClickListener.onClick(AA_ImageTextDialog.this, which);
            }
        }
    }
}
