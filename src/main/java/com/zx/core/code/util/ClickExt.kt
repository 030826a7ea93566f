package com.zx.core.code.util

import android.view.View
import app.helper.ViewUtils

/** Runs block on a click, dropping clicks that follow the previous one within 500 ms. */
fun View.throttleClick(block: (View) -> Unit) {
    ViewUtils.setDebouncedClickListener(this, block)
}
