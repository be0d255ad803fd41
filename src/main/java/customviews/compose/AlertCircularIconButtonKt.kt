/*
 * Renders a circular alert button whose icon, label and colors follow an AlertState2 value, and
 * runs its animation and countdown from coroutine tickers. The effect keyed on the state cancels
 * old tickers and starts new ones in the remembered scope. Those tickers write the LED flag and
 * the label into remembered state, and recomposition reads them back to pick a painter and text.
 * The LED and Ring variants only supply their own drawables and label to the shared button.
 */
package customviews.compose

import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import customviews.R
import customviews.compose.AlertState2.AlertingState
import customviews.compose.AlertState2.IdleState
import customviews.compose.AlertState2.LoadingState
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import util.tickerFlow

@Composable
fun AlertCircularIconButton(
    onAlertClick: () -> Unit,
    alertState: AlertState2 = IdleState(false),
    modifier: Modifier = Modifier,
    alertingAnimationImageVector: AnimatedImageVector,
    alertDisabledPainter: Painter,
    alertName: String) {
    val avdAnimationIconResource = AnimatedImageVector.animatedVectorResource(R.drawable.loadingIcon)
    // Tickers run in this composition-bound scope rather than the effect's scope. They outlive an
    // effect restart until cancelChildren stops them, and they end when the button leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()

    val alertNameState = remember { mutableStateOf("") }
    val isLEDOnState = remember { mutableStateOf(false) }
    // Records which kind of ticker is running, so a new state object of the same kind does not
    // restart the countdown or the animation.
    val alertStatusState = remember { mutableStateOf(AlertState.None) }

    val alertIcon = when (alertState) {
        is IdleState -> alertDisabledPainter
        is AlertingState -> rememberRestartingAnimatedVectorPainter(
            alertingAnimationImageVector,
            isLEDOnState.isLEDOn()
        )
        is LoadingState -> {
            rememberRestartingAnimatedVectorPainter(
                avdAnimationIconResource,
                isLEDOnState.isLEDOn()
            )
        }
    }

    // AlertState2 subclasses are not data classes, so any new instance, even of the same kind,
    // reruns this block; the status checks below absorb that.
    LaunchedEffect(alertState) {
        when (alertState) {
            is AlertingState -> {
                if (alertStatusState.getAlertStatus() != AlertState.Alerting) {
                    // Stops the previous state's tickers before new ones start, so two LED
                    // togglers never run at once.
                    coroutineScope.coroutineContext.cancelChildren()
                    var timeLeft = alertState.duration

                    // Counts the remaining seconds down once per second
                    tickerFlow(1000L)
                        .onEach {
                            // Example: timeLeft 75 gives min 1 and sec 15, shown as 1:15. At -1,
                            // integer division gives 0 and the remainder -1, which formatTime
                            // shows as 00.
                            val min = timeLeft / 60
                            val sec = timeLeft % 60
                            alertNameState.setAlertName(formatTime(min, sec))
                            timeLeft -= 1
                        }
                        .launchIn(coroutineScope)

                    alertStatusState.setAlertStatus(AlertState.Alerting)
                    // The period is the animation's length plus 20 ms, so each LED flip lands
                    // after the previous run finishes and restarts it.
                    tickerFlow(alertingAnimationImageVector.totalDuration.toLong() + 20L)
                        .onEach {
                            isLEDOnState.setLEDOn(!isLEDOnState.isLEDOn())
                        }
                        .launchIn(coroutineScope)
                }
            }
            is LoadingState -> {
                if (alertStatusState.getAlertStatus() != AlertState.Loading) {
                    coroutineScope.coroutineContext.cancelChildren()
                    alertStatusState.setAlertStatus(AlertState.Loading)
                    tickerFlow(avdAnimationIconResource.totalDuration.toLong() + 20L)
                        .onEach {
                            isLEDOnState.setLEDOn(!isLEDOnState.isLEDOn())
                        }
                        .launchIn(coroutineScope)
                }
            }
            else -> {
                // Idle stops all tickers and clears the flag and status, so the next alerting or
                // loading state starts fresh.
                coroutineScope.coroutineContext.cancelChildren()
                alertStatusState.setAlertStatus(AlertState.None)
                isLEDOnState.setLEDOn(false)
            }
        }
    }

    // While alerting, the label is whatever the countdown last wrote, so writing it back below
    // changes nothing; other states overwrite it.
    val setAlertName = when (alertState) {
        is AlertingState -> alertNameState.getAlertName()
        is LoadingState -> stringResource(R.string.loading)
        else -> alertName
    }

    alertNameState.setAlertName(setAlertName)

    CircularIconButton(
        alertIcon,
        "Ring",
        modifier,
        alertState.animated,
        primaryColor = alertState.primaryColor,
        secondaryColor = alertState.secondaryColor,
        iconColor = alertState.primaryColor,
        onClick = {
            onAlertClick()
        },
        text = alertNameState.getAlertName(),
    )
}

private fun MutableState<String>.getAlertName() = this.value

private fun MutableState<String>.setAlertName(value: String) {
    this.value = value
}

private fun MutableState<Boolean>.isLEDOn() = this.value

private fun MutableState<Boolean>.setLEDOn(value: Boolean) {
    this.value = value
}

private fun MutableState<AlertState>.getAlertStatus() = this.value

private fun MutableState<AlertState>.setAlertStatus(value: AlertState) {
    this.value = value
}

@Composable
fun LEDLightAlertCircularIconButton(
    onLEDLightClick: () -> Unit,
    alertState: AlertState2,
    modifier: Modifier = Modifier
) {
    AlertCircularIconButton(
        onLEDLightClick,
        alertState,
        modifier,
        AnimatedImageVector.animatedVectorResource(R.drawable.ledAlert),
        painterResource(R.drawable.ledDisabled),
        stringResource(R.string.led_light_button_label)
    )
}

@Composable
fun RingAlertCircularIconButton(
    onRingClick: () -> Unit,
    alertState: AlertState2,
    modifier: Modifier = Modifier
) {
    AlertCircularIconButton(
        onRingClick,
        alertState,
        modifier,
        AnimatedImageVector.animatedVectorResource(R.drawable.ringAlert),
        painterResource(R.drawable.ringDisabled),
        stringResource(R.string.ring_button_label)
    )
}

/**
 * Minutes stay unpadded with two-digit seconds, e.g. 2:07. Under a minute only the seconds show,
 * e.g. 07, and negative seconds show 00.
 */
private fun formatTime(minutes: Int, seconds: Int) = if (minutes > 0) {
    if (seconds < 10) {
        "$minutes:0$seconds"
    } else {
        "$minutes:$seconds"
    }
} else {
    if (seconds < 0) {
        "00"
    } else if (seconds < 10) {
        "0$seconds"
    } else {
        "$seconds"
    }
}

// One painter per direction, so each toggle of atEnd plays the animation forward again
@Composable
fun rememberRestartingAnimatedVectorPainter(
    image: AnimatedImageVector,
    atEnd: Boolean
): Painter {
    // Trace: when atEnd goes from false to true, painterForStart moves forward and is returned.
    // When it goes from true to false, painterForEnd goes from false to true and is returned.
    // Either way, the returned painter has just reached its end state.
    val painterForStart = rememberAnimatedVectorPainter(image, atEnd = atEnd)
    val painterForEnd = rememberAnimatedVectorPainter(image, atEnd = !atEnd)
    return if (atEnd) painterForStart else painterForEnd
}
