/*
 * Keeps the signed-in user's account in memory and in a local database, and forwards account
 * requests to the backend API. On construction it loads the cached account on the IO dispatcher.
 * Later, successful fetches and registrations replace it through saveUserAccount, which updates
 * memory at once and rewrites the database in the background. All memory writes go through the
 * synchronized setUser, which shares its lock with the loading step. Upgrade plans are parsed from
 * a JSON remote-config value and feed isUpgradeAvailable and getPermissions, while password resets
 * go to Firebase Auth rather than the API.
 */
package app.repository

import android.content.Context
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import network.ApiResult
import com.mirodor.app.backend.servermodels.EmailChangeRequest
import com.mirodor.app.backend.servermodels.ErrorResponse
import com.mirodor.app.backend.servermodels.PhoneNumberChangeRequest
import com.mirodor.app.backend.servermodels.PostValidateEmailCode
import com.mirodor.app.backend.servermodels.PostValidatePhoneNumberCode
import com.mirodor.app.backend.servermodels.RegisterUserAccountRequest
import com.mirodor.app.backend.servermodels.SignOutUserAccountRequest
import com.mirodor.app.backend.servermodels.SubscriptionList
import com.mirodor.app.backend.servermodels.UploadUserPictureResponse
import com.mirodor.app.backend.servermodels.User
import com.mirodor.app.backend.servermodels.UserAccount
import com.mirodor.app.backend.servermodels.UserDeleteRequest
import com.mirodor.app.backend.servermodels.ValidateEmailChangeResponse
import com.mirodor.app.backend.servermodels.ValidatePhoneNumberChangeResponse
import com.mirodor.app.backservices.FCMTokenRefreshJobService
import featureflags.FeatureFlagHandler
import com.mirodor.app.handlers.feature_flag.UpgradePlan
import logging.Logger
import dispatchers.DispatcherProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.auth.BugReportingHandler
import app.auth2.DeviceApi
import app.config.dao.UserAccountDao
import app.config.model.SubscriptionEntity
import app.config.model.UserAccountEntity
import com.mirodor.app.config.relation.UserAccountWithSubscriptions
import app.datasource.TrackingDevicesDataSource
import messaging.PushRouter
import remoteconfig.RemoteConfigKey
import app.settings.AppPreferences
import analytics.AnalyticsHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.net.URLConnection

