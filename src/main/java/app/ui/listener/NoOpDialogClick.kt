/*
 * Dialog listener that ignores every click and button index and does not dismiss the dialog
 * itself.
 */
package app.ui.listener

import android.app.Dialog
import app.kit.android.base.ui.BaseDialog

object NoOpDialogClick : BaseDialog.DialogClickListener {
    override fun onClick(dialog: Dialog?, which: Int) {

    }

}
