package app.auth2

import java.io.IOException
import java.io.InterruptedIOException

import timber.log.Timber
import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor : Interceptor {

    /**
     * A response with status 400 or above is returned at once. A thrown first call or any other
     * unsuccessful status gets up to three more tries, after waits of 100, 200 and 400 ms.
     */
    override fun intercept(chain: Interceptor.Chain): Response
    {
        val request = chain.request()
        var response: Response? = null

        try {
            response = chain.proceed(request) // todo: what to do if this fails?
        }
        catch (e: IOException) { }

        // Don't retry if it's an error response (status 400 or above).
        if (response != null && response.code >= 400) {
            Timber.e("Request failed. Response: $response")
            return response
        }

        var waitTime = 100L
        var tryCount = 0
        var ex: Exception? = null

        while ((response == null || !response.isSuccessful) && tryCount < 3)
        {
            Timber.e("Request failed (try count: + $tryCount). Will retry in $waitTime ms...")

            // Close previous response.
            response?.close()

            try {
                Thread.sleep(waitTime)
            }
            catch(e: InterruptedException) {
                Thread.currentThread().interrupt()
                throw InterruptedIOException()
            }

            waitTime *= 2

            try {
                response = chain.proceed(request) // todo: what to do if this fails?
                // Only a failure on the last try is rethrown, because any later response clears an
                // earlier exception.
                ex = null
            }
            // Catch to prevent the interceptor from having an exception thrown.
            // Allows control over what to do if retrying fails too. It can throw this exception if need be.
            catch (e: Exception) {
                ex = e
                // Close previous response.
                response?.close()
            }

            tryCount++
        }

        if (ex != null) {
            Timber.e("THROWING LAST EXCEPTION")
            throw ex!!
        }

        // Last chance. Make call without safety net.
        if (response == null) {
            response = chain.proceed(request)
        }

        return response
    }

    companion object
}
