/*
 * Runs a short two-option quiz. It loads the question list through the presenter's model, keeps
 * the current question index and each chosen option, and redraws the question and a progress strip
 * after every click. A correct answer moves currentIndex forward. A correct answer on the last
 * question asks the model for a reward, and the result arrives through onRewardClaimed or
 * showRewardError, both of which end the activity. A wrong answer keeps the same question and
 * shows which option was right. Views come from the per-id cache in getView.
 */
package com.zx.core.code.v2.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fenberel.android.darenbang.R
import com.zx.core.code.activity.BaseActivity
import com.zx.core.code.dialog.InfoDialog
import e.a.a.a.a.g.c.SubjectLoadCallback
import e.a.a.a.a.g.c.RewardClaimCallback
import app.api.subject.SubjectPresenter
import app.api.subject.SubjectView
import app.util.UiUtils
import app.entity.QuizQuestion
import com.zx.core.code.util.throttleClick
import app.res.ViewIds
import lib.base.mvp.BasePresenter
import app.util.AppHelper
import java.util.HashMap

class SubjectActivityV2 : BaseActivity<BasePresenter<*, *>?>(), SubjectView {

    /**
     * Position in subjects of the question on screen. It only grows, by one for each correct
     * answer, and onAnswerChecked never moves it past lastIndex.
     */
    var currentIndex = 0

    /**
     * Chosen option per question index, 1 or 2. Another click on the same question overwrites it.
     */
    val answers: HashMap<Int, Int> = hashMapOf()

    var viewCache: HashMap<Int, View?>? = null

    override fun createPresenter(): BasePresenter<*, *>? = SubjectPresenter(this)

    override fun getLayoutId(): Int = 2131493016

    var subjects: List<QuizQuestion>? = null

    /**
     * The loading dialog opened in initView is cancelled in onSubjectsLoaded or onError.
     */
    override fun onInitData() {
        (presenter as SubjectPresenter).let {
            it.model?.let { api ->
                AppHelper.subscribeOnMain(api.getQuestionList(), SubjectLoadCallback(it))
            }
        }
    }

    override fun initListener() {
        // The choice is stored before it is checked, so showQuestion can colour the picked option
        // even when it is wrong.
        getView<TextView>(ViewIds.subject_one_tv)?.throttleClick {
            answers[currentIndex] = 1
            onAnswerChecked()
        }
        getView<TextView>(ViewIds.subject_two_tv)?.throttleClick {
            answers[currentIndex] = 2
            onAnswerChecked()
        }
    }

    override fun initView() {
        loadingDialog?.show()
    }

    /**
     * If the list is null, showQuestion draws nothing and renderProgress only clears the strip.
     */
    override fun onSubjectsLoaded(subjects: List<QuizQuestion>?) {
        loadingDialog?.cancel()
        this.subjects = subjects
        renderProgress()
        showQuestion()
    }

    override fun showRewardError(message: String?) {
        loadingDialog?.cancel()

        val infoDialog = InfoDialog(this)
        infoDialog.title_tv?.text = "奖励未发放原因"
        infoDialog.setContent(message)
        infoDialog.setContentGravity(Gravity.CENTER)
        // However the dialog is dismissed, the activity finishes.
        infoDialog.setOnDismissListener {
            finish()
        }
        infoDialog.show()
    }

    override fun onRewardClaimed() {
        loadingDialog?.cancel()

        AppHelper.showCenterSuccessToast("奖励领取")
        finish()
    }

    override fun onError(code: Int, message: String?) {
        loadingDialog?.cancel()
        UiUtils.showToast(message)
    }

