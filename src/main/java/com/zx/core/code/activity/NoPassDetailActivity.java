/*
 * Shows why a submission was rejected. onInitData reads a RejectInfo from the intent extra
 * "failDetail" and puts its reason into an expandable text view and its image URLs into a
 * nine-cell image grid. initView sets up how the grid loads images, and initListener routes image
 * taps to onItemImageClick, which opens PreviewActivity at the tapped position.
 */
package com.zx.core.code.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.bumptech.glide.Glide;
import com.jojo.android.zxlib.view.nine.NineGridImageView;
import com.jojo.android.zxlib.view.preview.ui.PreviewActivity;
import com.tencent.qcloud.tim.uikit.R;

import app.entity.RejectInfo;
import app.util.Logger;
import app.util.StrUtils;
import app.util.UiUtils;
import lib.base.mvp.BasePresenter;
import com.jojo.android.zxlib.view.nine.NineGridImageViewAdapter;
import app.widget.OnItemImageClickListener;
import lib.view.preview.listener.OnPreviewActionListener;
import lib.view.preview.helper.PreviewHelper;

import java.util.ArrayList;
import java.util.List;

public class NoPassDetailActivity extends BaseActivity implements OnItemImageClickListener {

    @BindView(2131297161)
    public LinearLayout layout1;

    @BindView(2131297358)
    public NineGridImageView nineGridImageView1;

    @BindView(2131296610)
    public ReadMoreTextView content1Tv;
    public RejectInfo failDetail;

    /**
     * 布局的资源id
     */
    @Override
    public int getLayoutId() {
        return 2131492956;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {

        // These are the labels of the toggle link that the expandable text view shows when it is
        // collapsed and when it is expanded.
        content1Tv.setTrimCollapsedText("展开");
        content1Tv.setTrimExpandedText("收起");

        nineGridImageView1.setAdapter(new NineGridImageViewAdapter() {
            @Override
            public void onDisplayImage(Context context, ImageView imageView, Object s) {
                // Each grid item is cast to a String URL and loaded with Glide, with
                // xui_ic_default_img passed as the default image.
                StrUtils.loadImage(R.drawable.xui_ic_default_img, Glide.with(context).load((String) s), imageView);
            }
        });
        // The grid holds at most nine images.
        nineGridImageView1.setMaxSize(9);
        nineGridImageView1.setShowStyle(0);
    }

    /**
     * 控件的点击事件响应方法区
     */
    @Override
    public void initListener() {

        nineGridImageView1.setItemImageClickListener(this);

    }

    @Override
    public void onItemImageClick(ImageView imageView, int index, List list) {

        // Builds the preview entries from the URL list, passing along the tapped image view.
        List previewList = UiUtils.buildPreviewList(list, imageView);
        Intent intent = new Intent();
        // 设置点击位置
        intent.putExtra("com.xuexiang.xui.widget.preview.KEY_POSITION", index);
        // The list is copied because putParcelableArrayListExtra accepts only an ArrayList.
        intent.putParcelableArrayListExtra("com.xuexiang.xui.widget.preview.KEY_IMAGE_PATHS", new ArrayList<>(previewList));
        // 图片拖拽返回
        intent.putExtra("com.xuexiang.xui.widget.preview.KEY_DRAG", false);
        intent.setClass(this, PreviewActivity.class);
        OnPreviewActionListener callback = PreviewHelper.actionListener;
        // Clears the static preview action listener before the preview screen starts.
        PreviewHelper.actionListener = null;
        startActivity(intent);
        // Passing 0 for both animations opens the preview with no transition.
        overridePendingTransition(0, 0);

    }

    @Override
    public void onInitData() {
        // If the extra is missing, failDetail is null and the getRejectReason call below throws;
        // the catch logs it and the views stay as inflated.
        failDetail = (RejectInfo) getIntent().getSerializableExtra("failDetail");
        //显示九宫格
        try {
            if (!TextUtils.isEmpty(failDetail.getRejectReason())) {
                // The image field holds a JSON array of URL strings. This is parsed before
                // setText, so malformed JSON leaves both the text and the grid empty.
                List<String> imgs = JSON.parseArray(failDetail.getRejectReasonImg(), String.class);
                content1Tv.setText(failDetail.getRejectReason() + "");
                nineGridImageView1.setImagesData(imgs);
            } else {
                // With no reason text, the whole rejection section is hidden, images included.
                layout1.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.error(Logger.TAG, e);
        }

    }

}
