package animators;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Fades each item in on top of the wrapped adapter's own animation, with the same duration,
 * interpolator and first-only setting as the adapter it wraps.
 */
public class AnimatedAdapter extends AnimationAdapter {
    public AnimatedAdapter(AnimationAdapter adapter) {
        super(adapter);
        duration = adapter.duration;
        interpolator = adapter.interpolator;
        firstOnly = adapter.firstOnly;
    }

    @Override
    protected Animator[] getAnimators(View view) {
        return new Animator[]{ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)};
    }
}
