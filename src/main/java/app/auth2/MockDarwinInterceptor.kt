/*
 * Injects a simulated tracking device with the id DEVICE_ID into the app's backend traffic and
 * answers requests aimed at it without reaching the server. intercept routes each request by URL
 * path. Device-list and location responses are fetched and rewritten to append the fake device,
 * and requests naming only the fake device get an empty 200 locally. A location publish that mixes
 * real and fake devices is forwarded with the fake one removed. Alert activate, disable and state
 * calls for the fake device are answered from developerOptionsStorage and echoed back as synthetic
 * pushes through messengerHandler. The shared mutable state is currentMode, which a collector
 * started in init updates and which buildMockDevice reads to shape the fake device's battery,
 * owner and stationary fields.
 */
package app.auth2

import android.content.Context
import com.mirodor.app.backend.servermodels.ActivateAlertRequestJsonAdapter
import com.mirodor.app.backend.servermodels.BitInfo
import com.mirodor.app.backend.servermodels.CurrentGalriVik
import com.mirodor.app.backend.servermodels.Device
import com.mirodor.app.backend.servermodels.DisableAlertRequestJsonAdapter
import com.mirodor.app.backend.servermodels.HwRevision
import com.mirodor.app.backend.servermodels.LocationDescription
import com.mirodor.app.backend.servermodels.NotifyWatcherStateRequestJsonAdapter
import com.mirodor.app.backend.servermodels.PetSex
import com.mirodor.app.backend.servermodels.PetType
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.backend.servermodels.PublishLocationRequestJsonAdapter
import com.mirodor.app.backend.servermodels.RemoteAlertState
import com.mirodor.app.backend.servermodels.RemoteAlertStatesResponse
import com.mirodor.app.backend.servermodels.RemoteAlertStatesResponseJsonAdapter
import com.mirodor.app.backend.servermodels.RemoteAlertStatus
import com.mirodor.app.backend.servermodels.TrackingDevice
import com.mirodor.app.backend.servermodels.TrackingDeviceResponse
import com.mirodor.app.backend.servermodels.TrackingDeviceResponseJsonAdapter
import com.mirodor.app.backend.servermodels.TrackingDevicesLocation
import com.mirodor.app.backend.servermodels.TrackingDevicesLocationJsonAdapter
import com.squareup.moshi.Moshi
import devoptions.storage.RemoteAlertManager
import app.alertmanager.TrackingMode
import remoteconfig.RemoteConfigKey
import messaging.PushRouter
import featureflags.FeatureFlagHandler
import dispatchers.DispatcherProvider
import model.AccountRole
import devices.DeviceType
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.IOException
import timber.log.Timber

/**
 * developerOptionsStorage supplies the mode stream, the blocked flag and the stored ring and light
 * alert states. featureFlagHandler supplies the ring and light timeouts passed to those states.
 * messengerHandler receives every synthetic push built by sendAlertState.
 */
