/*
 * Circular reveal and hide animations for a view, each paired with a background color fade of the
 * same duration. revealOnLayout waits for the view's next layout pass, because
 * createCircularReveal needs an attached, laid-out view, then grows a circle from the given point.
 * revealThenHide shrinks the circle at once, then sets the view to GONE and calls the exit
 * callback when it finishes.
 */
package app.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewAnimationUtils;

public class RevealAnimations {

    public static void revealOnLayout(Context context, View view, int startX, int startY, int width,
                                      int height, final int fromColor,
                                      final int toColor) {
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The listener removes itself first so the reveal runs once; otherwise every later
                // layout change would restart it.
                v.removeOnLayoutChangeListener(this);

                // This platform duration in milliseconds is shared with the color fade, so both
                // animations end together.
                int duration = context.getResources().getInteger(android.R.integer.config_mediumAnimTime);

                // The width-by-height diagonal reaches every corner from any start point inside
                // the view; for example, 300 by 400 gives 500.
                float finalRadius = (float) Math.sqrt((width * width) + (height * height));

                Animator revealAnimator = ViewAnimationUtils.createCircularReveal(
                        v, startX, startY, 0.0F, finalRadius).setDuration(duration);
                revealAnimator.setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
                revealAnimator.start();

                animateBackgroundColor(view, fromColor, toColor, duration);
            }
        });
    }

    public static void revealThenHide(Context context, View view, int closeX, int closeY,
                                      int width, int height, final int fromColor, final int
                                              toColor,
                                      final ExitCallback callback) {
        int duration = context.getResources().getInteger(android.R.integer.config_mediumAnimTime);
        // Starting at the diagonal means the circle first covers the whole view.
        float hiddenRadius = (float) Math.sqrt((width * width) + (height * height));
        Animator hideAnimator = ViewAnimationUtils.createCircularReveal(
                view, closeX, closeY, hiddenRadius, 0.0F);
        hideAnimator.setDuration(duration);
        hideAnimator.setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE is set only when the animation ends, so the view stays visible while it
                // shrinks. Cancelling also calls onAnimationEnd, which hides the view and runs the
                // callback.
                view.setVisibility(View.GONE);
                callback.onExitFinished();
            }
        });
        hideAnimator.start();

        animateBackgroundColor(view, fromColor, toColor, duration);
    }

    /**
     * ArgbEvaluator blends each color channel separately; without it, the colors would be
     * interpolated as plain integers, giving unrelated in-between colors.
     */
    static void animateBackgroundColor(View target, int fromColor, int toColor, int duration) {
        ValueAnimator colorAnimator = new ValueAnimator();
        colorAnimator.setIntValues(fromColor, toColor);
        colorAnimator.setEvaluator(new ArgbEvaluator());
        colorAnimator.addUpdateListener(animator -> applyAnimatedBackground(target, animator));
        colorAnimator.setDuration(duration);
        colorAnimator.start();
    }

    private static void applyAnimatedBackground(View target, ValueAnimator animation) {
        // The evaluator produces Integer values, so this unboxing cast holds.
        int animatedColor = (Integer) animation.getAnimatedValue();
        target.setBackgroundColor(animatedColor);
    }
}
