package app.main.core.base.listener.rule;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jojo.android.zxlib.view.preview.enitity.ImageViewInfo;
import com.jojo.android.zxlib.view.preview.ui.PreviewActivity;

import java.util.ArrayList;

import lib.view.preview.helper.PreviewHelper;

/**
 * Tap on the rules image of the dispute rule screens: opens the rules image full screen, from the
 * tapped view's place, with no transition animation and no preview action.
 */
public class RulesImageClickListener implements View.OnClickListener {
    public static final String RULES_IMAGE_URL = "http://static-assets.example/commonImages/rules.png";

    public final Activity activity;

    public RulesImageClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ImageViewInfo info = new ImageViewInfo(RULES_IMAGE_URL);
        view.getGlobalVisibleRect(info.bounds);
        ArrayList<ImageViewInfo> infos = new ArrayList<>();
        infos.add(info);
        Intent intent = new Intent();
        intent.putExtra("com.xuexiang.xui.widget.preview.KEY_POSITION", 0);
        intent.putParcelableArrayListExtra("com.xuexiang.xui.widget.preview.KEY_IMAGE_PATHS", infos);
        intent.putExtra("com.xuexiang.xui.widget.preview.KEY_DRAG", false);
        intent.setClass(activity, PreviewActivity.class);
        PreviewHelper.actionListener = null;
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
