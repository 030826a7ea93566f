package app.api.bidding;

import app.base.view.BaseView;
import app.entity.Task2;

import java.util.List;

/** The bidding task picker as its presenter reports to it: page 1 replaces the rows, a later page is added. */
public interface BiddingTaskView extends BaseView {
    void showTasks(List<Task2> tasks);

    void appendTasks(List<Task2> tasks);
}
