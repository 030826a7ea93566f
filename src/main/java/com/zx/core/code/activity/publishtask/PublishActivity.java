package com.zx.core.code.activity.publishtask;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.R;
import com.zx.core.code.activity.BaseActivity;
import com.zx.core.code.v2.activity.CitySelectActivity;

import app.entity.Task;
import app.entity.TaskStep;
import app.entity.TaskWithSteps;
import app.util.AppHelper;
import app.util.DbManager;
import common.util.CommonUtils;
import lib.base.mvp.BasePresenter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * 发布任务--基本信息. Started by AppHelper.openPublishTask with editMode (0 new, 1 edit, 2 republish),
 * config (the release type's JSON: id, title, taskType, submitTimes, auditTimes, reduceWeightTimeLimit,
 * taskProjectMatters, publishTips) and addTask (null for a new task: the type's local draft, if any, is
 * taken up). "Next" checks the form and opens StepSettingActivity; leaving keeps a draft unless editing.
 */
public class PublishActivity extends BaseActivity {
    public TextView title_tv;
    public TextView link_tv;
    public LinearLayout link_task_layout;
    public TextView tv_name;
    public LinearLayout remark_layout;
    public HtmlTextView tv_remark;
    public EditText et_title;
    public EditText et_depict;
    public EditText et_price;
    public EditText et_maxStock;
    public TextView tv_checkTime;
    public TextView tv_submissionTime;
    public TextView tv_repeat;
    public TextView repeat_title_tv;
    public TextView tv_totalPrice;
    public RadioGroup rg_device;
    public View price_layout;
    public AppCompatRadioButton radio1;
    public AppCompatRadioButton radio2;
    public AppCompatRadioButton radio3;
    public AppCompatRadioButton radio4;
    public HtmlTextView tips_tv;
    public LinearLayout num_layout;
    public LinearLayout ll_repeat;
    public LinearLayout city_layout;
    public RadioGroup rg_city;
    public AppCompatRadioButton radio_city_all;
    public AppCompatRadioButton radio_city_select;

    public int editMode;
    public JSONObject config;
    public TaskWithSteps addTask;
    /** 1 once, 2 a few times, 3 daily: the repeat choice depends on it (1 has none). */
    public int taskType;
    /** The audit time picked, in minutes as the picker offers it. */
    public Integer auditTime;
    public String superiorTaskId;
    public String superiorTaskName;
    public String taskProjectMatters;
    /** Request code of the city picker. */
    public static final int CITY_SELECT = 8000;
    /** Set once the task went to the server: nothing is kept as a draft after that. */
    private boolean published;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        editMode = getIntent().getIntExtra("editMode", 0);
        config = JSON.parseObject(getIntent().getStringExtra("config"));
        if (config == null) config = new JSONObject();
        taskType = config.getIntValue("taskType");
        taskProjectMatters = config.getString("taskProjectMatters");
        addTask = (TaskWithSteps) getIntent().getSerializableExtra("addTask");
        if (addTask == null) addTask = loadDraft(config.getInteger("id"));
        if (addTask.getTask() == null) addTask.setTask(new Task());
        if (!(addTask.getSteps() instanceof ArrayList)) {
            addTask.setSteps(addTask.getSteps() == null ? new ArrayList<>() : new ArrayList<>(addTask.getSteps()));
        }
        Task task = addTask.getTask();
        if (task.getDbId() == null) task.setDbId(UUID.randomUUID().toString().replace("-", ""));
        if (task.getCategoryId() == null) task.setCategoryId(config.getInteger("id"));
        superiorTaskId = addTask.getSuperiorTaskId();
        if (superiorTaskId == null && editMode == 0) {
            superiorTaskId = (String) CommonUtils.getSp(this, "superiorTaskId_" + task.getDbId(), "");
            superiorTaskName = (String) CommonUtils.getSp(this, "superiorTaskName_" + task.getDbId(), "");
            if (TextUtils.isEmpty(superiorTaskId)) superiorTaskId = null;
        }

