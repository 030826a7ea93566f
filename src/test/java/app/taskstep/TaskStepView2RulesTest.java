/*
 * Checks the rules of TaskStepView2 on views built straight from a TaskStep in a bare activity.
 * The displayed index is the sort plus one. A type-5 step shows its content, and it copies that
 * content only after setSign(true). A type-7 step keeps its input locked until sign-up and hands
 * back the stored input, while other types hand back null.
 */
package app.taskstep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import app.entity.TaskStep;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** TaskStepView2's rules: sort is shown from 1; text and input steps act only after sign-up. */
@RunWith(RobolectricTestRunner.class)
public class TaskStepView2RulesTest {
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  /**
   * The title follows the displayed numbering. For example, sort 2 gives the title "第3步" and the
   * index "3".
   */
  private TaskStepView2 view(int type, int sort, String content) {
    TaskStep step = new TaskStep();
    step.setType(type);
    step.setSort(sort);
    step.setTitle("第" + (sort + 1) + "步");
    step.setContent(content);
    return new TaskStepView2(activity, step);
  }

  @Test
  public void textStepCopiesOnlyAfterSignUp() {
    TaskStepView2 v = view(5, 0, "口令ABC");
    assertEquals("1", v.indexText.getText().toString());
    assertEquals(View.VISIBLE, v.contentText.getVisibility());
    assertEquals(View.GONE, v.linkLayout.getVisibility());

    v.copyText.performClick();
    // Before sign-up the copy tap only shows this toast.
    assertEquals("请先报名哦~", ShadowToast.getTextOfLatestToast());

    v.setSign(true);
    v.copyText.performClick();
    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    // After sign-up the same tap puts the step's content on the system clipboard.
    assertEquals("口令ABC", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
  }

  @Test
  public void inputStepIsLockedUntilSignUpAndShowsTheStoredInput() {
    TaskStepView2 v = view(7, 2, null);
    assertEquals("3", v.indexText.getText().toString());
    // An unsigned input step is not focusable, so nothing can be typed into it.
    assertFalse(v.inputEdit.isFocusable());

    // The stored input is set before sign-up, and setSign(true) keeps it visible.
    v.setInputContent("我的答案");
    v.setSign(true);
    assertTrue(v.inputEdit.isFocusable());
    assertEquals("我的答案", v.getInputText());
    // Other types hand in nothing.
    assertNull(view(5, 0, "x").getInputText());
  }
}
