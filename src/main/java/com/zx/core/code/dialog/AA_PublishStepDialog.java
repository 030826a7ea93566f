/*
 * Form dialog for adding or editing one step of a task being published, with fields that change
 * with the step type. showStep lays out the form for a type, fills it from an existing TaskStep
 * and shows it, while a plain show opens an empty text step. Pictures are requested by posting
 * request_select_img on EventBus and arrive as an IMAGE_SELECTED_SUCCESS event, which is received
 * only between onStart and onStop. On submit the form is checked per type and written into
 * stepInfo. When callback is set, the step is then added and saved through the StepSettingActivity
 * that callback must be.
 */
package com.zx.core.code.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.qcloud.tim.uikit.R;
import com.zx.core.code.activity.publishtask.StepSettingActivity;

import app.entity.TaskStep;
import app.util.AppHelper;
import app.helper.EventMessage;
import app.util.ToastUtils;
import app.util.StrUtils;

import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AA_PublishStepDialog extends Dialog implements View.OnClickListener {

	// 步骤类型，1=链接，2=二维码，3=图文，4=文字，5=复制，6=截图，7=收集信息

	public int stepType; //步骤类型。
	/**
	 * Filled from a step's content for types 2, 3 and 6 or from a picker event, and cleared by
	 * dismiss.
	 */
	public String imagePath; //图片路径。

	@BindView(R.id.tips_tv)
	public TextView tips_tv;
	@BindView(2131297946)
	public TextView title_tv;
	@BindView(2131297801)
	public EditText stepDire_et;
	@BindView(2131297910)
	public LinearLayout text_layout;
	@BindView(2131297911)
	public TextView text_tv;
	@BindView(2131297906)
	public EditText text_et;
	@BindView(2131297034)
	public TextView image_tv;
	@BindView(2131297028)
	public ImageView image_iv;
	@BindView(2131297024)
	public TextView image2_tv;
	@BindView(2131297030)
	public LinearLayout image_layout;
	@BindView(2131296513)
	public TextView cancel_tv;
	@BindView(2131297815)
	public TextView submit_tv;

	/**
	 * Must be a StepSettingActivity if set, because submit casts it to one; when null, a valid
	 * step is written into stepInfo but added nowhere.
	 */
	public StepCallback callback;

	/**
	 * The step being edited, or null for a new one until submit creates it.
	 */
	public TaskStep stepInfo;

	public AA_PublishStepDialog(Context context, int stepType) {
		super(context, R.style.mDialog);
		this.stepType = stepType;
		View view = LayoutInflater.from(getContext()).inflate(2131493121,null,false);
		setContentView(view);
		setCancelable(true);
		setCanceledOnTouchOutside(false);
		// The content view is set before binding so every bound view can be found; only cancel,
		// submit and image2 then get this dialog as their click handler.
		ButterKnife.bind(this);

		// 绑定点击事件
		cancel_tv.setOnClickListener(this);
		submit_tv.setOnClickListener(this);
		image2_tv.setOnClickListener(this);
	}

	public interface StepCallback {
	}

	public void showStep(int stepType, TaskStep step) {
		this.stepType = stepType;
		this.stepInfo = step;

		// 根据步骤类型布局。
		switch (stepType) {
			// Only type 7 shows tips_tv; text_layout is shown for types 1 and 5, and image_layout
			// for 2, 3 and 6.
			case 1: //链接。
				tips_tv.setVisibility(View.INVISIBLE);
				title_tv.setText("输入网址");
				stepDire_et.setHint("该步骤类型适用于需要点击链接，访问网页的操作。输入内容，说明打开网址的相关操作以及注意事项。");
				text_layout.setVisibility(View.VISIBLE);
				text_tv.setText("填写网址:");
				text_et.setHint("网址在此处填写");
				image_layout.setVisibility(View.GONE);
				break;
			case 2: //二维码。
				tips_tv.setVisibility(View.INVISIBLE);
				title_tv.setText("传二维码");
				stepDire_et.setHint("该步骤类型适用于需要扫二维码的操作。输入内容，详细说明扫码的相关操作以及注意事项。");
				text_layout.setVisibility(View.GONE);
				image_layout.setVisibility(View.VISIBLE);
				image_tv.setText("二维码图:");
				break;
			case 3: //图文。
				tips_tv.setVisibility(View.INVISIBLE);
				title_tv.setText("图文说明");
				stepDire_et.setHint("图文说明通过示例图的方式引导接悬赏的人进行操作，在此填写步骤描述，详细说明该步骤的操作方式、注意事项等。");
				text_layout.setVisibility(View.GONE);
				image_layout.setVisibility(View.VISIBLE);
				image_tv.setText("图片说明:");
				break;
			case 4: //文字。
				tips_tv.setVisibility(View.INVISIBLE);
				title_tv.setText("文字说明");
				stepDire_et.setHint("适用于纯文字说明，可在此简要介绍任务情况，任务备注等。");
				text_layout.setVisibility(View.GONE);
				image_layout.setVisibility(View.GONE);
				break;
			case 5: //复制。
				tips_tv.setVisibility(View.INVISIBLE);
				title_tv.setText("复制数据");
				stepDire_et.setHint("适用于需要复制数据的场景，如填写邀请码，在此填写内容，方便用户复制数据。");
				text_layout.setVisibility(View.VISIBLE);
				text_tv.setText("填写数据:");
				text_et.setHint("如邀请码，钱包地址等");
				image_layout.setVisibility(View.GONE);
				break;
			case 6: //截图。
				tips_tv.setVisibility(View.INVISIBLE);
				title_tv.setText("收集截图");
				stepDire_et.setHint("适用于收集截图结果。输入内容，详细描述需要截图哪个界面，需要满足什么要求等。在下方上传示例图演示。");
				text_layout.setVisibility(View.GONE);
				image_layout.setVisibility(View.VISIBLE);
				image_tv.setText("演示例图:");
				break;
			case 7: //收集信息。
				tips_tv.setVisibility(View.VISIBLE);
				title_tv.setText("收集信息");
				stepDire_et.setHint("适用于收集手机号、姓名、用户名、ID等，在此说明您需要收集的信息。");
				text_layout.setVisibility(View.GONE);
				image_layout.setVisibility(View.GONE);
				break;
			// An unknown type leaves the views as an earlier call set them, but the dialog is
			// still filled and shown.
			default:
				break;
		}

		// Types 4 and 7 keep no content, so only the description is restored for them; image types
		// restore imagePath, which refreshImage below then loads.
		if(this.stepInfo != null){
			stepDire_et.setText(stepInfo.getTitle());
			switch(this.stepType){
				case 1://链接。
					text_et.setText(this.stepInfo.getContent());
					break;
				case 2://扫描码。
					imagePath = this.stepInfo.getContent();
					break;
				case 3://图文。
					imagePath = this.stepInfo.getContent();
					break;
				case 4://文字。
					break;
				case 5://复制。
					text_et.setText(this.stepInfo.getContent());
					break;
				case 6://截图。
					imagePath = this.stepInfo.getContent();
					break;
			}
		}

		refreshImage();

		super.show();
	}

	private void refreshImage(){
		// With no path the preview is hidden rather than left showing an earlier picture.
		if(!TextUtils.isEmpty(imagePath)){
			image_iv.setVisibility(View.VISIBLE);
			Glide.with(getContext()).load(imagePath).into(image_iv);
		}else {
			image_iv.setVisibility(View.GONE);
		}
	}

	//默认显示文字说明视图。
	@Override
	public void show() {
		// Calling show() therefore always starts a new step; editing goes through showStep with a
		// TaskStep.
		showStep(4,null);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Fields are cleared after closing so the next showStep starts blank; stepInfo stays until
		// showStep replaces it.
		stepDire_et.setText("");
		text_et.setText("");
		imagePath = null;
	}

	@Override
	public void onClick(View v) {
		if (v == cancel_tv) {
			// 取消。
			this.dismiss();
		} else if(v == image2_tv){
			// 切换图片。
			StrUtils.postEvent("request_select_img", null, EventBus.getDefault());
		} else if(v == submit_tv){
			// 确定按钮，返回步骤信息。
			if(this.stepInfo == null){
				// The new step is created before validation, so a failed check leaves it on the
				// dialog and a retry reuses the same id, a UUID with its dashes removed (32 hex
				// characters).
				this.stepInfo = new TaskStep();
				this.stepInfo.setsId(UUID.randomUUID().toString().replaceAll("-",""));
			}
			// 获取内容。
			TaskStep step = null;
			// do-while(false) lets the missing-description check leave with break, which leaves
			// step null, while the type checks below return directly; either way a toast is shown
			// and the dialog stays open.
			do {
				// 校验说明。
				String desc = "";
				if(AppHelper.isEmptyText(stepDire_et)){
					ToastUtils.showBottomDarkToast("您没有填写步骤说明。");
					break;
				}
				desc = stepDire_et.getText().toString();
				// 校验内容。
				String content = "";
				// Types 1 and 5 need text (links are trimmed), 2, 3 and 6 need a picture, and 4
				// and 7 store an empty content string.
				switch (stepType){
					case 1: //链接。
					case 5: //复制。
						if(AppHelper.isEmptyText(text_et)){
							ToastUtils.showBottomDarkToast("请将信息填写完整后确定。");
							return;
						}
						content = text_et.getText().toString();
						// 链接内容主动去除空格。
						if(stepType ==1){
							content = content.trim();
						}
						break;
					case 2: //扫描码。
					case 3: //图文说明。
					case 6: //截图。
						if(TextUtils.isEmpty(imagePath)){
							ToastUtils.showBottomDarkToast("请选择一张图片。");
							return;
						}
						content = imagePath;
						break;
					case 7: //收集信息。
						break;
					default:
						//不执行任何操作，其他为文字，无内容校验。
						break;
				}
				this.stepInfo.setTitle(desc);
				this.stepInfo.setContent(content);
				this.stepInfo.setType(stepType);
				// 校验完成，添加内容。
				step = this.stepInfo;
			}while (false);

			if(step == null) return;
			if(callback != null){
				StepSettingActivity activity = (StepSettingActivity)callback;
				// A step already in the list, such as one being edited, is not added again, and a
				// new one takes the task's dbId before being appended; sort order, list display
				// and saved steps are refreshed in both cases.
				if(!activity.steps.contains(step)){
					step.setDbId(activity.addTask.getTask().getDbId());
					activity.steps.add(step);
				}
				activity.resetSortOrder();
				activity.adapter.notifyDataSetChanged();
				activity.saveSteps(activity.steps);
			}
			// 成功后关闭dialog.
			this.dismiss();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMsg(EventMessage message) {
		if (message.type == null) return;
		if ("IMAGE_SELECTED_SUCCESS".equals(message.type)) {
			// Only the first selected picture is used.
			List<LocalMedia> images = (List<LocalMedia>) message.data;

			if (images == null) return;
			imagePath = images.get(0).getPath();
			refreshImage();
		}
	}

	@Override
	public void onStart() {
		// Registered only while the dialog is started, so picker results reach it only while it is
		// showing; onStop unregisters to match.
		EventBus.getDefault().register(this);
		super.onStart();
	}

	@Override
	public void onStop() {
		EventBus.getDefault().unregister(this);
		super.onStop();
	}

}
