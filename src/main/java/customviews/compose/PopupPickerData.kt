package customviews.compose

/**
 * Only currentValue is var, so the selection can change while the options stay fixed.
 */
data class PopupPickerData(
    /**
     * The current selected value.
     */
    var currentValue: String,

    /**
     * The value options to choose from.
     */
    val valueOptions: List<String>,

    /**
     * If true then the picker wraps around.
     */
    val wrapAround: Boolean = false,

    /**
     * Index of the default item.
     */
    val defaultIndex: Int,
)
