/*
 * Opens the cached task detail for a TaskSubmission's taskId. The task must be non-null when the
 * row is clicked.
 */
package app.adapter

import android.view.View
import app.util.AppHelper
import app.entity.TaskSubmission

class TaskClickListener(private val adapter: TaskAdapter,private val task: TaskSubmission?) : View.OnClickListener {
    override fun onClick(v: View?) {
        AppHelper.openTaskDetailWithCache(adapter.context, task!!.taskId, null)
    }
}
