package app.core.main.task.model.presenter;

import app.base.view.BaseView;
import app.enums.SearchType;

/**
 * View of FilterPresenter: told when a block (屏蔽) of the given kind was lifted or applied.
 */
public interface FilterView extends BaseView {
    void onFilterCancelled(SearchType type);

    void onFilterAdded(SearchType type);
}
