/*
 * Holds one quiz question as a BaseEntity bean: its text, two option strings, the marked right
 * option and a status.
 */
package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;

public class QuizQuestion extends BaseEntity {
    private Integer id;
    private String optionOne;
    private String optionTwo;
    private String questionContent;
    /**
     * Primitive int that reads 0 when unset; nothing here ties its value to optionOne or
     * optionTwo.
     */
    private int rightOption;
    private int status;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOptionOne() {
        return optionOne;
    }

    public void setOptionOne(String optionOne) {
        this.optionOne = optionOne;
    }

    public String getOptionTwo() {
        return optionTwo;
    }

    public void setOptionTwo(String optionTwo) {
        this.optionTwo = optionTwo;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public int getRightOption() {
        return rightOption;
    }

    public void setRightOption(int rightOption) {
        this.rightOption = rightOption;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Takes an Integer but stores an int, so passing null throws NullPointerException on unboxing.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }
}
