/*
 * Shared listener that closes the clicked dialog whatever choice was made, so the dialog passed in
 * must be non-null.
 */
package app.activity.callback;

import android.app.Dialog;

import app.kit.android.base.ui.BaseDialog.DialogClickListener;

public final class NoOpDialogClickListener implements DialogClickListener {
  public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

  @Override
  public final void onClick(Dialog dialog, int choice) {
    dialog.dismiss();
  }
}