class UserAccountRepositoryImpl(
    private val userAccountDao: UserAccountDao,
    private val context: Context,
    private val featureFlagHandler: FeatureFlagHandler,
    private val moshi: Moshi,
    private val messenger: PushRouter,
    private val jioApiService: DeviceApi,
    private val analyticsHandler: AnalyticsHandler,
    private val sharedPrefsStorage: AppPreferences,
    private val bugReportingHandler: BugReportingHandler,
    private val externalScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider
) : UserAccountRepository {

    /**
     * Volatile so that getUser, which reads without taking the lock, sees a value written by
     * setUser on another thread.
     */
    @Volatile
    private var currentUser: User? = null

    private var trackingDevicesDataSource: TrackingDevicesDataSource? = null

    init {
        // Loading is launched asynchronously, so getUser can still return null right after
        // construction until the cached row has been read.
        fetchUserAccountFromDb()
    }

    private fun fetchUserAccountFromDb() {
        externalScope.launch(dispatcherProvider.io()) {
            val cachedUserAccount = userAccountDao.getAllAccounts()
            if (cachedUserAccount.isNotEmpty()) {
                // Only the first row is used; saveUserAccount clears both tables before inserting,
                // so it leaves exactly one account stored.
                val cachedUser = cachedUserAccount[0]
                val userSubscriptions = arrayListOf<SubscriptionList>()
                cachedUser.devices?.forEach {
                    userSubscriptions.add(
                        SubscriptionList(
                            it.subscriptionId,
                            it.gift,
                            it.pet,
                            it.serviceTiers
                        )
                    )
                }
                val data = cachedUser.userAccount
                // A null photoUrl becomes "" and a null watchingOnly becomes false, so the
                // in-memory user never carries those nulls from the cache.
                val loadedUser =
                    User(
                        userSubscriptions,
                        data.userId,
                        data.name,
                        data.parentalConsent,
                        data.phoneNumber,
                        data.photoUrl ?: "",
                        data.email,
                        data.profileRole,
                        data.watchingOnly ?: false
                    )
                // A user set meanwhile by a fetch or registration is newer and is kept.
                synchronized(this@UserAccountRepositoryImpl) {
                    // This block and setUser lock the same object, so no other setUser can run
                    // between this null check and the assignment.
                    if (currentUser == null) setUser(loadedUser)
                }
            }
            // Runs whether or not a row was found; with no user, analytics is identified with
            // nulls.
            user?.let {
                analyticsHandler.identify(it.userId, it.subscriptions?.getOrNull(0)?.subscriptionId)
                bugReportingHandler.setUser(it.userId, it.email)
            } ?: analyticsHandler.identify(null, null)
            Logger.debug("Stored user account: $user")
        }
    }

    override suspend fun validatePhoneNumberChange(code: String): ApiResult<ValidatePhoneNumberChangeResponse, ErrorResponse> =
        jioApiService.validatePhoneNumberChange(PostValidatePhoneNumberCode(code))

    /**
     * Needs a current subscription id plus at least one active plan whose id is not "basic"; with
     * only an active "basic" plan the result is false.
     */
    override fun isUpgradeAvailable() = (getSubscriptionId() != null) && (upgradePlans.any { it.active && it.id != "basic" })

    override suspend fun getUserAccount(): ApiResult<UserAccount, ErrorResponse> {
        val user = jioApiService.getUserAccount()
        // Only a success updates the cached user and database; error results are returned
        // untouched.
        if (user is ApiResult.Success) {
            saveUserAccount(user.data)
        }
        return user
    }

    /**
     * Memory, analytics and messenger are updated before returning, but the database rewrite is
     * launched on externalScope, so it may finish later.
     */
    fun saveUserAccount(userAccount: UserAccount) {
        setUser(userAccount.user)
        analyticsHandler.identify(userAccount.user.userId, userAccount.user.subscriptions?.getOrNull(0)?.subscriptionId)
        messenger.identifyUser(userAccount.user)
        // A null phone number is stored as an empty string.
        val userAccountEntity = UserAccountEntity(
            userAccount.user.userId,
            userAccount.user.name,
            userAccount.user.parentalConsent,
            userAccount.user.phoneNumber.orEmpty(),
            userAccount.user.photoUrl,
            userAccount.user.email,
            userAccount.user.profileRole,
            userAccount.user.watchingOnly
        )
        val devices = arrayListOf<SubscriptionEntity>()
        userAccount.user.subscriptions?.forEach {
            devices.add(
                SubscriptionEntity(
                    null,
                    userAccount.user.userId,
                    it.subscriptionId,
                    it.isGift,
                    it.isPet,
                    it.serviceTiers
                )
            )
        }
        user?.let { bugReportingHandler.setUser(it.userId, it.email) }
        externalScope.launch {
            // Clearing both tables first keeps only the account being saved; the account row is
            // inserted before its subscription rows.
            userAccountDao.clearAccounts()
            userAccountDao.clearSubscriptions()
            val id = userAccountDao.insertAccount(userAccountEntity)
            Logger.debug("Inserted user id record: %s", id)
            devices.forEach {
                val subscriptionId = userAccountDao.insertSubscription(it)
                Logger.debug("Inserted subscription with id: %s", subscriptionId)
            }
        }
    }

    @Synchronized
    fun setUser(user: User?) {
        currentUser = user
    }

    override suspend fun getSubscriptionInfo() = jioApiService.getSubscriptionInfo()

    override suspend fun validateEmailChange(code: String): ApiResult<ValidateEmailChangeResponse, ErrorResponse> =
        jioApiService.validateEmailChange(PostValidateEmailCode(code))

    override fun refreshFcmToken() {
        FCMTokenRefreshJobService.scheduleOneTime(context)
    }

    /**
     * Takes the first subscription whatever its gift flag. For subscriptions [gift A, own B] this
     * returns A, while getNonGiftSubscriptionId returns B.
     */
    override fun getSubscriptionId(): String? {
        val firstSubscription = user?.subscriptions
        return firstSubscription?.firstOrNull()?.subscriptionId
    }

    override fun isLoggedIn(): Boolean = user != null

    override fun getNonGiftSubscriptionId(): String? {
        return user?.subscriptions?.firstOrNull { !it.isGift }?.subscriptionId
    }

    fun setTrackingDevicesDataSource(jioTrackingDevicesDataSource: TrackingDevicesDataSource) {
        trackingDevicesDataSource = jioTrackingDevicesDataSource
    }

    override fun getUserDevices(): Flow<List<UserAccountWithSubscriptions>> = userAccountDao.observeAllAccounts()


    override fun getUpgradePlans(): List<UpgradePlan>
        = try {
            // Any failure, including a null result from fromJson hitting the non-null assertion,
            // yields an empty list rather than an exception.
            val listStringPlan = featureFlagHandler.getString(RemoteConfigKey.PlanUpgradePlans)
            val type = Types.newParameterizedType(List::class.java, UpgradePlan::class.java)
            val convertType = moshi.adapter<List<UpgradePlan>>(type)
            convertType.fromJson(listStringPlan)!!.toList()
        } catch (e: Exception) {
            listOf()
        }

    override suspend fun registerAccount(request: RegisterUserAccountRequest): ApiResult<UserAccount, ErrorResponse> {
        val result = jioApiService.registerUserAccount(request)
        if (result is ApiResult.Success) {
            saveUserAccount(result.data)
        }
        return result
    }

    override suspend fun uploadProfilePicture(localFilePath: String): ApiResult<UploadUserPictureResponse, ErrorResponse> {
        // The content type is guessed from the file extension, for example "photo.png" gives
        // "image/png". An unknown extension gives null, and the body is then sent without a media
        // type.
        val contentType = URLConnection.guessContentTypeFromName(localFilePath)
        val file = File(localFilePath)
        val fileRequestBody = file.asRequestBody(contentType?.toMediaType())
        // The file is sent as the multipart form field "upload" under its own file name.
        val part = MultipartBody.Part.createFormData("upload", file.name, fileRequestBody)

        return jioApiService.uploadUserPicture(part)
    }

    /**
     * With no current user the request is built with a null user id.
     */
    override suspend fun deleteAccount(): ApiResult<Unit, ErrorResponse> = jioApiService.requestUserDelete(UserDeleteRequest(user?.userId))

    override suspend fun logout(): ApiResult<Unit, ErrorResponse> =
        jioApiService.signOutUserAccount(SignOutUserAccountRequest(sharedPrefsStorage.getFcmToken().orEmpty()))

    override fun getUser(): User?
        = currentUser

    /**
     * Combines the tierId of every upgrade plan that has one with all service tiers of all
     * subscriptions, keeping duplicates. Plans with tierIds ["a"] and a subscription with tiers
     * ["x","y"] give ["a","x","y"].
     */
    override fun getPermissions(): List<String> {
        val subscriptionTiers =
            currentUser?.subscriptions?.filter { !it.serviceTiers.isNullOrEmpty() }?.map { it.serviceTiers!! }
        val tiers = upgradePlans.mapNotNull { it.tierId }
        return (tiers + (subscriptionTiers?.flatten() ?: emptyList())).toList()
    }

    override suspend fun requestEmailChange(email: String): ApiResult<Unit, ErrorResponse> =
        jioApiService.requestEmailChange(EmailChangeRequest(email))

    override suspend fun requestPhoneNumberChange(phoneNumber: String): ApiResult<Unit, ErrorResponse> =
        jioApiService.requestPhoneChange(PhoneNumberChangeRequest(phoneNumber))

    /** The reset mail is sent by the sign-in service; its refusal (e.g. no such user) is the error. */
    override suspend fun sendPasswordReset(email: String): ApiResult<Unit, ErrorResponse> = try {
        // await suspends until the Firebase task completes. Only a FirebaseException is turned
        // into UnknownError with no error body, and any other exception propagates to the caller.
        FirebaseAuth.getInstance().sendPasswordResetEmail(email).await()
        ApiResult.Success(Unit)
    } catch (e: FirebaseException) {
        ApiResult.UnknownError(e, null)
    }

    companion object
}
