/*
 * Funnels the app's logging into Timber: each static method makes exactly one Timber call with its
 * arguments unchanged, so output reaches only the trees planted through plant() or Timber.plant,
 * and nothing is written while none is planted. The names are synonyms grouped by level: log,
 * logMessage, i and info log at info; d, debug and logDebug at debug; warn and warning at warn;
 * every e, error, logError, logException and exception form logs at error.
 */
package logging

import app.logging.AppLogger
import timber.log.Timber

/**
 * The app's logging facade over Timber. The static calls and the appLogger/AppLogger/instance/tree
 * handles (all the one app.logging.AppLogger) log through the same planted trees.
 */
object Logger {

    @JvmField
    val appLogger: AppLogger = app.logging.AppLogger

    @JvmField
    val AppLogger: AppLogger = app.logging.AppLogger

    @JvmField
    val instance: AppLogger = app.logging.AppLogger

    @JvmField
    val tree: AppLogger = app.logging.AppLogger

    /**
     * Companion is this object itself, so a call written through Logger.Companion reaches the same
     * methods.
     */
    @JvmField
    val Companion: Logger = this

    @JvmStatic
    fun plant(tree: Timber.Tree) = Timber.plant(tree)

    @JvmStatic
    fun log(message: String?, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun logMessage(message: String?, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun i(message: String?, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun info(message: String?, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun d(message: String?, vararg args: Any?) = Timber.d(message, *args)

    /**
     * With only a throwable, Timber builds the message from its stack trace; the same holds for
     * the error-level e(t), error(t), logError(t), logException and exception.
     */
    @JvmStatic
    fun d(t: Throwable?) = Timber.d(t)

    @JvmStatic
    fun debug(message: String?, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun logDebug(message: String?, vararg args: Any?) = Timber.d(message, *args)

    /**
     * With CrashlyticsTree planted, warn is the lowest level that tree passes on.
     */
    @JvmStatic
    fun warn(message: String?, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    fun warning(message: String?, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    fun e(message: String?, vararg args: Any?) = Timber.e(message, *args)

    @JvmStatic
    fun e(t: Throwable?) = Timber.e(t)

    /**
     * These throwable-plus-message forms, here and in error below, are the only ones that send
     * both the throwable and a formatted message.
     */
    @JvmStatic
    fun e(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)

    @JvmStatic
    fun error(message: String?, vararg args: Any?) = Timber.e(message, *args)

    @JvmStatic
    fun error(t: Throwable?) = Timber.e(t)

    @JvmStatic
    fun error(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)

    @JvmStatic
    fun logError(message: String?, vararg args: Any?) = Timber.e(message, *args)

    @JvmStatic
    fun logError(t: Throwable?) = Timber.e(t)

    @JvmStatic
    fun logException(t: Throwable?) = Timber.e(t)

    @JvmStatic
    fun exception(t: Throwable?) = Timber.e(t)
}
