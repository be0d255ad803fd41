/*
 * Fakes the server side of remote alert activation and disabling, using RemoteAlertManager as the
 * mock device state. For activate and disable paths, it parses the device id from the URL and the
 * mode from the JSON body. It then starts a detached coroutine that updates the mock store and
 * feeds a locally built push message to PushRouter. When the mock for that mode is enabled on the
 * device, it answers 200 without contacting the server. For other remote-state reads, it calls the
 * real server and swaps in mock states for devices whose mock is enabled. Every other request goes
 * to the network unchanged.
 */
package app.auth2

import android.content.Context
import app.alertmanager.TrackingMode
import dispatchers.DispatcherProvider
import logging.Logger
import com.google.firebase.messaging.RemoteMessage
import com.mirodor.app.backend.servermodels.ActivateAlertRequestJsonAdapter
import com.mirodor.app.backend.servermodels.DisableAlertRequestJsonAdapter
import com.mirodor.app.backend.servermodels.RemoteAlertState
import com.mirodor.app.backend.servermodels.RemoteAlertStatesResponseJsonAdapter
import com.mirodor.app.backend.servermodels.RemoteAlertStatus
import com.mirodor.app.pushnotifications.PushNotificationData
import com.squareup.moshi.Moshi
import devoptions.storage.RemoteAlertManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import messaging.PushRouter
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import java.io.IOException
import featureflags.FeatureFlagHandler
import remoteconfig.RemoteConfigKey

/**
 * Intercepts remote-state requests and returns mocked responses
 **/
