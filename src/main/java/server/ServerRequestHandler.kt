package server

import app.auth2.DeviceApi
import com.mirodor.app.backend.servermodels.ErrorResponse
import com.mirodor.app.backend.servermodels.NotifyWatcherStateRequest
import com.mirodor.app.backend.servermodels.PublishLocationRequest
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import network.ApiResult
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * The Rx face of the backend for the callers written against Rx singles. Every call goes through
 * DeviceApi, the app's one Retrofit service: the request runs on an io thread when the single is
 * subscribed and its outcome comes back on the main thread. A 2xx answer is emitted; an error
 * answer ends the single with an HttpException carrying its code, and a failed connection with
 * its cause.
 */
class ServerRequestHandler(private val deviceApi: DeviceApi) {

    /** The watcher's link to the tracker as notify-watcher-state reports it (by name). */
    enum class ConnectionState {
        CONNECTED,
        DISCONNECTED
    }

    fun publishLocation(request: PublishLocationRequest): Single<Response<Void>> =
        emptyAnswer { deviceApi.publishLocation(request) }

    fun postPublishLocation(request: PublishLocationRequest): Single<Response<Void>> =
        publishLocation(request)

    fun notifyWatcherState(request: NotifyWatcherStateRequest): Single<Response<Void>> =
        emptyAnswer { deviceApi.notifyWatcherState(request) }

    private fun emptyAnswer(call: suspend () -> ApiResult<Unit, ErrorResponse>): Single<Response<Void>> =
        Single.fromCallable {
            when (val result = runBlocking { call() }) {
                is ApiResult.Success -> Response.success<Void>(null)
                is ApiResult.NetworkError -> throw result.error
                is ApiResult.UnknownError -> throw result.error ?: IllegalStateException("Request failed")
                is ApiResult.ServerError -> throw HttpException(
                    Response.error<Void>(result.code ?: 500, (result.body?.toString() ?: "").toResponseBody())
                )
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
