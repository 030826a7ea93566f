package app.util

import android.content.Context
import lib.widget.dialog.LoadingDialog

/** A loading dialog on context; null while there is no context (a detached fragment). */
fun createLoadingDialog(context: Context?): LoadingDialog? = if (context == null) null else LoadingDialog(context)
