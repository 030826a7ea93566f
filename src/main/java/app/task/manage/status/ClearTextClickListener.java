/*
 * Empties the search field it was built with when the clear icon of the task list's search header
 * is tapped.
 */
package app.task.manage.status;

import android.view.View;
import android.widget.EditText;

public final class ClearTextClickListener implements View.OnClickListener {
    public final EditText input;

    public ClearTextClickListener(EditText input) {
        this.input = input;
    }

    @Override
    public final void onClick(View v) {
        EditText text = this.input;
        int value = TaskListFragment.DEFAULT_VALUE;
        text.setText("");
    }
}
