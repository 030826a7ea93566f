/*
 * Shows one step of a task as a card and wires its actions. The constructor inflates the layout,
 * caches its child views and calls refresh. refresh hides the optional sections, then shows and
 * wires the ones step.getType() selects: link, QR code, illustration image, copyable text,
 * verification image upload or text input. The signed flag gates most actions at click time,
 * checked picks the image label, and inputContent supplies the uploaded image or preset text.
 * setSign refreshes at once, but setCheck and setInputContent only store their value, so a refresh
 * must follow for them to show.
 */
package app.taskstep;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.jojo.android.zxlib.view.preview.enitity.IPreviewInfo;
import com.jojo.android.zxlib.view.preview.enitity.ImageViewInfo;
import com.jojo.android.zxlib.view.preview.ui.PreviewActivity;
import com.fenberel.android.darenbang.R;
import com.zx.core.code.dialog.AA_SelectedDialog;

import app.entity.TaskStep;
import app.util.AppHelper;
import app.helper.ImageDialogClickListener;
import common.util.CommonUtils;
import app.util.AppConfig;
import app.callback.ResultCallback;
import base.http.HttpResult;
import app.util.UiUtils;
import lib.view.preview.helper.PreviewHelper;
import lib.view.preview.listener.OnPreviewActionListener;

import java.io.File;
import java.util.ArrayList;

public class TaskStepView2 extends ConstraintLayout {
    public TextView labelText;
    public TextView noteText;
    public ViewGroup uploadGroup;
    public LinearLayout linkLayout;
    public TextView openLinkText;
    public TextView copyLinkText;
    public ViewGroup imageGroup;
    public TextView saveQrButton;
    public TextView saveQrTextButton;
    public LinearLayout qrLayout;
    public TextView copyText;
    public ImageView verifyImage;
    public EditText inputEdit;
    public LinearLayout sampleLayout;
    public TextView tipsText;
    public ImageView contentImage;
    public TextView contentText;
    public TextView titleText;
    public TextView indexText;
    /**
     * Step being shown; refresh draws nothing while it is null.
     */
    public TaskStep step;
    /**
     * Set through setOnButtonClickListener; SignedClickListener and StepClickListener cast it to
     * TaskStepView.StepButtonListener and call onButtonClick(1).
     */
    public OnButtonClickListener buttonClickListener;
    /**
     * Whether the user has signed up; while false, most click actions only show a warning and the
     * type 7 input cannot take focus.
     */
    public boolean signed = false;
    /**
     * Chooses between the verification and illustration labels for type 3 steps.
     */
    public boolean checked = false;
    /**
     * For type 6, the uploaded verification image to load; for type 7, the text put into the input
     * box on each refresh.
     */
    public String inputContent;
    /**
     * Copied from AppConfig when the view is built and passed to image downloads and the selection
     * dialog.
     */
    public final String appId = AppConfig.appId;

    public TaskStepView2(Context context, TaskStep step) {
        super(context);
        this.step = step;
        // Attaches the inflated layout to this view, so the findViewById calls below search it.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_task_step_view, this, true);
        contentImage = findViewById(R.id.imageIv);
        verifyImage = findViewById(R.id.imageVerifyIv);
        TextView indexText = findViewById(R.id.indexTv);
        sampleLayout = findViewById(R.id.samplesLayout);
        tipsText = findViewById(com.tencent.qcloud.tim.uikit.R.id.tips_tv);
        titleText = findViewById(R.id.titleTv);
        // This field, not the local variable of the same name above, is what refresh writes the
        // step number into.
        this.indexText = findViewById(R.id.stepIndex);
        inputEdit = findViewById(R.id.inputEdit);
        contentText = findViewById(R.id.contentTv);
        copyText = findViewById(R.id.copyTv);
        linkLayout = findViewById(R.id.linkLayout);
        openLinkText = findViewById(R.id.linkText_open);
        copyLinkText = findViewById(R.id.linkText_copy);
        qrLayout = findViewById(R.id.qrLayout);
        saveQrButton = findViewById(R.id.qrButton);
        saveQrTextButton = findViewById(R.id.qrButton2);
        imageGroup = findViewById(R.id.imageGroup);
        uploadGroup = findViewById(R.id.uploadGroup);
        noteText = findViewById(R.id.noticeTitleText);
        labelText = findViewById(R.id.label);
        // Runs last, after every view reference has been found.
        refresh();
    }

