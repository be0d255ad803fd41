/*
 * Collects elements in a holder that stays null or a single element until a second add creates an
 * ArrayList. Later adds mutate that ArrayList in place and wrap it again.
 */
package coroutines.internal

/**
 * Holds nothing, a single element, or an ArrayList of elements.
 */
@JvmInline
value class InlineList<E>(private val holder: Any? = null) {

    @Suppress("UNCHECKED_CAST")
    fun addToInlineList(element: E): InlineList<E> {
        return when (holder) {
            null -> InlineList(element)
            is ArrayList<*> -> {
                (holder as ArrayList<E>).add(element)
                InlineList(holder)
            }
            else -> {
                val list = ArrayList<Any?>(4)
                list.add(holder)
                list.add(element)
                InlineList(list)
            }
        }
    }
}
