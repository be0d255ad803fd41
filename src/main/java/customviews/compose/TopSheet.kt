/*
 * Draws a sheet that slides down from the top of the screen over a dimming scrim, driven by a
 * SwipeableState supplied by the caller. The sheet's measured height is passed to the state as a
 * negative maximum offset. The state's offset then positions the sheet vertically: drags move it,
 * releasing a drag settles it, and tapping the scrim hides it. Nothing is composed while the state
 * is neither open nor heading toward open.
 */
package customviews.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopSheet(
    modifier: Modifier = Modifier,
    sheetState: SwipeableState,
    content: @Composable () -> Unit
) {
    val scope = rememberCoroutineScope()
    val interactionSource = remember { MutableInteractionSource() }

    // Checking targetValue as well keeps the content composed while the state is moving toward
    // Open, before currentValue has changed. Once neither value is Open, the sheet and the scrim
    // leave composition.
    if (sheetState.currentValue == SwipeValue.Open || sheetState.targetValue == SwipeValue.Open) {
        Box(modifier = Modifier.fillMaxSize()) {
            Box(
                modifier = modifier
                    .zIndex(2f)
                    .onGloballyPositioned {
                        // The height is negated because the sheet travels upward past the top
                        // edge. For example, a sheet 300 px tall passes -300.
                        sheetState.setMaxOffset(-it.size.height.toFloat())
                    }
                    .offset { IntOffset(0, sheetState.offset.roundToInt()) }
                    .draggable(
                        state = rememberDraggableState { sheetState.dragBy(it) },
                        orientation = Orientation.Vertical,
                        onDragStopped = { scope.launch { sheetState.settle() } }
                    )
            ) {
                Surface(
                    modifier = Modifier
                        .defaultMinSize(minHeight = 100.dp)
                        .fillMaxWidth(),
                    shadowElevation = 5.dp,
                    content = content
                )
            }

            // Scrim below the sheet; tapping it hides the sheet
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(sheetState.progress)
                    .background(BottomSheetDefaults.ScrimColor)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null
                    ) { scope.launch { sheetState.hide() } }
            )
        }
    }
}
