/*
 * Keeps a swipe's offset, progress and open or hidden values in MutableState holders so that
 * readers see each change. dragBy moves the offset directly, keeping it at or below zero. settle
 * picks show or hide from progress, and both animate the offset with a 300 ms fast-out-slow-in
 * tween toward 0 for Open or maxOffset for Hidden. Until setMaxOffset is called, maxOffset stays
 * -1, so progress equals 1 - |offset|.
 */
package customviews.compose;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import r0.b2_2;
import androidx.compose.runtime.MutableState;

import androidx.compose.animation.core.SuspendAnimationKt;

public final class SwipeableState {

    public static final int ELEVATION = 8;
    /**
     * Offset of the fully hidden position. Progress is 1 - |offset / maxOffset|, so with maxOffset
     * -400 an offset of -100 gives 0.75, 0 gives 1 and -400 gives 0.
     */
    private float maxOffset = -1f;
    private final MutableState targetValue =  b2_2.h(SwipeValue.Hidden, null, 2, null);
    /**
     * Starts at -1000 before any drag, animation or setOffset call.
     */
    private final MutableState offset =  b2_2.h(-1000f, null, 2, null);
    private final MutableState progress  = b2_2.h(0.0f, null, 2, null);
    private final MutableState currentValue =  b2_2.h(SwipeValue.Hidden, null, 2, null);

    /**
     * Does nothing when currentValue already equals newTarget. Otherwise it records newTarget as
     * current before animating, so a repeated call for the same target returns at once. It then
     * animates from the present offset with zero starting velocity.
     */
    private final Object animateTo(final SwipeValue newTarget, Continuation<? super Unit> continuation) {
        if (getCurrentValue() != newTarget) {
            setCurrentValue(newTarget);

            Object result = SuspendAnimationKt.animate(getOffset(), newTarget == SwipeValue.Open ? 0.0f : this.maxOffset, 0.0f, androidx.compose.animation.core.AnimationSpecKt.tween(300, 0, androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing()), new Function2<Float, Float, Unit>() {

                @Override
                public Unit invoke(Float offset, Float velocity) {
                    update(offset.floatValue(), velocity.floatValue());
                    return Unit.INSTANCE;
                }

                // Each animation frame writes the offset and recomputes progress. targetValue
                // becomes Open when the offset is exactly 0 and Hidden once it is at or below
                // maxOffset, each only while targetValue differs from newTarget.
                public final void update(float newOffset, float velocity) {
                    SwipeableState.this.setOffset(newOffset);
                    SwipeableState.this.setProgress(1 - Math.abs(SwipeableState.this.getOffset() / SwipeableState.this.maxOffset));
                    if ((SwipeableState.this.getOffset() != 0.0f ? 0 : 1) != 0 && SwipeableState.this.getTargetValue() != newTarget) {
                        SwipeableState.this.setTargetValue(SwipeValue.Open);
                    }
                    if (SwipeableState.this.getOffset() <= SwipeableState.this.maxOffset && SwipeableState.this.getTargetValue() != newTarget) {
                        SwipeableState.this.setTargetValue(SwipeValue.Hidden);
                    }
                }
            }, continuation);
            // While the animation is running, the suspension marker is returned so the calling
            // coroutine resumes after it; otherwise Unit is returned.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }

    private final void setTargetValue(SwipeValue swipeValue) {
        this.targetValue.setValue(swipeValue);
    }

    public final void setOffset(float offset) {
        this.offset.setValue(Float.valueOf(offset));
    }

    private final void setProgress(float progress) {
        this.progress.setValue(Float.valueOf(progress));
    }


    public final void setMaxOffset(float maxOffset) {
        if ((maxOffset == this.maxOffset ? 1 : 0) == 0) {
            this.maxOffset = maxOffset;
        }
    }

    private final void setCurrentValue(SwipeValue swipeValue) {
        this.currentValue.setValue(swipeValue);
    }

    /**
     * Adds dragAmount but never lets the offset rise above 0. From -50, a drag of 80 gives 0 and a
     * drag of -30 gives -80. Nothing stops the offset passing maxOffset: with maxOffset -400 and
     * offset -500, progress becomes -0.25.
     */
    public final void dragBy(float dragAmount) {
        if (getOffset() + dragAmount > 0.0f) {
            setOffset(0.0f);
        } else {
            setOffset(getOffset() + dragAmount);
        }
        setProgress(1 - Math.abs(getOffset() / this.maxOffset));
    }

    public final SwipeValue getTargetValue() {
        return (SwipeValue)this.targetValue.getValue();
    }

    public final float getOffset() {

        return ((Number)this.offset.getValue()).floatValue();
    }

    public final float getProgress() {
        return ((Number)this.progress.getValue()).floatValue();
    }

    public final SwipeValue getCurrentValue() {
        return (SwipeValue)this.currentValue.getValue();
    }

    /**
     * currentValue is forced to Hidden first, so animateTo never returns early and always animates
     * toward Open.
     */
    public final Object show(Continuation<? super Unit> continuation) {
        setCurrentValue(SwipeValue.Hidden);
        Object result = animateTo(SwipeValue.Open, continuation);
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            result = Unit.INSTANCE;
        }
        return result;
    }

    /**
     * currentValue is forced to Open first, so animateTo always animates toward Hidden.
     */
    public final Object hide(Continuation<? super Unit> continuation) {
        setCurrentValue(SwipeValue.Open);
        Object result = animateTo(SwipeValue.Hidden, continuation);
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            result = Unit.INSTANCE;
        }
        return result;
    }

    /**
     * Progress at or above 0.6 animates to Open, and anything lower animates to Hidden. For
     * example, 0.75 opens and 0.5 hides. The suspension marker is passed up while the animation
     * runs.
     */
    public final Object settle(Continuation<? super Unit> continuation) {
        Object result;

        if (getProgress() >= 0.6d) {
            setCurrentValue(SwipeValue.Hidden);
            result = show(continuation);
            if(result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else {
            setCurrentValue(SwipeValue.Open);
            result = hide(continuation);
            if(result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }

        return Unit.INSTANCE;
    }
}