    /**
     * Rebuilds the card from step, signed, checked and inputContent; each call registers fresh
     * click listeners and reloads images with Glide.
     */
    public void refresh() {
        if (step == null) {
            return;
        }
        titleText.setText(step.getTitle());
        // Sort is zero-based, so sort 0 shows as "1".
        indexText.setText(new StringBuilder("").append(step.getSort() + 1).toString());
        // Resets these eight sections so a type change does not leave the old one showing;
        // copyText, inputEdit and tipsText keep whatever visibility an earlier refresh gave them.
        linkLayout.setVisibility(GONE);
        imageGroup.setVisibility(GONE);
        uploadGroup.setVisibility(GONE);
        contentText.setVisibility(GONE);
        qrLayout.setVisibility(GONE);
        sampleLayout.setVisibility(GONE);
        noteText.setVisibility(GONE);
        labelText.setVisibility(GONE);
        // Types with no case here, such as 4, show only the title and number.
        switch (step.getType()) {
            case 1://链接
                // Links are shown and acted on through linkLayout; contentText still gets the link
                // text and a listener but stays hidden.
                contentText.setVisibility(GONE);
                linkLayout.setVisibility(VISIBLE);
                //内容显示成超链接形式
                SpannableString span = new SpannableString(step.getContent());
                // The span covers the whole content, from 0 to its length.
                span.setSpan(new URLSpan(step.getContent()), 0, step.getContent().length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentText.setText(span);
                //点击打开超链接
                contentText.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each link action checks signed when clicked, not when the listener is
                        // registered.
                        if (signed) {
                            AppHelper.openExternalUrl(getContext(), step.getContent());
                        } else {
                            UiUtils.showWarning("请先报名哦~");
                        }
                    }
                });
                openLinkText.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (signed) {
                            AppHelper.openExternalUrl(getContext(), step.getContent());
                        } else {
                            UiUtils.showWarning("请先报名哦~");
                        }
                    }
                });
                copyLinkText.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (signed) {
                            CommonUtils.copyToClipboard(getContext(), step.getContent());
                            UiUtils.showToast("已复制至剪贴板");
                        } else {
                            UiUtils.showWarning("请先报名哦~");
                        }
                    }
                });
                break;
            case 2: //二维码
                qrLayout.setVisibility(VISIBLE);
                imageGroup.setVisibility(VISIBLE);
                // The note is shown only until the user signs up.
                if (noteText != null) {
                    noteText.setVisibility(signed ? GONE : VISIBLE);
                }
                //加载二维码
                Glide.with(getContext()).load(step.getContent()).into(contentImage);
                saveQrButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Downloads the QR image and then tries to decode it; ScanResultCallback
                        // opens the link, copies the text, or falls back to the gallery.
                        if (signed) {
                            AppHelper.downloadImage(step.getContent(), appId, new ResultCallback() {

                                @Override
                                public void onResult(Object o) {
                                    HttpResult result = (HttpResult) o;
                                    // A code of -1 marks a failed download; otherwise data holds
                                    // the local file path.
                                    if (result.getCode() == -1) {
                                        UiUtils.showToast("保存失败：" + result.getMessage());
                                    } else {
                                        AppHelper.decodeQrCode((String) result.getData(), new ScanResultCallback(TaskStepView2.this, result));
                                    }
                                }
                            });
                        } else {
                            UiUtils.showWarning("请先报名哦~");
                        }
                    }
                });
                // This button only saves the image and adds it to the gallery, without decoding
                // it.
                saveQrTextButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (signed) {
                            AppHelper.downloadImage(step.getContent(), appId, new ResultCallback() {
                                @Override
                                public void onResult(Object o) {
                                    HttpResult result = (HttpResult) o;
                                    if (result.getCode() == -1) {
                                        UiUtils.showToast("二维码保存失败o(╥﹏╥)o");
                                    } else {
                                        AppHelper.scanMediaFile(getContext(), new File((String) result.getData()));
                                        UiUtils.showToast("二维码已保存至:" + ((String) result.getData()));
                                    }
                                }
                            });
                        } else {
                            UiUtils.showWarning("请先报名哦~");
                        }
                    }
                });
                contentImage.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same preview launch as PreviewClickListener, but gated on signed and
                        // using an inline callback.
                        if (signed) {
                            ImageViewInfo info = new ImageViewInfo(step.getContent());
                            contentImage.getGlobalVisibleRect(info.bounds);
                            Activity context = (Activity) getContext();
                            Intent intent = new Intent();
                            intent.putExtra("com.xuexiang.xui.widget.preview.KEY_POSITION", 0);
                            OnPreviewActionListener callback = new OnPreviewActionListener() {
                                @Override
                                public void onAction(Activity activity, IPreviewInfo info) {
                                    showSelectedDialog(TaskStepView2.this, activity, step.getContent());
                                }
                            };
                            ArrayList infos = new ArrayList();
                            infos.add(info);
                            intent.putParcelableArrayListExtra("com.xuexiang.xui.widget.preview.KEY_IMAGE_PATHS", infos);
                            intent.putExtra("com.xuexiang.xui.widget.preview.KEY_DRAG", false);
                            intent.setClass(context, PreviewActivity.class);
                            // Replaces any listener left by an earlier preview.
                            PreviewHelper.actionListener = callback;
                            context.startActivity(intent);
                            context.overridePendingTransition(0, 0);
                        } else {
                            UiUtils.showWarning("请先报名哦~");
                        }
                    }
                });
                break;
            case 3:// 说明图
                imageGroup.setVisibility(VISIBLE);
                labelText.setVisibility(VISIBLE);
                // checked is read only here, so setCheck needs a following refresh to change the
                // label.
                if (checked) {
                    labelText.setText("验证图");//显示验证图
                    tipsText.setText("验证图*");
                } else {
                    labelText.setText("说明图");
                    tipsText.setText("说明图*");
                }
                Glide.with(getContext()).load(step.getContent()).into(contentImage);
                tipsText.setVisibility(VISIBLE);
                contentImage.setOnClickListener(new PreviewClickListener(this));
                break;
            case 5://文本类型
                // Text steps show the content with a copy button that works only after sign-up.
                copyText.setVisibility(VISIBLE);
                contentText.setVisibility(VISIBLE);
                contentText.setText(step.getContent());
                copyText.setOnClickListener(new CopyClickListener(this));
                break;
            case 6:
                // Verification step: contentImage shows the sample from the step content, and
                // verifyImage shows the user's upload from inputContent.
                imageGroup.setVisibility(VISIBLE);
                labelText.setVisibility(VISIBLE);
                labelText.setText("验证图");
                Glide.with(getContext()).load(step.getContent()).into(contentImage);
                sampleLayout.setVisibility(VISIBLE);
                this.tipsText.setText("示例图*");
                tipsText.setVisibility(VISIBLE);
                // The sample area forwards to the button listener only once signed, while tapping
                // the uploaded image forwards without that check.
                sampleLayout.setOnClickListener(new SignedClickListener(this));
                contentImage.setOnClickListener(new QrPreviewClickListener(this));
                verifyImage.setOnClickListener(new StepClickListener(this));
                // A non-empty inputContent swaps the sample area for the upload group, so both
                // branches override the visibility set just above.
                if (!TextUtils.isEmpty(this.inputContent)) {// 验证图不为空
                    uploadGroup.setVisibility(VISIBLE);
                    sampleLayout.setVisibility(GONE);
                    Glide.with(getContext()).load(this.inputContent).into(verifyImage);
                } else {
                    uploadGroup.setVisibility(GONE);
                    sampleLayout.setVisibility(VISIBLE);
                }
                break;
            case 7://输入框
                // Drops any focus left from an earlier refresh and allows focus only once signed.
                inputEdit.clearFocus();
                inputEdit.setFocusable(signed);
                inputEdit.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (signed) {
                            // Touch focus is turned on by the first signed click, then the
                            // keyboard is opened.
                            inputEdit.setFocusableInTouchMode(true);
                            inputEdit.requestFocus();
                            UiUtils.showSoftInput(inputEdit, getContext());
                        } else {
                            UiUtils.showWarning("请先报名哦~");
                        }
                    }
                });
                inputEdit.setVisibility(VISIBLE);
                // Replaces typed text with inputContent on every refresh, including the one
                // setSign triggers, unless inputContent was updated first.
                inputEdit.setText(inputContent);
                break;
        }
    }

    public void setCheck(boolean check) {
        checked = check;
    }

    public TaskStep getStep() {
        return step;
    }

    public String getInputText() {
        // Type 6 returns the stored upload value, type 7 the current box text or an empty string,
        // and any other type null.
        if (step.getType() == 6) {
            return inputContent;
        } else if (step.getType() == 7) {
            return AppHelper.getTextOrDefault(inputEdit, "");
        }
        return null;
    }

    public void setSign(boolean signInfo) {
        // Setting the flag alone would not update the card; refresh re-registers listeners and
        // reloads images.
        this.signed = signInfo;
        refresh();
    }

    /**
     * Has no methods; callers cast it to TaskStepView.StepButtonListener, so implementations must
     * implement that too.
     */
    public interface OnButtonClickListener {
    }

    public void setInputContent(String content) {
        // Stores the value only; call refresh to show it.
        this.inputContent = content;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Reaches only the children of ViewGroup children. A direct child that is not a ViewGroup,
        // or any view three or more levels down, keeps its enabled state.
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            if (item instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) item).getChildCount(); j++) {
                    ((ViewGroup) item).getChildAt(j).setEnabled(enabled);
                }
            }
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.buttonClickListener = listener;
    }


    /**
     * Shows the selection dialog for imageUrl on act, which callers pass as the preview activity,
     * using the view's appId.
     */
    public static void showSelectedDialog(final TaskStepView2 v, final Activity act, final String imageUrl) {
        String appId = v.appId;
        AA_SelectedDialog pd = new AA_SelectedDialog(act);
        pd.setOnClickListener(new ImageDialogClickListener(imageUrl, act, true, appId));
        pd.show();
    }

}
