/*
 * Zero-argument callback that holds a FollowMeState. Each click calls getOnFollowMeRangeClick()
 * afresh and invokes the result, so SeparationAlarmControls reaches whatever range callback the
 * state returns at click time.
 */
package customviews.compose;

final class FollowMeStateRangeClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final FollowMeState followMeState;

    FollowMeStateRangeClick(FollowMeState followMeState) {
        super(0);
        this.followMeState = followMeState;
    }

    public final void onClick() {
        followMeState.getOnFollowMeRangeClick().invoke();
    }

    @Override
    public Object invoke() {
        onClick();
        return kotlin.Unit.INSTANCE;
    }
}
