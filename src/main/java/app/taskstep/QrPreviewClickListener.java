/*
 * Launches the same single-image preview as PreviewClickListener for the sample image of type 6
 * steps, but registers QrPreviewCallback. It does not check whether the user has signed up.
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
public final class QrPreviewClickListener implements View.OnClickListener {
    public final TaskStepView2 stepView;

    @Override
    public final void onClick(View it) {
        TaskStepView2 stepView = this.stepView;
        ImageViewInfo info = new ImageViewInfo(stepView.step.getContent());
        // The thumbnail's on-screen rectangle becomes the preview's starting bounds.
        stepView.contentImage.getGlobalVisibleRect(info.bounds);
        // Throws if the view's context is not an Activity.
        Activity context = (Activity) (stepView.getContext());
        Intent intent = new Intent();
        intent.putExtra("com.xuexiang.xui.widget.preview.KEY_POSITION", 0);
        QrPreviewCallback callback = new QrPreviewCallback(stepView);
        ArrayList infos = new ArrayList();
        infos.add(info);
        intent.putParcelableArrayListExtra("com.xuexiang.xui.widget.preview.KEY_IMAGE_PATHS", infos);
        intent.putExtra("com.xuexiang.xui.widget.preview.KEY_DRAG", false);
        intent.setClass(context, PreviewActivity.class);
        // Must be set before the preview starts; it overwrites whatever listener an earlier
        // preview left.
        PreviewHelper.actionListener = callback;
        context.startActivity(intent);
        context.overridePendingTransition(0, 0);
    }

    public QrPreviewClickListener(TaskStepView2 stepView) {
        this.stepView = stepView;
    }
}
