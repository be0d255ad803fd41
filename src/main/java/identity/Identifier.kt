/*
 * Wraps a string value, and because the constructor is private, instances come only from Factory,
 * whose argument-free calls use a fresh random UUID string.
 */
package identity

import java.util.UUID

class Identifier private constructor(val value: String) {
    companion object Factory {
        fun fromValue(value: String = UUID.randomUUID().toString()) = Identifier(value)
        fun createRandom() = fromValue()
    }
}
