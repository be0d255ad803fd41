package com.mirodor.app.ui.livemode

sealed class ProgressState {

    // Same kind of state; progress states must also carry the same value.
    fun matchesType(otherState: ProgressState): Boolean {
        return (this is Idle && otherState is Idle) ||
            (this is Ready && otherState is Ready) ||
            (this is Done && otherState is Done) ||
            (this is Progress && otherState is Progress && this.value == otherState.value)
    }

    object Idle : ProgressState()
    object Ready : ProgressState()
    object Done : ProgressState()
    /**
     * value is mutable, so matchesType compares whatever it holds at call time.
     */
    data class Progress(var value: Int) : ProgressState()
}
