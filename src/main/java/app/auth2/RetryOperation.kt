package app.auth2

import kotlin.math.pow
import kotlinx.coroutines.delay

class RetryOperation (
    private val maxAttempts: Int,
    private val initialDelay: Long,
    private val retryStrategy: InterpolationType,
    private val retryBlock: suspend RetryOperation.() -> Unit
) {
    var attempts: Int = 0
        private set
        get

    /**
     * Call when the operation fails to retry.
     *
     * Suspended for inductive behavior.
     * I.e., when this function is called again from within
     * a previous extension this one will still block until the inductively called
     * extension function has returned, instead of continuing before this one.
     */
    suspend fun operationFailed()
    {
        // attempts counts failures. With maxAttempts 3, the block runs at most three times, since
        // the third failure returns without waiting or rerunning.
        attempts++

        if (attempts >= maxAttempts)
            return

        // Only wait if there's more retrying to do.
        // Don't want to wait as the implicit final timeout if maxAttempts has been reached.
        delay(computeDelay(attempts, initialDelay, retryStrategy))

        // The rerun happens inside this call, so each retry nests one call deeper until the block
        // stops failing or the attempts run out.
        retryBlock()
    }
}

/**
 * With initialDelay 1000 and attempt 3, CONSTANT gives 1000, LINEAR gives 3000 and EXPONENTIAL
 * gives 4000 (initialDelay doubled after each further attempt).
 */
internal fun computeDelay(attempt: Int, initialDelay: Long, retryStrategy: InterpolationType) : Long
{
    var result = initialDelay

    when (retryStrategy)
    {
        InterpolationType.CONSTANT ->
            null

        InterpolationType.LINEAR ->
            result *= attempt

        InterpolationType.EXPONENTIAL ->
            // pow doesn't operate on Long. So have to convert.
            // Shouldn't be a huge deal. Just cast back to Long.
            result *= 2.0.pow(attempt - 1).toLong()
    }

    return result
}

/**
 * Execute an operation with the following configuration options, and retry if it fails.
 *
 * @param maxAttempts The number of attempts to wait for the operation to
 * complete before giving up.
 * @param startDelay The amount of time in milliseconds to wait
 * before starting the first attempt.
 * @param initialDelay The amount of time in milliseconds to
 * wait before making the second attempt.
 * @param retryStrategy The type of interpolation to
 * use to compute the delay.
 * @param retryBlock The function to call if this operation fails, thus prompting a retry.
 */
suspend fun retryOperation(
    maxAttempts: Int = 100,
    startDelay: Long = 0L,
    initialDelay: Long = 1000L,
    retryStrategy: InterpolationType = InterpolationType.LINEAR,
    retryBlock: suspend RetryOperation.() -> Unit
)
{
    val base = RetryOperation(maxAttempts, initialDelay, retryStrategy, retryBlock)
    delay(startDelay)
    base.retryBlock()
}