        title_tv.setText(TextUtils.isEmpty(config.getString("title")) ? "发布任务" : config.getString("title"));
        link_tv.setText(superiorTaskId == null ? "不关联" : TextUtils.isEmpty(superiorTaskName) ? "任务" + superiorTaskId : superiorTaskName);
        link_tv.setEnabled(editMode != 1);
        tv_name.setText(task.getName());
        remark_layout.setVisibility(View.GONE);
        et_title.setText(task.getTitle());
        et_depict.setText(task.getRemark());
        if (task.getMoney() != null) et_price.setText(task.getMoney().stripTrailingZeros().toPlainString());
        if (task.getMaxStock() != null) et_maxStock.setText(String.valueOf(task.getMaxStock()));
        if (task.getTaskTime() != null) tv_submissionTime.setText(formatTime(task.getTaskTime()));
        if (task.getAuditTime() != null) {
            auditTime = task.getAuditTime() * 60;
            tv_checkTime.setText(formatTime(auditTime));
        }
        ll_repeat.setVisibility(taskType == 1 ? View.GONE : View.VISIBLE);
        repeat_title_tv.setText(taskType == 3 ? "可做天数" : "可做次数");
        if (task.getFetchNum() != null) {
            tv_repeat.setText(task.getFetchNum() == Integer.MAX_VALUE ? "不限制" : task.getFetchNum() + (taskType == 3 ? "天" : "次"));
        }
        Integer device = task.getDevice();
        (device == null || device == 0 ? radio1 : device == 1 ? radio2 : device == 2 ? radio3 : radio4).setChecked(true);
        (task.getAreaCodes() == null ? radio_city_all : radio_city_select).setChecked(true);
        String tips = config.getString("publishTips");
        if (!TextUtils.isEmpty(tips)) tips_tv.setHtml(tips);
        afterTextChanged();
    }

    @Override
    public void initListener() {
        // 全国: no city limit; 指定城市: the city picker, with the cities picked before preselected.
        radio_city_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addTask.getTask().setAreaCodes(null);
            }
        });
        radio_city_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PublishActivity.this, CitySelectActivity.class);
                intent.putExtra("areaCodes", addTask.getTask().getAreaCodes());
                startActivityForResult(intent, CITY_SELECT);
            }
        });
    }

    /** The release type's local draft with its steps, or a new empty task of that type. */
    private TaskWithSteps loadDraft(Integer categoryId) {
        if (categoryId != null) {
            List<Task> drafts = DbManager.getDbInstance().queryByColumn(Task.class, "categoryId", categoryId);
            if (!drafts.isEmpty()) {
                Task draft = drafts.get(drafts.size() - 1);
                ArrayList<TaskStep> steps = new ArrayList<>(DbManager.getDbInstance().queryByColumn(TaskStep.class, "dbId", draft.getDbId()));
                steps.sort(Comparator.comparingInt(TaskStep::getSort));
                return new TaskWithSteps(draft, steps);
            }
        }
        return new TaskWithSteps(new Task(), new ArrayList<>());
    }

    /** Keeps the form and the related task as this task's local draft (one row per draft). */
    private void saveDraft() {
        Task task = addTask.getTask();
        readForm(task);
        DbManager.getDbInstance().deleteByColumn(Task.class, "dbId", task.getDbId());
        DbManager.getDbInstance().save(task);
        CommonUtils.putSp(this, "superiorTaskId_" + task.getDbId(), superiorTaskId == null ? "" : superiorTaskId);
        CommonUtils.putSp(this, "superiorTaskName_" + task.getDbId(), superiorTaskName == null ? "" : superiorTaskName);
    }

    /** Minutes as the pickers show them: 30 -> "30分钟", 120 -> "2小时", 2880 -> "2天". */
    public String formatTime(int minutes) {
        if (minutes >= 1440 && minutes % 1440 == 0) return minutes / 1440 + "天";
        if (minutes >= 60 && minutes % 60 == 0) return minutes / 60 + "小时";
        return minutes + "分钟";
    }

    /** Total = unit price x quantity, shown with 2 decimals; an empty or unreadable field counts as 0. */
    public void afterTextChanged() {
        BigDecimal total = decimal(et_price).multiply(decimal(et_maxStock)).setScale(2, RoundingMode.HALF_UP);
        tv_totalPrice.setText(total.toPlainString());
    }

    private static BigDecimal decimal(EditText editText) {
        try {
            return new BigDecimal(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** Writes the form into task. */
    private void readForm(Task task) {
        task.setTitle(et_title.getText().toString().trim());
        task.setRemark(et_depict.getText().toString().trim());
        String price = et_price.getText().toString().trim();
        task.setMoney(price.isEmpty() ? null : decimal(et_price));
        String stock = et_maxStock.getText().toString().trim();
        task.setMaxStock(stock.isEmpty() ? null : decimal(et_maxStock).intValue());
        task.setCurrentStock(task.getMaxStock());
        task.setTotalMoney(task.getMoney() == null || task.getMaxStock() == null ? null
                : task.getMoney().multiply(BigDecimal.valueOf(task.getMaxStock())).setScale(2, RoundingMode.HALF_UP));
        int checked = rg_device.getCheckedRadioButtonId();
        task.setDevice(checked == R.id.radio2 ? 1 : checked == R.id.radio3 ? 2 : checked == R.id.radio4 ? 3 : 0);
        task.setFetchType(taskType);
        if (taskType == 1) task.setFetchNum(1);
    }

    /**
     * Reads the form into task and checks it, in this order: project name, title, unit price (above 0
     * and at least the type's minMoney), quantity (at least 1), submit time, audit time. The first
     * failure is toasted when showTips is set.
     */
    public boolean checkTask(Task task, boolean showTips) {
        readForm(task);
        String error = null;
        BigDecimal minMoney = config.getBigDecimal("minMoney");
        if (TextUtils.isEmpty(task.getName())) {
            error = "请选择项目名称";
        } else if (TextUtils.isEmpty(task.getTitle())) {
            error = "请填写悬赏标题";
        } else if (task.getMoney() == null || task.getMoney().signum() <= 0) {
            error = "请填写悬赏单价";
        } else if (minMoney != null && task.getMoney().compareTo(minMoney) < 0) {
            error = "悬赏单价不能低于" + minMoney.toPlainString() + "元";
        } else if (task.getMaxStock() == null || task.getMaxStock() < 1) {
            error = "请填写悬赏数量";
        } else if (task.getTaskTime() == null) {
            error = "请选择提交时间";
        } else if (task.getAuditTime() == null) {
            error = "请选择审核时间";
        }
        if (error != null && showTips) AppHelper.showBottomDarkToast(error);
        return error == null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6000 && resultCode == 6001 && data != null) {
            addTask.getTask().setName(data.getStringExtra("taskName"));
            tv_name.setText(data.getStringExtra("taskName"));
            String remark = data.getStringExtra("remark");
            remark_layout.setVisibility(TextUtils.isEmpty(remark) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(remark)) tv_remark.setHtml(remark);
        } else if (requestCode == 7000 && resultCode == 7001 && data != null) {
            superiorTaskId = data.getStringExtra("id");
            superiorTaskName = data.getStringExtra("name");
            link_tv.setText(superiorTaskId == null ? "不关联" : superiorTaskName);
        } else if (requestCode == CITY_SELECT) {
            // 8001: the cities picked ("data"; none when every city was picked: the whole country); 8002: unchanged.
            if (resultCode == 8001) addTask.getTask().setAreaCodes(data == null ? null : data.getStringExtra("data"));
            (addTask.getTask().getAreaCodes() == null ? radio_city_all : radio_city_select).setChecked(true);
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            published = true;
            finish();
        } else if (requestCode == 1 && resultCode == 2001) {
            // The step screen kept its steps as the draft's rows (and dropped the task rows): take the steps
            // up again and keep the task beside them.
            ArrayList<TaskStep> steps = new ArrayList<>(DbManager.getDbInstance().queryByColumn(TaskStep.class, "dbId", addTask.getTask().getDbId()));
            steps.sort(Comparator.comparingInt(TaskStep::getSort));
            if (editMode != 1) {
                addTask.setSteps(steps);
                saveDraft();
            }
        }
    }

    @Override
    public void finish() {
        if (!published && editMode != 1 && addTask != null) saveDraft();
        super.finish();
    }
}
