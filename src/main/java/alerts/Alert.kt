package alerts

/** A tracker alert (ring or light) and where it stands. */
data class Alert(val deviceId: String, val type: Type) {
    sealed class Type {
        object Idle : Type()
        object Pending : Type()
        object Waiting : Type()
        object Resolved : Type()
        object Dismissed : Type()
        data class Custom(val message: String) : Type()
    }
}
