/*
 * Runs a quiz screen that loads a question list, shows one question at a time with two options,
 * and lets the user move on only by picking the right option. onInitData requests the list through
 * the presenter's model and SubjectCallback, and the results arrive in onSuccess, which fills
 * questions and calls updateViews. submit checks the adapter's selectedPosition against the
 * current question, then either advances currentIndex or sets showAnswer, and redraws through
 * updateViews. After the last correct answer the activity returns RESULT_OK and finishes.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jojo.android.zxlib.view.EmptyView;
import com.zx.core.code.adapter.AA_SubjectAdapter;

import app.api.TaskApi;
import app.api.subject.SubjectCallback;
import app.api.subject.SubjectPresenter;
import app.api.subject.SubjectView;
import app.entity.QuizQuestion;

import lib.base.mvp.BasePresenter;
import app.util.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class SubjectActivity extends BaseActivity implements SubjectView {

    @BindView(2131297807)
    public TextView subjectTitleTv;

    @BindView(2131297569)
    public RecyclerView recyclerView;

    @BindView(2131296398)
    public TextView answerTv;

    @BindView(2131297946)
    public TextView title_tv;

    @BindView(2131296769)
    public EmptyView emptyView;

    public AA_SubjectAdapter adapter;

    /**
     * Zero-based position in questions of the question on screen; reset to 0 on every load.
     */
    public int currentIndex;
    public List<QuizQuestion> questions = new ArrayList<>();
    /**
     * 只有答错的时候展示
     */
    public boolean showAnswer;

    @Override
    public int getLayoutId() {
        return 2131493015;
    }

    @Override
    public BasePresenter createPresenter() {
        return new SubjectPresenter(this);
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new AA_SubjectAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // Reloading from the error view reruns the whole load, including the index reset.
        emptyView.setOnReloadClickListener(new EmptyView.OnReloadClickListener() {
            @Override
            public void onReloadClick(EmptyView ev) {
                onInitData();
            }
        });
    }

    @Override
    public void onInitData() {
        currentIndex = 0;
        SubjectPresenter subjectPresenter = (SubjectPresenter) presenter;
        AppHelper.subscribeOnMain(((TaskApi) subjectPresenter.model).getQuestionList(), new SubjectCallback(subjectPresenter));
    }

    public void updateViews() {
        // Guards both an empty list and an index that has passed the end after the final correct
        // answer, so nothing is read out of range.
        if (questions == null || questions.size() <= currentIndex) {
            return;
        }
        QuizQuestion question = questions.get(currentIndex);
        title_tv.setText((currentIndex + 1) + "/" + questions.size());
        subjectTitleTv.setText(question.getQuestionContent());
        // 是否展示答案
        if (showAnswer) {
            // rightOption is 1-based, so it is shifted onto letters: a rightOption of 2 gives 'A'
            // + 2 - 1 = 'B'.
            char answer = (char) ('A' + question.getRightOption() - 1);
            answerTv.setText("正确答案：" + answer);
            answerTv.setVisibility(View.VISIBLE);
        } else {
            answerTv.setVisibility(View.GONE);
        }
        ArrayList<String> options = new ArrayList<>();
        options.add(question.getOptionOne());
        options.add(question.getOptionTwo());
        // Each redraw clears the selection, so a pick is not carried to the next question or kept
        // after a wrong answer.
        adapter.selectedPosition = -1;
        adapter.items = options;
        adapter.notifyDataSetChanged();
    }

    @OnClick({2131297815})
    void submit() {
        // 1.判断有没有已经点击了选项
        if (adapter.selectedPosition == -1) {
            AppHelper.showBottomInfoToast("请先选择哦");
            return;
        }
        // 2.判断当前题目是否存在
        if (currentIndex < questions.size()) {
            // 3.判断答案是否正确
            boolean compared = adapter.selectedPosition == questions.get(currentIndex).getRightOption() - 1;
            if (compared) {
                showAnswer = false;
                currentIndex++;
                // Past the last question the screen closes with RESULT_OK; the updateViews call
                // below then returns early because the index equals the list size.
                if (currentIndex >= questions.size()) {
                    setResult(RESULT_OK);
                    finish();
                }
            } else {
                showAnswer = true;
            }
        }
        updateViews();
    }

    @Override
    public void showLoading() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.showLoading();
    }

    @Override
    public void onError(int code, String msg) {
        emptyView.showError("加载失败", true);
    }

    @Override
    public void onSuccess(Object o) {
        List<QuizQuestion> result = (List<QuizQuestion>) o;
        emptyView.setVisibility(View.GONE);
        // A null result keeps the questions already held; an empty one clears them, and
        // updateViews then shows nothing.
        if (result != null) {
            questions.clear();
            questions.addAll(result);
        }
        updateViews();
    }

}
