package app.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/** Small view animations. */
public final class AnimationHelper {

    private AnimationHelper() {}

    /**
     * A short horizontal shake of view (not started), to point the user at it; null without a view.
     */
    public static Animator createShakeAnimator(View view) {
        if (view == null) {
            return null;
        }
        float d = view.getResources().getDisplayMetrics().density;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX",
                0, 10 * d, -10 * d, 8 * d, -8 * d, 4 * d, -4 * d, 0);
        animator.setDuration(500);
        return animator;
    }
}
