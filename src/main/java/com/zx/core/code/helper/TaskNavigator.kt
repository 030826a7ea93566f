package com.zx.core.code.helper

import android.content.Context
import android.content.Intent
import app.entity.Task
import com.zx.core.code.activity.TaskDetailsActivity

/** Opens the task detail screen. */
object TaskNavigator {

    /**
     * Detail screen in mode 1, the worker's view of a task; taskId goes as a String and
     * changeCache (may be null) is the list of tasks the screen can switch to.
     */
    @JvmStatic
    fun openTaskDetails(context: Context, taskId: Int, changeCache: ArrayList<Task>?) {
        val intent = Intent(context, TaskDetailsActivity::class.java)
        intent.putExtra("mode", 1)
        intent.putExtra("taskId", taskId.toString())
        intent.putExtra("changeCache", changeCache)
        context.startActivity(intent)
    }
}
