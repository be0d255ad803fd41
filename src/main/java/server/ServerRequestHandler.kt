package server

import app.auth2.DeviceApi
import com.mirodor.app.backend.servermodels.AddEditMirodorRequest
import com.mirodor.app.backend.servermodels.AddEditPetMirodorRequest
import com.mirodor.app.backend.servermodels.ErrorResponse
import com.mirodor.app.backend.servermodels.NotifyWatcherStateRequest
import com.mirodor.app.backend.servermodels.PublishLocationRequest
import com.mirodor.app.backend.servermodels.TrackingDeviceRequest
import io.reactivex.Observable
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

    /** Registers the profile a setup flow filled in for a tracker (kid, adult or senior). */
    fun addEditMirodor(request: AddEditMirodorRequest): Observable<Response<Void>> =
        emptyAnswer { deviceApi.registerMirodor(request) }.toObservable()

    /** Registers the pet profile the pet setup flow filled in. */
    fun addEditPetMirodor(request: AddEditPetMirodorRequest): Observable<Response<Void>> =
        emptyAnswer { deviceApi.registerPetMirodor(request) }.toObservable()

    /** Saves the edits of an existing pet profile. */
    fun editPetProfile(request: AddEditPetMirodorRequest): Observable<Response<Void>> =
        emptyAnswer { deviceApi.editPetMirodor(request) }.toObservable()

    /** The account's trackers as the server lists them, with invitations and linked trackers. */
    fun fetchTrackingDevices(): Observable<TrackingDeviceRequest> =
        rxAnswer { deviceApi.getTrackingDevices(true, true, SUPPORTED_PROFILE_TYPES) }
            .map { TrackingDeviceRequest(it.trackingDevices, it.status) }
            .toObservable()

    /** Fetches the tracker list again after a profile was saved. */
    fun syncTrackingDevices(): Observable<TrackingDeviceRequest> = fetchTrackingDevices()

    private fun emptyAnswer(call: suspend () -> ApiResult<Unit, ErrorResponse>): Single<Response<Void>> =
        rxAnswer(call).map { Response.success<Void>(null) }

    private companion object {
        /** The profile types this app shows, sent as the tracker list's dynamic_profiles_supported. */
        const val SUPPORTED_PROFILE_TYPES = "CHILD,PET,SENIOR,ADULT,OTHER"
    }
}

/**
 * A suspending backend call as an Rx single: it runs on an io thread when subscribed and its
 * outcome comes back on the main thread. A success emits its payload; an error answer ends the
 * single with an HttpException carrying its code, and a failed connection with its cause.
 */
internal fun <T : Any> rxAnswer(call: suspend () -> ApiResult<T, ErrorResponse>): Single<T> =
    Single.fromCallable {
        when (val result = runBlocking { call() }) {
            is ApiResult.Success -> result.data
            is ApiResult.NetworkError -> throw result.error
            is ApiResult.UnknownError -> throw result.error ?: IllegalStateException("Request failed")
            is ApiResult.ServerError -> throw HttpException(
                Response.error<Void>(result.code ?: 500, (result.body?.toString() ?: "").toResponseBody())
            )
        }
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
