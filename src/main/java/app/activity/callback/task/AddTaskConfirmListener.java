package app.activity.callback.task;

import app.feedback.ui.ConfirmDialog;

/** ConfirmDialog listener that only cares about the confirm button. */
public interface AddTaskConfirmListener extends ConfirmDialog.ConfirmListener {
  void onConfirm();

  @Override
  default void onDialogChoice(int choice) {
    if (choice == ConfirmDialog.CHOICE_CONFIRM) onConfirm();
  }
}
