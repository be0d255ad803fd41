/*
 * Cached record of a named fragment, its session and mutable events.
 */
package fragment.cache

data class FragmentSpansCacheModel(
    val id: Long,
    val name: String,
    val sessionId: Long,
    val events: MutableList<Any> = mutableListOf(),
)
