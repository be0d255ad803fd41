package customviews.compose

/** How the dashboard's device card is shown. */
enum class CardState {
    DEFAULT,
    EXPANDED,
    COLLAPSED,
}
