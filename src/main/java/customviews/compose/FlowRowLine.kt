package customviews.compose

import androidx.compose.ui.layout.Placeable

/**
 * One row of TagRowKt.SimpleFlowRow: its placeables left to right, its width (the items plus the
 * gaps between them) and its height (the tallest item).
 */
class FlowRowLine(val items: MutableList<Placeable>, var width: Int, var height: Int)
