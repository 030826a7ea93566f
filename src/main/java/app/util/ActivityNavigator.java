package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Stack;

/**
 * Starts screens and tracks the live activities: BaseApplication pushes each activity when it is
 * created and removes it when it is destroyed, under the lock on ActivityNavigator.class.
 */
public final class ActivityNavigator {
  /** The live activities, oldest first; the top is the newest. */
  public static final Stack<Activity> activities = new Stack<>();

  private ActivityNavigator() {}

  /** Starts target; from a context that is not an Activity the screen opens in a new task. */
  public static void start(Context context, Class<?> target) {
    Intent intent = new Intent(context, target);
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  /** The newest live activity, or null when none is tracked. */
  public static synchronized Activity getCurrentActivity() {
    return activities.isEmpty() ? null : activities.peek();
  }
}