class MockInterceptor(
    private val moshi: Moshi,
    private val context: Context,
    private val dispatcherProvider: DispatcherProvider,
    // Mock network state
    val developerOptionsStorage: RemoteAlertManager,
    val featureFlagHandler: FeatureFlagHandler,
    private val messengerHandler: PushRouter,
) : Interceptor {

    /**
     * Placed in the companion so a push message can be built without an interceptor instance.
     */
    companion object {

        // builds a new push notification:
        fun buildPushNotification(
            deviceId: String,
            remoteAlertState: RemoteAlertState?
        ): RemoteMessage {

            // The payload mimics a server-sent remote-state change and carries the new state for
            // the device.
            val pushNotificationData = PushNotificationData(
                deviceId = deviceId,
                changeType = "tracking_device_changed",
                changeReason = "remote_state_change",
                remoteStateUpdate = true,
                remoteState = remoteAlertState
            )
            // A fresh default Moshi is built here instead of the injected one, because the
            // companion cannot reach instance fields.
            val moshi = Moshi.Builder().build()
            val jsonAdapter = moshi.adapter(PushNotificationData::class.java)
            val pushNotificationDataJson = jsonAdapter.toJson(pushNotificationData)

            // The serialised payload travels as a single data entry keyed push_notif_data on a
            // RemoteMessage addressed to a fixed destination string.
            val fm = RemoteMessage.Builder("SENDER_ID@gcm.googleapis.com")
            fm.addData("push_notif_data", pushNotificationDataJson)
            return fm.build()
        }
    }

    /**
     * Copies the body into an okio Buffer and decodes it as UTF-8. A null body writes nothing and
     * yields an empty string. An IOException yields a message string instead of JSON.
     */
    private fun readRequestBody(requestBody: RequestBody?): String {
        return try {
            val buffer = Buffer()
            requestBody.let { it?.writeTo(buffer) }
            buffer.readUtf8()
        } catch (e1: IOException) {
            "didnt work $e1"
        }
    }

    /**
     * Hands the mock state straight to PushRouter.handleRemoteMessage in process, so the app
     * reacts to it without any network delivery.
     */
    private fun sendPushNotification(deviceId: String, remoteAlertState: RemoteAlertState) {

        // push the new remote alert state to the handler
        val pushMessage = buildPushNotification(deviceId, remoteAlertState)
        messengerHandler.handleRemoteMessage(pushMessage)
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        // This is the java.net.URI form of the request URL. Its query is null when the URL has
        // none, which only affects the log line.
        val url = chain.request().url.toUri()
        val fullUrl = chain.request().url.toUri().toString()

        val query = url.query
        val path = url.path

        // The body is read once up front and reused for both the log line and the JSON parsing
        // below.
        val requestBody = readRequestBody(chain.request().body)

        // Logs the URL parts and body for every request passing through, not only remote-state
        // ones.
        Logger.let {
            it.logMessage(
                "Full URL: $fullUrl \n" +
                    " Authority: ${url.authority} \n" +
                    " Host: ${url.host} \n" +
                    " Path: $path\n" +
                    " Query: $query \n" +
                    " Request Body: $requestBody"
            )
        }

        // Branch order matters: activate and disable paths also contain /remote-state, so they
        // must be tested before the third branch.
        if (path.contains("/remote-state/activate")) {

                // extract the device id from the path
                val deviceId = path.replace("/device/", "", false).let {
                    // Assumes the path starts with /device/<id>/. For example,
                    // /device/abc/remote-state/activate becomes abc/remote-state/activate and is
                    // cut at the first slash to abc. With no slash after the id, indexOf gives -1
                    // and substring throws.
                    it.substring(0, it.indexOf("/"))
                }
                Logger.logMessage("deviceId: $deviceId")

                // deserialize json body
                val activateAlertRequestJsonAdapter = ActivateAlertRequestJsonAdapter(moshi)
                // A null parse result leaves mode empty, which skips the store update, the push
                // and the 200 reply.
                val activateAlertRequest =
                    activateAlertRequestJsonAdapter.fromJson(requestBody)

                val mode = activateAlertRequest?.mode ?: ""
                val delivered = activateAlertRequest?.delivered
                // When timestamp is absent, the coroutine substitutes the current time.
                val timestamp = activateAlertRequest?.timestamp

                // device tracking request
                CoroutineScope(SupervisorJob() + dispatcherProvider.default()).launch {

                    // delays from button to response
                    delay(2000L)

                    // This runs after the 2000 ms wait, so the caller gets the 200 reply first and
                    // the push follows about two seconds later. TrackingMode.valueOf throws on a
                    // mode string that is not an enum name.
                    if (mode.isNotEmpty()) {
                        developerOptionsStorage.setMockStateDefaults(
                            TrackingMode.valueOf(mode),
                            timestamp ?: System.currentTimeMillis(),
                            RemoteAlertStatus.DELIVERED,
                            deviceId
                        )
                    }
                    if (mode == TrackingMode.RING.toString()) {

                        // The stored ring state uses the ring timeout feature flag, converted to
                        // Int. It is then copied with status DELIVERED and deliveredAt one second
                        // before the request time; for example, timestamp 5000 gives deliveredAt
                        // 4000.
                        var newRemoteAlertState = developerOptionsStorage.getMockRingState(
                            deviceId,
                            timeout = featureFlagHandler.getFeatureFlagValue(
                                RemoteConfigKey.RingMirodorTimeout
                            ).toInt()
                        )

                        // mark the state as delivered
                        newRemoteAlertState = newRemoteAlertState.copy(
                            status = RemoteAlertStatus.DELIVERED,
                            deliveredAt = (timestamp ?: System.currentTimeMillis()) - 1000
                        )
                        // notify only if the ring mock is enabled
                        if (developerOptionsStorage.isMockRingEnabled(deviceId)) {
                            // The enabled check is repeated after the delay, so switching the mock
                            // off within those two seconds suppresses the push.
                            sendPushNotification(deviceId, newRemoteAlertState)
                        }
                    } else if (mode == TrackingMode.LIGHT.toString()) {

                        // Same steps as the ring case, using the light state and the light timeout
                        // flag.
                        var newRemoteAlertState = developerOptionsStorage.getMockLightState(
                            deviceId,
                            timeout = featureFlagHandler.getFeatureFlagValue(
                                RemoteConfigKey.LightMirodorTimeout
                            ).toInt()
                        )

                        // mark the state as delivered
                        newRemoteAlertState = newRemoteAlertState.copy(
                            status = RemoteAlertStatus.DELIVERED,
                            deliveredAt = (timestamp ?: System.currentTimeMillis()) - 1000
                        )
                        // notify only if the light mock is enabled
                        if (developerOptionsStorage.isMockLightEnabled(deviceId)) {
                            sendPushNotification(deviceId, newRemoteAlertState)
                        }
                    }
                }
                // on activate return http 200 if light or ring
                if ((
                        // if Ring and ring enabled
                        mode == TrackingMode.RING.toString() &&
                            developerOptionsStorage.isMockRingEnabled(deviceId)
                        )
                    ||
                    (
                        // if light and light enabled
                        mode == TrackingMode.LIGHT.toString() &&
                            developerOptionsStorage.isMockLightEnabled(deviceId)
                        )
                ) {

                    // The condition is evaluated at request time, before the coroutine runs. When
                    // the mode's mock is disabled, execution falls through to the final proceed
                    // and the real server handles the activation.
                    return Response.Builder()
                        .code(200)
                        .protocol(Protocol.HTTP_2)
                        .message("")
                        .body("".toResponseBody(null))
                        .request(chain.request())
                        .build()
                }

    } else if (path.contains("/remote-state/disable")) {

            // extract the device id from the path
            val deviceId = path.replace("/device/", "", false).let {
                it.substring(0, it.indexOf("/"))
            }
            Logger.logMessage("deviceId: $deviceId")

            // deserialize json body
            val disableAlertRequestJsonAdapter = DisableAlertRequestJsonAdapter(moshi)
            val disableAlertRequest =
                disableAlertRequestJsonAdapter.fromJson(requestBody)

            // Same parsing as activate. An empty mode again skips the store update, the push and
            // the 200 reply.
            val mode = disableAlertRequest?.mode ?: ""
            val delivered = disableAlertRequest?.delivered

            // clear tracking modes
            CoroutineScope(SupervisorJob() + dispatcherProvider.default()).launch {

                // There is no delay here, so the disabled state and its push may land before or
                // after the 200 reply. The timestamp argument is left to the store's default.
                if (mode.isNotEmpty()) {
                    developerOptionsStorage.setMockStateDefaults(
                        TrackingMode.valueOf(mode),
                        status = RemoteAlertStatus.DISABLED,
                        deviceId = deviceId
                    )
                }

                if (mode == TrackingMode.RING.toString()) {

                    // disabledAt is set to the current time, not to any timestamp from the request
                    // body.
                    var newRemoteAlertState = developerOptionsStorage.getMockRingState(
                        deviceId,
                        timeout = featureFlagHandler.getFeatureFlagValue(
                            RemoteConfigKey.RingMirodorTimeout
                        ).toInt()
                    )

                    // mark the state as disabled
                    newRemoteAlertState = newRemoteAlertState.copy(
                        status = RemoteAlertStatus.DISABLED,
                        disabledAt = System.currentTimeMillis()
                    )
                    // notify only if the ring mock is enabled
                    if (developerOptionsStorage.isMockRingEnabled(deviceId)) {
                        // As in activate, the push is sent only while the ring mock is enabled for
                        // this device.
                        sendPushNotification(deviceId, newRemoteAlertState)
                    }
                } else if (mode == TrackingMode.LIGHT.toString()) {

                    var newRemoteAlertState = developerOptionsStorage.getMockLightState(
                        deviceId,
                        timeout = featureFlagHandler.getFeatureFlagValue(
                            RemoteConfigKey.LightMirodorTimeout
                        ).toInt()
                    )

                    // mark the state as disabled
                    newRemoteAlertState = newRemoteAlertState.copy(
                        status = RemoteAlertStatus.DISABLED,
                        disabledAt = System.currentTimeMillis()
                    )
                    // notify only if the light mock is enabled
                    if (developerOptionsStorage.isMockLightEnabled(deviceId)) {
                        // The light push likewise depends on the light mock being enabled at the
                        // moment this coroutine runs.
                        sendPushNotification(deviceId, newRemoteAlertState)
                    }
                }
            }
            // on disable return http 200 if light or ring
            if ((
                // if Ring and ring is enabled
                mode == TrackingMode.RING.toString() &&
                    developerOptionsStorage.isMockRingEnabled(deviceId)
                ) ||
                (
                    // if Light and light is enabled
                    mode == TrackingMode.LIGHT.toString() &&
                        developerOptionsStorage.isMockLightEnabled(deviceId)
                    )
            ) {

                // Same request-time check as activate. Without an enabled mock, the disable call
                // reaches the real server.
                return Response.Builder()
                    .code(200)
                    .protocol(Protocol.HTTP_2)
                    .message("")
                    .body("".toResponseBody(null))
                    .request(chain.request())
                    .build()
            }
        } else if (path.contains("/remote-state")) {

            // Paths that contain disable, ack or activate anywhere skip this block and fall
            // through to the plain proceed, so only remote-state reads are rewritten.
            if (!path.contains("disable")) {
                if (!path.contains("ack")) {
                    if (!path.contains("activate")) {

                        // start with the real response
                        val response = chain.proceed(chain.request())

                        // log real response
                        Logger.logMessage(
                            "Response Message: ${response.message} \n" +
                                " Response Code: ${response.code} \n" +
                                " Response Body: ${response.body}"
                        )

                        // extract the device id from the path
                        val deviceId = path.replace("/device/", "", false).let {
                            it.substring(0, it.indexOf("/"))
                        }
                        // This device id is only logged. The rewrite below uses each state's own
                        // deviceId.
                        Logger.logMessage("deviceId: $deviceId")

                        // peekBody buffers a copy of the whole body without consuming it, so the
                        // original response can still be returned intact.
                        val realResponseString = response.peekBody(Long.MAX_VALUE)
                        Logger.logMessage("Response Body: $realResponseString")

                        // Only 200 responses are parsed; a response with any other code is
                        // returned as received.
                        val remoteAlertStatesResponse =
                            if (response.code == 200) {
                                RemoteAlertStatesResponseJsonAdapter(moshi)
                                    .fromJson(realResponseString.source())
                            } else {
                                null
                            }
                        // if exists, it could already have mock data in it
                        if (remoteAlertStatesResponse != null) {

                            // ensure mock data is updated to what the mock alert manager is
                            val updatedList = remoteAlertStatesResponse.remoteAlertStates.map {
                                // Each state is replaced by the store's state when its mode is
                                // RING or LIGHT and that mock is enabled for its device. All other
                                // states pass through as received.
                                var remoteAlertState = it

                                if (it.mode == TrackingMode.RING.toString()) {
                                    if (developerOptionsStorage.isMockRingEnabled(it.deviceId)) {
                                        remoteAlertState = developerOptionsStorage.getMockRingState(
                                            it.deviceId,
                                            timeout = featureFlagHandler.getFeatureFlagValue(
                                                RemoteConfigKey.RingMirodorTimeout
                                            ).toInt()
                                        )
                                    }
                                } else if (it.mode == TrackingMode.LIGHT.toString()) {
                                    if (developerOptionsStorage.isMockLightEnabled(it.deviceId)) {
                                        remoteAlertState = developerOptionsStorage.getMockLightState(
                                            it.deviceId,
                                            timeout = featureFlagHandler.getFeatureFlagValue(
                                                RemoteConfigKey.LightMirodorTimeout
                                            ).toInt()
                                        )
                                    }
                                }
                                remoteAlertState
                            }
                            // copy keeps status and the other fields, swapping only the state
                            // list.
                            val updatedRemoteAlertStateResponse =
                                remoteAlertStatesResponse.copy(
                                    status = remoteAlertStatesResponse.status,
                                    remoteAlertStates = updatedList
                                )
                            // Re-serialised with the same adapter, so the caller receives a body
                            // in the server's JSON shape.
                            val curatedJson =
                                RemoteAlertStatesResponseJsonAdapter(moshi).toJson(
                                    updatedRemoteAlertStateResponse
                                )
                            Logger.logMessage("Altered Response: $updatedRemoteAlertStateResponse")

                            // The original body is closed because it is being replaced, which
                            // releases its underlying source.
                            response.body?.close()
                            // create a new response based on the old with new body json
                            val modifiedResponse = response.newBuilder()
                                .code(response.code)
                                .protocol(Protocol.HTTP_2)
                                .message(curatedJson)
                                .body(ResponseBody.create("application/json".toMediaType(), curatedJson.toByteArray()))
                                .addHeader("content-type", "application/json")
                                .build()

                            // Read back with peekBody and re-parsed only for the two log lines,
                            // leaving the returned body unread.
                            val newString = modifiedResponse.peekBody(Long.MAX_VALUE)
                            Logger.logMessage("Altered Response Body: $newString")

                            Logger.logMessage(
                                "Formatted Altered Response: ${
                                    RemoteAlertStatesResponseJsonAdapter(moshi).fromJson(newString.source())
                                }"
                            )
                            return modifiedResponse
                        }
                        // Returned untouched when the code was not 200 or parsing gave null.
                        return response
                    }
                }
            }
        }
        // Everything not answered above goes to the network unchanged: non-remote-state paths, ack
        // paths, and activate or disable calls with no enabled mock.
        return chain.proceed(chain.request())
    }
}
