/*
 * Shared dialog click listener that does nothing at all, not even dismiss, so the dialog stays
 * open unless something else closes it.
 */
package app.activity.callback;

import android.app.Dialog;

import app.kit.android.base.ui.BaseDialog.DialogClickListener;

public final class NoOpSettingDialogListener implements DialogClickListener {
  public static final NoOpSettingDialogListener INSTANCE = new NoOpSettingDialogListener();

  @Override
  public final void onClick(Dialog dialog, int choice) {
  }
}
