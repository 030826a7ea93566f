package app.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/** Small view animations. */
public final class AnimUtils {
    private AnimUtils() {
    }

    /** A label blinks twice (fades out and back) in 800 ms; null for a null view. */
    public static Animator createLabelAnimator(View label) {
        if (label == null) {
            return null;
        }
        ObjectAnimator blink = ObjectAnimator.ofFloat(label, "alpha", 1f, 0.2f, 1f, 0.2f, 1f);
        blink.setDuration(800);
        return blink;
    }
}
