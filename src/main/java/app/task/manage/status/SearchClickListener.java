/*
 * Runs a keyword search on a task list page. It reads the search field, shows the loading dialog,
 * stores the keyword, resets paging to the first page and reloads 25 rows.
 */
package app.task.manage.status;

import android.view.View;
import android.widget.EditText;

import app.project.core.main.helper.TaskHelper;

public final class SearchClickListener implements View.OnClickListener {
    public final TaskListFragment fragment;
    public final EditText searchInput;

    public SearchClickListener(TaskListFragment fragment, EditText searchInput) {
        this.fragment = fragment;
        this.searchInput = searchInput;
    }

    @Override
    public final void onClick(View v) {
        TaskListFragment frag = fragment;
        EditText input = searchInput;
        String text = TaskHelper.getInputText(input);
        frag.loadingDialog.show();
        // loadData reads the fragment's keyword field, so the field has to be set before the call;
        // an empty search field searches with that empty text.
        frag.keyword = text;
        frag.page = 1;
        frag.loadData(25, 1);
    }
}
