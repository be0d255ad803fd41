/*
 * Recognises service methods whose return type is Call<ApiResult<S, E>> and wraps each such call
 * so that the outcome arrives as an ApiResult value. get reads S and E from the generic return
 * type and looks up a converter for E. ApiResultCallAdapter has Retrofit parse the body as S and
 * hands back an ApiResultCall around the raw call. ApiResultCall runs the raw call for both
 * enqueue and execute, and toResult sorts the answer. Failures therefore reach callers through
 * onResponse or a returned Response, not through onFailure.
 */
package adapter

import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import network.ApiResult
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets service methods return ApiResult<T, E>: a 2xx answer becomes Success with the body, another
 * answer ServerError with the error body read as E, a connection failure NetworkError and anything
 * else UnknownError. Calls of any other return type are left to Retrofit.
 */
class CallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next factory; a bare Call with no type argument is
        // also skipped.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != ApiResult::class.java || resultType !is ParameterizedType) return null
        val successType = getParameterUpperBound(0, resultType)
        val errorType = getParameterUpperBound(1, resultType)
        // Looked up once per service method; if no converter can read E, Retrofit throws here at
        // setup rather than on each call.
        val errorConverter = retrofit.nextResponseBodyConverter<Any>(null, errorType, annotations)
        return ApiResultCallAdapter(successType, errorConverter)
    }

    private class ApiResultCallAdapter(
        private val successType: Type,
        private val errorConverter: Converter<ResponseBody, Any>,
    ) : CallAdapter<Any, Call<ApiResult<Any?, Any?>>> {
        /**
         * Retrofit parses a 2xx body as S itself, not as ApiResult.
         */
        override fun responseType(): Type = successType

        override fun adapt(call: Call<Any>): Call<ApiResult<Any?, Any?>> = ApiResultCall(call, errorConverter)
    }

    private class ApiResultCall(
        private val delegate: Call<Any>,
        private val errorConverter: Converter<ResponseBody, Any>,
    ) : Call<ApiResult<Any?, Any?>> {

        override fun enqueue(callback: Callback<ApiResult<Any?, Any?>>) {
            delegate.enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    // Every answer, including a 404 or 500, is passed on as a successful Response
                    // carrying the ApiResult; the wrapper, not the delegate, is reported as the
                    // call.
                    callback.onResponse(this@ApiResultCall, Response.success(toResult(response)))
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    val result: ApiResult<Any?, Any?> =
                        if (t is IOException) ApiResult.NetworkError(t) else ApiResult.UnknownError(t, null)
                    callback.onResponse(this@ApiResultCall, Response.success(result))
                }
            })
        }

        private fun toResult(response: Response<Any>): ApiResult<Any?, Any?> {
            if (response.isSuccessful) {
                // A 2xx with no body, such as 204, gives Success(Unit) rather than a null value.
                return ApiResult.Success(response.body() ?: Unit)
            }
            val errorBody = response.errorBody()
            val error = try {
                // A zero-length error body gives ServerError(null, code) without running the
                // converter; an unknown length (-1) still goes to the converter.
                if (errorBody == null || errorBody.contentLength() == 0L) null else errorConverter.convert(errorBody)
            } catch (e: Exception) {
                // A converter failure, such as malformed JSON in a 500 answer, becomes
                // UnknownError carrying 500.
                return ApiResult.UnknownError(e, response.code())
            }
            return ApiResult.ServerError(error, response.code())
        }

        /**
         * Mirrors enqueue: an IOException becomes NetworkError, any other Exception becomes
         * UnknownError with no status code.
         */
        override fun execute(): Response<ApiResult<Any?, Any?>> = try {
            Response.success(toResult(delegate.execute()))
        } catch (e: IOException) {
            Response.success(ApiResult.NetworkError(e))
        } catch (e: Exception) {
            Response.success(ApiResult.UnknownError(e, null))
        }

        /**
         * The copy wraps the delegate's clone with the same converter, so it can run on its own.
         */
        override fun clone(): Call<ApiResult<Any?, Any?>> = ApiResultCall(delegate.clone(), errorConverter)

        /**
         * The wrapper keeps no state, so these queries go to the delegate.
         */
        override fun isExecuted(): Boolean = delegate.isExecuted

        override fun cancel() = delegate.cancel()

        override fun isCanceled(): Boolean = delegate.isCanceled

        override fun request(): Request = delegate.request()

        override fun timeout(): Timeout = delegate.timeout()
    }
}
