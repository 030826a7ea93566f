package com.zx.core.code.presenter.hall;

import app.base.view.BaseView;
import app.entity.Task2;

import java.util.List;

/** The reward hall as its presenter sees it: one page of the hall's task list, and its recommended tasks. */
public interface HallView extends BaseView {
    /** page 1 replaces the list, a later page is added to it. */
    void showHallTasks(List<Task2> tasks, int page);

    /** The recommended tasks shown above the hall's list (the hall alone asks for them). */
    default void showRecommendTasks(List<Task2> tasks) {
    }
}
