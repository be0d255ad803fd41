package network

import java.io.IOException

/**
 * The outcome of one backend call: the body on success, else the server's error body and HTTP
 * code, a network failure, or any other failure. Error, Failure and HttpError are the names callers
 * test a server's error answer under; Exception and UnexpectedError a call that got no usable
 * answer.
 */
sealed interface ApiResult<out T, out E> {

    data class Success<out T>(val data: T) : ApiResult<T, Nothing> {
        val value: T get() = data
        val body: T get() = data
    }

    /** The server answered with an error status; code is its HTTP code. */
    sealed interface Error<out E> : ApiResult<Nothing, E> {
        val code: Int?
        val error: Any?
    }

    /** The server answered with an error status. */
    sealed interface Failure<out E> : Error<E>

    sealed interface HttpError<out E> : Error<E>

    /** The call failed with a thrown error. code is the HTTP code of an unreadable answer. */
    sealed interface Exception : ApiResult<Nothing, Nothing> {
        val code: Int?
        val error: Any?
    }

    sealed interface UnexpectedError : Exception

    /** The server answered with a non-2xx status; body is its parsed error body, if any. */
    data class ServerError<out E>(val body: E?, override val code: Int?) : Failure<E>, HttpError<E> {
        override val error: E? get() = body
    }

    /** No answer: the connection failed. */
    data class NetworkError(override val error: IOException) : Exception {
        override val code: Int? get() = null
    }

    /** Anything else: an unreadable answer or an unexpected throwable. */
    data class UnknownError(override val error: Throwable?, override val code: Int?) : Exception, UnexpectedError
}
