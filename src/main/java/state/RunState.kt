package state

/** Whether a device card's playback (its location replay) runs, is paused or is stopped. */
sealed class RunState {
    object Stopped : RunState()
    object Running : RunState()
    object Paused : RunState()
}
