/*
 * Opens the full-screen image preview for the step's content image, starting from the thumbnail's
 * on-screen position. It installs PreviewCallback so that an action in the preview opens the
 * selection dialog. It opens whether or not the user has signed up.
 */
package app.taskstep;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jojo.android.zxlib.view.preview.enitity.ImageViewInfo;
import com.jojo.android.zxlib.view.preview.ui.PreviewActivity;

import java.util.ArrayList;

import lib.view.preview.helper.PreviewHelper;

/**
 * 图片预览监听
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final TaskStepView2 stepView;

    @Override
    public final void onClick(View it) {
        TaskStepView2 stepView = this.stepView;
        ImageViewInfo info = new ImageViewInfo(stepView.step.getContent());
        // Writes the thumbnail's visible screen rectangle into the info, which the preview can use
        // as its start bounds.
        stepView.contentImage.getGlobalVisibleRect(info.bounds);
        // The view must be hosted in an Activity; any other context makes this cast throw.
        Activity context = (Activity) stepView.getContext();
        Intent intent = new Intent();
        intent.putExtra("com.xuexiang.xui.widget.preview.KEY_POSITION", 0);
        PreviewCallback callback = new PreviewCallback(stepView);
        ArrayList infos = new ArrayList();
        infos.add(info);
        intent.putParcelableArrayListExtra("com.xuexiang.xui.widget.preview.KEY_IMAGE_PATHS", infos);
        intent.putExtra("com.xuexiang.xui.widget.preview.KEY_DRAG", false);
        intent.setClass(context, PreviewActivity.class);
        // Static slot read by the preview screen, so it is filled before startActivity; each click
        // replaces the previous listener.
        PreviewHelper.actionListener = callback;
        context.startActivity(intent);
        context.overridePendingTransition(0, 0);
    }

    public PreviewClickListener(TaskStepView2 stepView) {
        this.stepView = stepView;
    }
}
