package widgets

/**
 * One list of a [DropdownSelector]: the option now chosen ([selected], empty for none) and the
 * [options] to choose from. With [scrollToIndex] set, a menu opened while nothing is chosen starts
 * at the option at [selectedIndex].
 */
data class DropdownItem(
    val selected: String,
    val options: List<String>,
    val scrollToIndex: Boolean = false,
    val selectedIndex: Int = 0,
)