    @SuppressLint("SetTextI18n")
    fun showQuestion() {
        val current = subjects?.get(currentIndex)
        current?.let { f ->
            getView<TextView>(ViewIds.problem_tv)?.text = f.questionContent
            getView<TextView>(ViewIds.subject_one_tv)?.text = "A ${f.optionOne}"
            getView<TextView>(ViewIds.subject_two_tv)?.text = "B ${f.optionTwo}"

            // Both options are first reset to the neutral background and dark text, so only the
            // stored choice, if any, is recoloured below.
            getView<TextView>(ViewIds.subject_one_tv)?.setBackgroundResource(2131231525)
            getView<TextView>(ViewIds.subject_two_tv)?.setBackgroundResource(2131231525)

            getView<TextView>(ViewIds.subject_one_tv)?.setTextColor(Color.parseColor("#2F2F2F"))
            getView<TextView>(ViewIds.subject_two_tv)?.setTextColor(Color.parseColor("#2F2F2F"))

            getView<TextView>(ViewIds.answer_tv)?.visibility = View.GONE

            // After a correct answer currentIndex has already advanced, so the new question has no
            // stored choice and appears plain. For example, with rightOption 2 and a stored 1,
            // option A gets the wrong-answer background with white text and answer_tv shows B as
            // correct.
            answers[currentIndex]?.let {
                val rightOption = f.rightOption

                // Wrong-answer background unless the choice matches the right option
                var resId = 2131231526
                if (it == rightOption) {
                    resId = 2131231527
                } else {
                    getView<TextView>(ViewIds.answer_tv)?.visibility = View.VISIBLE
                    getView<TextView>(ViewIds.answer_tv)?.text =
                        if (rightOption == 1) "正确答案：A" else "正确答案：B"
                }


                // Any stored value other than 1 colours option B.
                if (it == 1) {
                    getView<TextView>(ViewIds.subject_one_tv)?.setBackgroundResource(resId)
                    getView<TextView>(ViewIds.subject_one_tv)?.setTextColor(Color.WHITE)
                } else {
                    getView<TextView>(ViewIds.subject_two_tv)?.setBackgroundResource(resId)
                    getView<TextView>(ViewIds.subject_two_tv)?.setTextColor(Color.WHITE)
                }
            }

        }
    }

    fun renderProgress() {
        // The strip is rebuilt from scratch on every call.
        getView<LinearLayout>(ViewIds.progress_layout)?.removeAllViews()
        subjects?.let { list ->
            val size = list.size
            for (i in 0 until size) {
                val current = list[currentIndex]
                val selection = answers[currentIndex]
                // Items before currentIndex count as done and get the done icon.
                val completed = i < currentIndex
                // The last question counts as done once it has been answered correctly
                val final = completed || currentIndex.let {
                    val end = list.lastIndex

                    it == end && current.rightOption == selection
                }

                val root =
                    View.inflate(this, R.layout.layout_subject_progress_item, null)
                root.findViewById<TextView>(R.id.text_tv).text = "第${(i + 1)}题"
                root.findViewById<ImageView>(R.id.status_iv)
                    .setImageResource(if (final) 2131558701 else 2131558705)
                getView<LinearLayout>(ViewIds.progress_layout)!!.addView(
                    root
                )
                // Connectors go between items but not after the last one. A connector is marked
                // selected when the item before it is completed. Its size, 22 by 5 with a top
                // margin of 10, is in multiples of getOneDpPixels.
                if (i != list.lastIndex) {
                    getView<LinearLayout>(ViewIds.progress_layout)!!.addView(
                        View(this)
                            .apply {

                                setBackgroundResource(2131231528)
                                this.isSelected = completed
                            },
                        UiUtils.getOneDpPixels().let { density ->
                            LinearLayout.LayoutParams(density * 22, density * 5).apply {
                                topMargin = density * 10
                            }
                        }
                    )
                }

            }
        }
    }

    /**
     * Only a stored choice equal to rightOption changes state. A wrong or missing choice just
     * leads to a redraw.
     */
    fun onAnswerChecked() {
        val list = subjects
        if (list != null) {
            val sub = list[currentIndex]
            if (answers[currentIndex] != null) {
                if (answers[currentIndex] == sub.rightOption) {
                    if (currentIndex < list.lastIndex) {
                        currentIndex++
                    } else {
                        (presenter as SubjectPresenter?)?.let {
                            it.model?.let { api ->
                                AppHelper.subscribeOnMain(api.newUserGift(5), RewardClaimCallback(it))
                            }
                        }
                    }
                }
            }
        }
        // The redraw runs on every path, after any change to the index.
        showQuestion()
        renderProgress()
    }

    // Looks up a view by id, caching the result
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(id: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // Uses the same lazy cache as in SetPasswordActivity. A cached null is looked up again.
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view as T?
    }

}
