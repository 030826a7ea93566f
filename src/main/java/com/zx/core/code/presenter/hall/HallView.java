package com.zx.core.code.presenter.hall;

import app.base.view.BaseView;
import app.entity.Task2;

import java.util.List;

/** The reward hall as its presenter sees it: one page of the hall's task list. */
public interface HallView extends BaseView {
    /** page 1 replaces the list, a later page is added to it. */
    void showHallTasks(List<Task2> tasks, int page);
}
