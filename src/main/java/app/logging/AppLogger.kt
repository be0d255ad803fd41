/*
 * Sends every log call to Timber, so each planted tree receives it. log, i and info log at info
 * level; v logs at verbose; d and debug log at debug; w, warn and warning log at warning; e and
 * error log at error. The overloads that take only a Throwable log it with no message.
 */
package app.logging

import timber.log.Timber

/**
 * The app's logger: every call goes to Timber, so to every tree planted (the console/log viewer
 * tree and the crash-report tree). A message with args is formatted by Timber (String.format).
 */
object AppLogger {

    /**
     * log writes at info level, not debug.
     */
    @JvmStatic
    fun log(message: String?, vararg args: Any?) = Timber.i(message, *args)

    /**
     * Throwable overloads log the throwable alone, with no message.
     */
    @JvmStatic
    fun log(t: Throwable?) = Timber.i(t)

    @JvmStatic
    fun v(message: String?, vararg args: Any?) = Timber.v(message, *args)

    @JvmStatic
    fun d(message: String?, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun d(t: Throwable?) = Timber.d(t)

    /**
     * Both the throwable and the formatted message go to the same debug entry.
     */
    @JvmStatic
    fun d(t: Throwable?, message: String?, vararg args: Any?) = Timber.d(t, message, *args)

    @JvmStatic
    fun debug(message: String?, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun debug(t: Throwable?) = Timber.d(t)

    @JvmStatic
    fun i(message: String?, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun info(message: String?, vararg args: Any?) = Timber.i(message, *args)

    /**
     * warn and warning below are the same call under other names.
     */
    @JvmStatic
    fun w(message: String?, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    fun warn(message: String?, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    fun warn(t: Throwable?) = Timber.w(t)

    @JvmStatic
    fun warning(message: String?, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    fun e(message: String?, vararg args: Any?) = Timber.e(message, *args)

    @JvmStatic
    fun e(t: Throwable?) = Timber.e(t)

    /**
     * error and its overloads below repeat the e overloads exactly.
     */
    @JvmStatic
    fun e(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)

    @JvmStatic
    fun error(message: String?, vararg args: Any?) = Timber.e(message, *args)

    @JvmStatic
    fun error(t: Throwable?) = Timber.e(t)

    @JvmStatic
    fun error(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)
}
