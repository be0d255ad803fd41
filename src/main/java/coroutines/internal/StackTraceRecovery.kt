/*
 * Resolves two class names by reflection and falls back to fixed strings; recoverStackTrace
 * returns its argument untouched.
 */
package coroutines.internal

import a.a_2

private val CONTINUATION_STUB = a_2().a()

/**
 * Class.forName throws when the class is absent, and runCatching turns that into the literal
 * fallback name.
 */
private val baseContinuationImplClassName = runCatching {
    Class.forName("kotlin.coroutines.jvm.internal.BaseContinuationImpl").canonicalName
}.getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }

private val stackTraceRecoveryClassName = runCatching {
    Class.forName("coroutines.StackTraceRecoveryKt").canonicalName
}.getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }

/**
 * Returns the given [exception] unchanged.
 */
fun <E : Throwable> recoverStackTrace(exception: E): E = exception
