package logging

import timber.log.Timber

/** Short logging calls of the places screens: formatted messages through the planted Timber trees. */
object AppLog {

    @JvmStatic
    fun e(message: String, vararg args: Any?) = Timber.e(message, *args)
}
