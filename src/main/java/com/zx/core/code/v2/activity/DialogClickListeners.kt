package com.zx.core.code.v2.activity

import android.content.DialogInterface

/** Buttons of LogoutActivity's dialogs that only close the dialog. */
object DialogClickListeners {
    val knownListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
    val cancelListener = DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() }
}