class MockDarwinInterceptor(
    private val moshi: Moshi,
    private val context: Context,
    private val dispatcherProvider: DispatcherProvider,
    val developerOptionsStorage: RemoteAlertManager,
    private val externalScope: CoroutineScope,
    private val featureFlagHandler: FeatureFlagHandler,
    private val messengerHandler: PushRouter
) : Interceptor {
    /**
     * Starts as ON_THE_MOVE, so until the collector emits, the fake device reports a roaming
     * location state, mqttConnected true and 80 battery. A null mode also falls into every else
     * branch of buildMockDevice.
     */
    private var currentMode: RemoteAlertManager.AlertContext? = RemoteAlertManager.AlertContext.ON_THE_MOVE

    init {
        // isEnabled is checked once, when the interceptor is constructed. If it is false at that
        // moment, no collection ever starts and currentMode keeps its initial value for the
        // lifetime of this instance.
        externalScope.launch {
            if (developerOptionsStorage.isEnabled()) {
                // collect suspends for as long as externalScope lives. Each emitted mode replaces
                // currentMode before the push is sent, so any device built after the push already
                // reflects the new mode.
                developerOptionsStorage.modeFlow().collect { mode ->
                    currentMode = mode
                    // A push with no alert state is sent on every mode change, telling the app
                    // that the fake device has changed.
                    sendAlertState(DEVICE_ID)
                }
            }
        }
    }

    companion object {
        /**
         * This id is the single matching key used by every branch of intercept, in query
         * parameters, path segments and request bodies.
         */
        const val DEVICE_ID = "mock_darwin"
    }

    /**
     * Copies the request body into an okio Buffer and decodes it as UTF-8. A null body skips
     * writeTo and yields an empty string. An IOException is turned into a text message rather than
     * thrown, so logging and the JSON parsing in intercept receive that text instead.
     */
    private fun bodyToString(request: RequestBody?): String {
        return try {
            val buffer = Buffer()
            request?.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            "didnt work $e"
        }
    }

    /**
     * Builds a fresh Device on every call, with all timestamps set to now, from the current value
     * of currentMode. For example, TRUSTED_PLACE gives the location state "STATIONARY", stationary
     * true, one trusted place, battery "80", no owner and mqttConnected false. WITH_SOMEONE gives
     * "ROAMING_DEFAULT" with the three owner fields filled.
     */
    private fun buildMockDevice(): Device {
        val darwinLocationState =
            if (currentMode == RemoteAlertManager.AlertContext.TRUSTED_PLACE || currentMode == RemoteAlertManager.AlertContext.POWER_SAVING) {
                "STATIONARY"
            } else {
                "ROAMING_DEFAULT"
            }
        // This is the same condition as the one that chooses "STATIONARY", so the stationary flag
        // and the location state string always agree.
        val isStationary =
            currentMode == RemoteAlertManager.AlertContext.TRUSTED_PLACE || currentMode == RemoteAlertManager.AlertContext.POWER_SAVING

        // Only TRUSTED_PLACE produces a trusted place. Its centre uses the same coordinates passed
        // to Device below, with a 400 radius, so the fake device sits exactly at the centre of
        // that place.
        val galriVik =
            if (currentMode == RemoteAlertManager.AlertContext.TRUSTED_PLACE) {
                listOf(
                    CurrentGalriVik(
                        id = 12345,
                        source = "Mock Trusted Place",
                        latitude = 37.422065600,
                        longitude = -122.086283700,
                        radius = 400.0,
                        associatedSSID = null,
                        type = "OTHER"
                    )
                )
            } else {
                null
            }

        // Battery is sent as a string. RESERVE_MODE gives "3", OUT_OF_BATTERY gives "0", and every
        // other mode, including null, gives "80".
        val battery = when (currentMode) {
            RemoteAlertManager.AlertContext.RESERVE_MODE -> "3"
            RemoteAlertManager.AlertContext.OUT_OF_BATTERY -> "0"
            else -> "80"
        }
        // The owner id, name and phone are set together, and only in WITH_SOMEONE mode. In every
        // other mode all three are null.
        val ownerName =
            if (currentMode == RemoteAlertManager.AlertContext.WITH_SOMEONE) "Fake Someone" else null
        val ownerId = if (currentMode == RemoteAlertManager.AlertContext.WITH_SOMEONE) {
            "id"
        } else {
            null
        }
        val ownerPhone = if (currentMode == RemoteAlertManager.AlertContext.WITH_SOMEONE) {
            "55555555"
        } else {
            null
        }
        // The arguments are positional, so their order must match the Device constructor exactly.
        // stationaryAllowedTill is now plus 172800000 ms, which is 48 hours. mqttConnected is true
        // only in ON_THE_MOVE.
        return Device(
            ownerId,
            ownerName,
            null,
            battery,
            DEVICE_ID,
            37.422065600,
            75f,
            DeviceType.MOCK,
            LocationDescription(
                "", "", false, ""
            ),
            ownerPhone,
            null,
            "Fake Darwin Device",
            System.currentTimeMillis(),
            -122.086283700,
            System.currentTimeMillis(),
            System.currentTimeMillis(),
            BitInfo(
                mqttConnected = currentMode == RemoteAlertManager.AlertContext.ON_THE_MOVE,
                fwApp = "12",
                stationaryAllowedTill = System.currentTimeMillis() + 172800000L,
                stationary = isStationary,
                stationaryChangedTime = null,
                mqttConnectedChangedTime = null,
                fwWifi = null,
                fwCellular = null,
                bitState = darwinLocationState
            ),
            null,
            galriVik,
            false,
            null,
            false,
            false,
            null,
            false,
            null
        )
    }

    /**
     * Splits the query on "&" and then each piece on "=", taking the first two parts as key and
     * value. For example, "device_id=mock_darwin&x=1" gives {device_id=mock_darwin, x=1}. When a
     * key repeats, the later value overwrites the earlier one. Values are stored exactly as they
     * appear in the query string.
     */
    private fun parseQueryParams(query: String): HashMap<String, String> {
        val keyValuePairs = query.split("&")
        val params: HashMap<String, String> = HashMap()
        if (keyValuePairs.isEmpty()) return params
        keyValuePairs.forEach {
            val pair = it.split("=")
            params[pair[0]] = pair[1]
        }
        return params
    }

    /**
     * Wraps the device id and an optional alert state in a push payload through
     * MockInterceptor.buildPushNotification and hands it to messengerHandler.handleRemoteMessage,
     * so the app handles it like an incoming remote message.
     */
    private fun sendAlertState(deviceId: String, state: RemoteAlertState? = null) {
        messengerHandler.handleRemoteMessage(MockInterceptor.buildPushNotification(deviceId, state))
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Extract components from the URL
        val originalUrl = chain.request().url.toUri()

        // These URL parts and the decoded body are computed once and reused by every branch below.
        // stringRequestBody is the text that the request-JSON adapters parse.
        val fullUrl = chain.request().url.toUri().toString()
        val authority = originalUrl.authority
        val host = originalUrl.host
        val path = originalUrl.path
        val query = originalUrl.query

        val requestBody = chain.request().body
        val stringRequestBody = bodyToString(requestBody)

        Timber.d(
            "Full URL: $fullUrl \n Authority: $authority \n Host: $host \n Path: $path\n Query: $query" +
                    " \n Request Body: $stringRequestBody"
        )

        // Calls the real server first, then appends the fake device to its list. peekBody reads a
        // copy of the body without consuming the original response.
        if (originalUrl.path == "/get-tracking-devices") {
            val originalResponse = chain.proceed(chain.request())
            val originalBodyString = originalResponse.peekBody(Long.MAX_VALUE)
            Timber.d("Response Body: $originalBodyString")

            val response = TrackingDeviceResponseJsonAdapter(moshi)
                .fromJson(originalBodyString.source())
            // If the server body does not parse, this block returns nothing and control reaches
            // the final chain.proceed at the end of the method.
            response?.let {
                val devices = it.trackingDevices.toMutableList()
                Timber.e("Adding mock darwin device")
                // The fake entry has role ADMIN, type MOCK, profile PET/DOG/MALE and hardware
                // revision DARWIN. It is appended after the server's entries, so their order is
                // kept.
                devices.add(
                    TrackingDevice(
                        "Fake Darwin Device",
                        DEVICE_ID,
                        null,
                        AccountRole.ADMIN,
                        DeviceType.MOCK,
                        "mock_darwin",
                        null,
                        null,
                        null,
                        "iccid",
                        null,
                        true,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ProfileType.PET,
                        PetType.DOG,
                        null,
                        null,
                        null,
                        PetSex.MALE,
                        null,
                        null,
                        null,
                        null,
                        HwRevision.DARWIN,
                        null
                    )
                )

                val newResponse = TrackingDeviceResponse(devices, it.status)
                val newResponseBody =
                    TrackingDeviceResponseJsonAdapter(moshi).toJson(newResponse)

                Timber.d("Altered Response: $newResponse")
                // The rebuilt response keeps the server's status code but replaces the body with
                // the re-serialized JSON, sets that same JSON as the status message, and forces a
                // JSON content type.
                val alterResponse = originalResponse.newBuilder()
                    .code(originalResponse.code)
                    .protocol(Protocol.HTTP_2)
                    .message(newResponseBody)
                    .body(newResponseBody.toByteArray().toResponseBody("application/json".toMediaType()))
                    .header("content-type", "application/json")
                    .build()

                // The altered body is parsed a second time only to log it. The returned response
                // is alterResponse itself.
                val altResponseBodyString = alterResponse.peekBody(Long.MAX_VALUE)

                val newAlteredResponse =
                    TrackingDeviceResponseJsonAdapter(moshi).fromJson(altResponseBodyString.source())

                Timber.d("Formatted Altered Response: $newAlteredResponse")

                return alterResponse
            }
        } else if (originalUrl.path == "/publish-device-location") {
            val request =
                PublishLocationRequestJsonAdapter(moshi).fromJson(stringRequestBody)
            val connectedDevices = request?.connectedDevices
            // Case one: the publish names exactly one device and it is the fake one. The server is
            // skipped and an empty 200 is returned.
            if (connectedDevices != null && connectedDevices.size == 1 &&
                connectedDevices[0].deviceId == DEVICE_ID
            ) {
                Timber.d("Intercepting publish device location request.")
                val originalResponse = Response.Builder()
                    .code(200)
                    .protocol(Protocol.HTTP_2)
                    .message("")
                    .body("".toResponseBody(null))
                    .request(chain.request())
                    .build()

                return originalResponse
            } else if (request == null || connectedDevices == null ||
                connectedDevices.none { it.deviceId == DEVICE_ID }
            ) {
                // Case two: the body did not parse, has no device list, or lists no fake device.
                // The original request is forwarded unchanged.
                val originalResponse = chain.proceed(chain.request())
                return originalResponse
            } else {
                // Drop the mock device entries before forwarding
                val newConnectedDevice =
                    connectedDevices.filterNot { it.deviceId == DEVICE_ID }
                // Case three: the fake device appears among other entries. For example, [A,
                // mock_darwin] becomes [A]. Two fake entries and nothing else become an empty
                // list, which is still forwarded.
                val newPublishLocationRequest = request.copy(connectedDevices = newConnectedDevice)

                Timber.d("Intercepting publish device location request: $newPublishLocationRequest")

                // The filtered body is rebuilt as a POST with the original body's content type.
                // Its JSON is produced by the adapter, not copied byte for byte from the original.
                val newMediaRequest =
                    chain.request().newBuilder()
                        .post(
                            PublishLocationRequestJsonAdapter(moshi).toJson(
                                newPublishLocationRequest
                            ).toRequestBody(requestBody?.contentType())
                        )
                        .build()
                return chain.proceed(newMediaRequest)
            }

        } else if (originalUrl.path == "/get-devices-location") {
            // A missing query yields an empty map, so device_id is null and the forwarding branch
            // below is taken.
            val queryMap = if (query == null) HashMap() else parseQueryParams(query)

            val assistedDeviceId = queryMap["device_id"]
            // A request for the fake device's location alone is answered locally with a
            // one-element list and status "ok".
            if (assistedDeviceId == DEVICE_ID) {
                val devices = TrackingDevicesLocation(listOf(buildMockDevice()), "ok")
                val responseBodyJson = TrackingDevicesLocationJsonAdapter(moshi).toJson(devices)
                return Response.Builder()
                    .code(200)
                    .protocol(Protocol.HTTP_2)
                    .message("")
                    .body(responseBodyJson.toByteArray().toResponseBody("application/json".toMediaType()))
                    .request(chain.request())
                    .build()
            } else {
                // For any other device_id, or none at all, the server's list is fetched and the
                // fake device is appended to it. For example, device_id=abc returns the server's
                // entries followed by the fake device.
                val originalResponse = chain.proceed(chain.request())
                val originalBodyString = originalResponse.peekBody(Long.MAX_VALUE)
                Timber.d("Response Body: $originalBodyString")

                val response =
                    TrackingDevicesLocationJsonAdapter(moshi).fromJson(originalBodyString.source())
                // As with the device list, an unparseable body skips this block and reaches the
                // final chain.proceed.
                response?.let {
                    val devices = it.devices.toMutableList()
                    Timber.d("Adding mock darwin device location response")
                    devices.add(
                        buildMockDevice()
                    )

                    val newResponse = TrackingDevicesLocation(devices, it.status)
                    val newResponseBody =
                        TrackingDevicesLocationJsonAdapter(moshi).toJson(newResponse)

                    Timber.d("Altered Response: $newResponse")
                    val alterResponse = originalResponse.newBuilder()
                        .code(originalResponse.code)
                        .protocol(Protocol.HTTP_2)
                        .message(newResponseBody)
                        .body(newResponseBody.toByteArray().toResponseBody("application/json".toMediaType()))
                        .header("content-type", "application/json")
                        .build()

                    val altResponseBodyString = alterResponse.peekBody(Long.MAX_VALUE)
                    val newAlteredResponse =
                        TrackingDevicesLocationJsonAdapter(moshi).fromJson(altResponseBodyString.source())
                    Timber.d("Formatted Altered Response: $newAlteredResponse")

                    return alterResponse
                }
            }
        } else if (originalUrl.path.contains("/notify-watcher-connection-state")) {
            val request = NotifyWatcherStateRequestJsonAdapter(moshi).fromJson(stringRequestBody)
            if (request?.device_id == DEVICE_ID) {
                return Response.Builder()
                    .code(200)
                    .protocol(Protocol.HTTP_2)
                    .message("")
                    .body("".toResponseBody(null))
                    .request(chain.request())
                    .build()
            }
        } else if (originalUrl.path.contains("/remote-state/activate")) {
            // Only the path segment after "/device/" is kept, so whatever
            // remains must equal DEVICE_ID exactly for the mock to answer. Any other result falls
            // through to the real server at the end.
            val deviceId = originalUrl.path.replace("/device/", "")
                .substringBefore("/")
            // Example: "/device/mock_darwin/remote-state/activate" becomes
            // "mock_darwin/remote-state/activate", and the part before the first "/" is
            // "mock_darwin", which matches.
            if (deviceId == DEVICE_ID) {
                // When developer options mark the fake device as blocked, activation is refused
                // with an empty 400, before the body is parsed.
                if (developerOptionsStorage.isBlocked()) {
                    return Response.Builder()
                        .code(400)
                        .protocol(Protocol.HTTP_2)
                        .message("")
                        .body("".toResponseBody(null))
                        .request(chain.request())
                        .build()
                }
                val alertRequest =
                    ActivateAlertRequestJsonAdapter(moshi).fromJson(stringRequestBody)
                // A missing body or a missing mode gives an empty string, which skips the status
                // update and both pushes in the coroutine below.
                val mode = alertRequest?.mode ?: ""
                val delivered = alertRequest?.delivered
                val responseTimestamp = alertRequest?.timestamp

                // A new scope is created per request, not tied to externalScope. The HTTP 200
                // below returns at once, and the delivery acknowledgement follows about 2000 ms
                // later.
                CoroutineScope(SupervisorJob() + dispatcherProvider.io()).launch {
                    val ackDelay = 2000L
                    delay(ackDelay)
                    // TrackingMode.valueOf accepts only exact constant names. deliveredAt is the
                    // request timestamp minus 1000 ms, or now minus 1000 when none is given; for
                    // example, a timestamp of 10000 gives 9000.
                    if (mode.isNotEmpty()) {
                        developerOptionsStorage.updateAlertStatus(
                            TrackingMode.valueOf(mode),
                            (responseTimestamp ?: System.currentTimeMillis()) - 1000,
                            RemoteAlertStatus.DELIVERED,
                            DEVICE_ID
                        )
                    }
                    // Only RING and LIGHT produce a push. Any other valid mode just updates the
                    // stored status.
                    if (mode == TrackingMode.RING.toString()) {
                        // The stored ring state is read with the remote-config timeout converted
                        // from Long to Int. It is then copied as DELIVERED with the same
                        // deliveredAt as the stored status update.
                        val activatedRing =
                            developerOptionsStorage.ringAlertState(
                                DEVICE_ID,
                                featureFlagHandler.getLong(RemoteConfigKey.RingMirodorTimeout).toInt()
                            )
                        sendAlertState(
                            DEVICE_ID,
                            activatedRing.copy(
                                status = RemoteAlertStatus.DELIVERED,
                                deliveredAt = (responseTimestamp ?: System.currentTimeMillis()) - 1000
                            )
                        )
                    } else if (mode == TrackingMode.LIGHT.toString()) {
                        val activatedLight =
                            developerOptionsStorage.lightAlertState(
                                DEVICE_ID,
                                featureFlagHandler.getLong(RemoteConfigKey.LightMirodorTimeout).toInt()
                            )
                        sendAlertState(
                            DEVICE_ID,
                            activatedLight.copy(
                                status = RemoteAlertStatus.DELIVERED,
                                deliveredAt = (responseTimestamp ?: System.currentTimeMillis()) - 1000
                            )
                        )
                    }
                }
                return Response.Builder()
                    .code(200)
                    .protocol(Protocol.HTTP_2)
                    .message("")
                    .body("".toResponseBody(null))
                    .request(chain.request())
                    .build()
            }
        } else if (originalUrl.path.contains("/remote-state/disable")) {
            // This uses the same path extraction as activation, so only
            // "/device/mock_darwin/remote-state/disable" style paths match.
            val deviceId = originalUrl.path.replace("/device/", "")
                .substringBefore("/")
            Timber.d("deviceId: $DEVICE_ID")
            if (deviceId == DEVICE_ID) {
                // The blocked check again answers 400 before any parsing, so no status changes
                // happen while the fake device is blocked.
                if (developerOptionsStorage.isBlocked()) {
                    return Response.Builder()
                        .code(400)
                        .protocol(Protocol.HTTP_2)
                        .message("")
                        .body("".toResponseBody(null))
                        .request(chain.request())
                        .build()
                }
                val activateAlertRequest =
                    DisableAlertRequestJsonAdapter(moshi).fromJson(
                        stringRequestBody
                    )
                val mode = activateAlertRequest?.mode ?: ""

                // Unlike activation there is no delay, and disabledAt is taken at the moment the
                // coroutine runs, not from the request.
                CoroutineScope(SupervisorJob() + dispatcherProvider.io()).launch {
                    if (mode.isNotEmpty()) {
                        developerOptionsStorage.updateAlertStatus(
                            TrackingMode.valueOf(mode),
                            status = RemoteAlertStatus.DISABLED,
                            deviceId = DEVICE_ID
                        )
                    }
                    // As in activation, only RING and LIGHT push a DISABLED state back into the
                    // app.
                    if (mode == TrackingMode.RING.toString()) {
                        val disabledRing = developerOptionsStorage.ringAlertState(
                            DEVICE_ID,
                            featureFlagHandler.getLong(RemoteConfigKey.RingMirodorTimeout).toInt()
                        )
                        sendAlertState(
                            DEVICE_ID,
                            disabledRing.copy(
                                status = RemoteAlertStatus.DISABLED,
                                disabledAt = System.currentTimeMillis()
                            )
                        )
                    } else if (mode == TrackingMode.LIGHT.toString()) {
                        val disabledLight = developerOptionsStorage.lightAlertState(
                            DEVICE_ID,
                            featureFlagHandler.getLong(RemoteConfigKey.LightMirodorTimeout).toInt()
                        )
                        sendAlertState(
                            DEVICE_ID,
                            disabledLight.copy(
                                status = RemoteAlertStatus.DISABLED,
                                disabledAt = System.currentTimeMillis()
                            )
                        )
                    }
                }
                return Response.Builder()
                    .code(200)
                    .protocol(Protocol.HTTP_2)
                    .message("")
                    .body("".toResponseBody(null))
                    .request(chain.request())
                    .build()
            }
        } else if (originalUrl.path.contains("/remote-state") &&
            !originalUrl.path.contains("disable") && !originalUrl.path.contains("ack") && !originalUrl.path.contains("activate")
        ) {
            // substringBeforeLast drops only the final segment. For example,
            // "/device/mock_darwin/remote-state" becomes "mock_darwin/remote-state" and then
            // "mock_darwin".
            val deviceId = originalUrl.path.replace("/device/", "")
                .substringBeforeLast("/")
            Timber.d("deviceId: $deviceId")
            if (deviceId == DEVICE_ID) {
                // The response always lists two states, ring then light, read from storage at the
                // time of the request with their remote-config timeouts.
                val remoteAlertStatesResponse = RemoteAlertStatesResponse(
                    "ok",
                    listOf(
                        developerOptionsStorage.ringAlertState(
                            DEVICE_ID,
                            featureFlagHandler.getLong(RemoteConfigKey.RingMirodorTimeout).toInt()
                        ),
                        developerOptionsStorage.lightAlertState(
                            DEVICE_ID,
                            featureFlagHandler.getLong(RemoteConfigKey.LightMirodorTimeout).toInt()
                        )
                    )
                )
                val responseBodyJson =
                    RemoteAlertStatesResponseJsonAdapter(moshi).toJson(
                        remoteAlertStatesResponse
                    )

                return Response.Builder()
                    .code(200)
                    .protocol(Protocol.HTTP_2)
                    .message("")
                    .body(responseBodyJson.toByteArray().toResponseBody("application/json".toMediaType()))
                    .request(chain.request())
                    .build()
            }
        }

        // Every path that did not return above is forwarded to the real server unchanged. This
        // includes the other branches when the device id does not match or a body does not parse.
        val originalResponse = chain.proceed(chain.request())

        return originalResponse
    }
}
