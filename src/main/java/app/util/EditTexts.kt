@file:JvmName("EditTexts")

package app.util

import android.widget.EditText

/** The text of an input, trimmed; "" when there is no input. */
fun getText(editText: EditText?): String = editText?.text?.toString()?.trim() ?: ""
