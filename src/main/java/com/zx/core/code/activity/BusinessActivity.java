/*
 * Shows one remote image in business_iv, loaded with Glide, and shows a toast if loading fails.
 * The listener only observes the result and leaves Glide's own handling in place.
 */
package com.zx.core.code.activity;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import lib.base.mvp.BasePresenter;
import app.util.CoreUtils;

public class BusinessActivity extends BaseActivity {

	@BindView(2131296494)
	public ImageView business_iv;

	public final static int INITIAL_VALUE =0;

	@Override
	public int getLayoutId() {
		return 2131492908;
	}

	@Override
	public BasePresenter createPresenter() {
		return null;
	}

	@Override
	public void initView() {
		Glide.with(this).load("http://images.example/commonImages/business_icon.jpg").addListener(new RequestListener<Drawable>() {
			@Override
			public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
				CoreUtils.showBottomDarkToast("加载失败！请重试！");
				// Returning false lets Glide go on with its usual failure handling, such as an
				// error placeholder, after the toast.
				return false;
			}

			@Override
			public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
				// Returning false lets Glide put the loaded drawable into business_iv as usual.
				return false;
			}
		}).into(business_iv);

	}

	@Override
	public void initListener() {

	}

	@Override
	public void onInitData() {

	}

}
