package app.common

/** Hands out a Float each time it is asked (the dashboard's marker animation reads the marker's accuracy radius from it). */
fun interface FloatSupplier {
    fun get(): Float
}
