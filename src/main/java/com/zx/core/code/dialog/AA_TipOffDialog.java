package com.zx.core.code.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberel.android.darenbang.R;

import java.util.HashMap;
import java.util.Map;

import app.api.AvatarPresenter;
import app.base.view.BaseView;
import app.entity.AppealRecord;
import app.kit.android.base.ui.BaseDialog;
import app.util.AppHelper;
import net.rentarex.HttpObserver;

/**
 * 举报对话框. With (type, userId, orderId) it raises a report: type 1 a worker against the rejection
 * of order orderId, type 2 a publisher against the worker userId (prosecutionLaunch). With a
 * report (AppealRecord) it sends the reported side's plea, or a further statement, on that report
 * (task/prosecution/plea). The text is required; a sent one closes the dialog, so the caller's
 * dismiss listener reloads its list.
 */
public class AA_TipOffDialog extends BaseDialog {
    public int type;
    public Integer userId;
    public String orderId;
    public AppealRecord record;
    public EditText contentEt;
    public final AvatarPresenter<BaseView> presenter = new AvatarPresenter<>(new BaseView() {
    });

    public AA_TipOffDialog(Activity activity, int type, Integer userId, String orderId) {
        super(activity);
        this.type = type;
        this.userId = userId;
        this.orderId = orderId;
    }

    public AA_TipOffDialog(Activity activity, AppealRecord record) {
        super(activity);
        this.record = record;
        ((TextView) findViewById(R.id.tip_off_title_tv)).setText("辩诉");
        contentEt.setHint("请输入辩诉内容");
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_tip_off;
    }

    @Override
    public void init() {
        contentEt = findViewById(R.id.tip_off_content_et);
        findViewById(R.id.tip_off_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tip_off_submit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    public void submit() {
        String content = AppHelper.getTextOrNull(contentEt);
        if (content == null || content.trim().isEmpty()) {
            AppHelper.showBottomInfoToast("请输入举报内容");
            return;
        }
        if (presenter.model == null) {
            return;
        }
        if (record == null) {
            AppealRecord report = new AppealRecord();
            report.setType(type);
            report.setDefendant(userId);
            report.setBizId(orderId);
            report.setPlaintiffContent(content);
            AppHelper.subscribeOnMain(presenter.model.prosecutionLaunch(report), new SentCallback(this, "举报已提交"));
        } else {
            Map<String, Object> plea = new HashMap<>();
            plea.put("prosecutionId", record.getId());
            plea.put("content", content);
            AppHelper.subscribeOnMain(presenter.model.addPlea(plea), new SentCallback(this, "提交成功"));
        }
    }

    /** A sent report or plea: the success text, then the dialog closes; a failure only shows its message. */
    public static class SentCallback extends HttpObserver<Object> {
        public final AA_TipOffDialog dialog;
        public final String successText;

        public SentCallback(AA_TipOffDialog dialog, String successText) {
            this.dialog = dialog;
            this.successText = successText;
        }

        @Override
        public void onSuccess2(Object o) {
            AppHelper.showBottomSuccessToast(successText);
            dialog.dismiss();
        }

        @Override
        public void onFailure(int code, String errorMsg) {
            AppHelper.showBottomInfoToast(errorMsg);
        }
    }
}
