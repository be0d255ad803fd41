/*
 * Declares the backend HTTP calls as a Retrofit service interface. Every method ends with a
 * coroutine Continuation and returns Object, which is how a suspending function appears from Java.
 * Ids travel in query or path parameters, and payloads travel as @Body objects that the Retrofit
 * converter turns into request bodies. Results come in three styles: ApiResult with ErrorResponse
 * as its error type, Retrofit's raw Response, and, for getPlannedTrips only, the bare parsed body.
 * Several device paths are shared by methods that differ only in their body type.
 */
package app.auth2;

import com.mirodor.app.backend.servermodels.AckAlertRequest;
import com.mirodor.app.backend.servermodels.ActivateAlertRequest;
import com.mirodor.app.backend.servermodels.ActivationInfoResponse;
import com.mirodor.app.backend.servermodels.AddEditMirodorOtherRequest;
import com.mirodor.app.backend.servermodels.AddEditMirodorRequest;
import com.mirodor.app.backend.servermodels.AddEditPetMirodorRequest;
import com.mirodor.app.backend.servermodels.AddOrUpdatePlannedTripRequest;
import com.mirodor.app.backend.servermodels.AssociateCareTeamMemberRequest;
import com.mirodor.app.backend.servermodels.AssociateDisassociateTrustedPlaceRequest;
import com.mirodor.app.backend.servermodels.CareTeamInvitationRequest;
import com.mirodor.app.backend.servermodels.CareTeamResponse;
import com.mirodor.app.backend.servermodels.CreateCareTeamRequest;
import com.mirodor.app.backend.servermodels.CreateGalriVikRequest;
import com.mirodor.app.backend.servermodels.CreateGalriVikResponse;
import com.mirodor.app.backend.servermodels.DeactivatePlanRequest;
import com.mirodor.app.backend.servermodels.DeleteCareTeamMemberRequest;
import com.mirodor.app.backend.servermodels.DeleteMirodorRequest;
import com.mirodor.app.backend.servermodels.DeleteTrustedPlaceRequest;
import com.mirodor.app.backend.servermodels.DeviceActivityResponse;
import com.mirodor.app.backend.servermodels.DeviceSubscriptionStatusResponse;
import com.mirodor.app.backend.servermodels.DeviceUserConfiguration;
import com.mirodor.app.backend.servermodels.DeviceUserConfigurationMessage;
import com.mirodor.app.backend.servermodels.DisableAlertRequest;
import com.mirodor.app.backend.servermodels.DisassociateCareTeamMemberRequest;
import com.mirodor.app.backend.servermodels.EditTrustedPlaceNotificationSettingsRequest;
import com.mirodor.app.backend.servermodels.EditTrustedPlaceRequest;
import com.mirodor.app.backend.servermodels.EmailChangeRequest;
import com.mirodor.app.backend.servermodels.EmergencyModeRequest;
import com.mirodor.app.backend.servermodels.EmergencyProfileRequest;
import com.mirodor.app.backend.servermodels.ErrorResponse;
import com.mirodor.app.backend.servermodels.FwVersionCheckRequest;
import com.mirodor.app.backend.servermodels.LocationHistoryResponse;
import com.mirodor.app.backend.servermodels.NotifyWatcherStateRequest;
import com.mirodor.app.backend.servermodels.PhoneNumberChangeRequest;
import com.mirodor.app.backend.servermodels.PlannedTripResponse;
import com.mirodor.app.backend.servermodels.PostValidateEmailCode;
import com.mirodor.app.backend.servermodels.PostValidatePhoneNumberCode;
import com.mirodor.app.backend.servermodels.PostValidateSubscriptionTransferCode;
import com.mirodor.app.backend.servermodels.PublishLocationRequest;
import com.mirodor.app.backend.servermodels.RefreshFCMToken;
import com.mirodor.app.backend.servermodels.RegisterUserAccountRequest;
import com.mirodor.app.backend.servermodels.RemoteAlertStatesResponse;
import com.mirodor.app.backend.servermodels.RemoteLogRequest;
import com.mirodor.app.backend.servermodels.SOSMsgMeSetting;
import com.mirodor.app.backend.servermodels.SOSSettingPostResponse;
import com.mirodor.app.backend.servermodels.SetTrustedPlaceAssociatedAP;
import com.mirodor.app.backend.servermodels.SignOutUserAccountRequest;
import com.mirodor.app.backend.servermodels.SubscriptionInfo;
import com.mirodor.app.backend.servermodels.SupportSteps;
import com.mirodor.app.backend.servermodels.TrackingDeviceResponse;
import com.mirodor.app.backend.servermodels.TrackingDevicesLocation;
import com.mirodor.app.backend.servermodels.GalriVikResponse;
import com.mirodor.app.backend.servermodels.UploadUserPictureResponse;
import com.mirodor.app.backend.servermodels.UserAccount;
import com.mirodor.app.backend.servermodels.UserDeleteRequest;
import com.mirodor.app.backend.servermodels.UserSetting;
import com.mirodor.app.backend.servermodels.UserSettingResponse;
import com.mirodor.app.backend.servermodels.ValidateEmailChangeResponse;
import com.mirodor.app.backend.servermodels.ValidatePhoneNumberChangeResponse;
import com.mirodor.app.backend.servermodels.ValidateSubscriptionTransferCodeResponse;
import com.mirodor.app.backend.servermodels.VerifyZipCode;
import com.mirodor.app.backend.servermodels.VerifyZipCodeRequest;

import kotlin.Unit;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import okhttp3.MultipartBody;

import network.ApiResult;

import kotlin.coroutines.Continuation;


/**
 * The trailing Continuation is what lets Retrofit run each method as a suspend call, so callers
 * invoke these from a coroutine and never build a Continuation by hand.
 */
public interface DeviceApi {
    @GET("get-user-account")
    Object getUserAccount(Continuation<? super ApiResult<UserAccount, ErrorResponse>> continuation);

    /**
     * Retrofit sends the booleans as the strings true and false. dynamic_profiles_supported is
     * marked encoded = true, so its value goes out without percent-encoding, and the caller must
     * pass it already escaped; a space, for example, has to be written as %20.
     */
    @GET("get-tracking-devices")
    Object getTrackingDevices(@Query("include_invitations") boolean includeInvitations, @Query("include_linked") boolean includeLinked, @Query(encoded = true, value = "dynamic_profiles_supported") String dynamicProfilesSupported, Continuation<? super ApiResult<TrackingDeviceResponse, ErrorResponse>> continuation);

    /**
     * Success carries no body (Unit), so the caller learns only whether the location post was
     * accepted or an ErrorResponse came back.
     */
    @POST("publish-device-location")
    Object publishLocation(@Body PublishLocationRequest publishLocationRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    /**
     * The request type (TrackingDevicesDataSource.RequestType) is sent through its toString().
     * Renaming a constant or overriding toString changes the request.
     */
    @GET("get-devices-location")
    Object getDevicesLocation(@Query("request_type") Object requestType, @Query("device_id") String deviceId, Continuation<? super ApiResult<TrackingDevicesLocation, ErrorResponse>> continuation);

    /**
     * The care-team calls from here through disassociateCareTeamMember each post a request body
     * and get Unit on success. The exception is getCareTeamMembers, which returns the members as a
     * CareTeamResponse.
     */
    @POST("respond-invite")
    Object respondToInvite(@Body CareTeamInvitationRequest careTeamInvitationRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    /**
     * No created id comes back (Unit), so a caller that needs to see the new entry must read
     * getCareTeamMembers afterwards.
     */
    @POST("create-care-team-member")
    Object createCareTeam(@Body CreateCareTeamRequest createCareTeamRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    @GET("get-care-team-members")
    Object getCareTeamMembers(Continuation<? super ApiResult<CareTeamResponse, ErrorResponse>> continuation);

    /**
     * Removal is a POST that carries a body, unlike deletePlannedTrip, which uses HTTP DELETE with
     * the id in the path.
     */
    @POST("delete-care-team-member")
    Object deleteCareTeamMember(@Body DeleteCareTeamMemberRequest deleteCareTeamMemberRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    /**
     * Associating and disassociating a member use separate paths and separate request types, and
     * both return Unit.
     */
    @POST("associate-care-team-member")
    Object associateCareTeamMember(@Body AssociateCareTeamMemberRequest associateCareTeamMemberRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    @POST("disassociate-care-team-member")
    Object disassociateCareTeamMember(@Body DisassociateCareTeamMemberRequest disassociateCareTeamMemberRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    @POST("upload-user-picture")
    @Multipart
    Object uploadUserPicture(@Part MultipartBody.Part part, Continuation<? super ApiResult<UploadUserPictureResponse, ErrorResponse>> continuation);

    /**
     * A path that starts with a slash, like the user-account ones here, resolves from the host
     * root and drops any path segments of the base URL. A path without one is appended to the base
     * URL. The two styles therefore reach the same tree only when the base URL has no path of its
     * own.
     */
    @POST("/user-account/request-email-change")
    Object requestEmailChange(@Body EmailChangeRequest emailChangeRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    /**
     * The request call returns Unit, so any data about the email change comes only from this
     * validate call.
     */
    @POST("/user-account/validate-email-change-code")
    Object validateEmailChange(@Body PostValidateEmailCode postValidateEmailCode, Continuation<? super ApiResult<ValidateEmailChangeResponse, ErrorResponse>> continuation);

    /**
     * The phone-number pair mirrors the email pair: requestPhoneChange returns Unit and only
     * validatePhoneNumberChange returns a body.
     */
    @POST("/user-account/request-phone-change")
    Object requestPhoneChange(@Body PhoneNumberChangeRequest phoneNumberChangeRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    @POST("/user-account/validate-phone-change-code")
    Object validatePhoneNumberChange(@Body PostValidatePhoneNumberCode postValidatePhoneNumberCode, Continuation<? super ApiResult<ValidatePhoneNumberChangeResponse, ErrorResponse>> continuation);

    /**
     * getGalriVik reads get-trusted-places and returns an ApiResult, unlike the trusted-place
     * writes below, which return raw Responses.
     */
    @GET("get-trusted-places")
    Object getGalriVik(Continuation<? super ApiResult<GalriVikResponse, ErrorResponse>> continuation);

    /**
     * From here through editTrustedPlace the calls return Retrofit's Response. An error status
     * does not throw, so callers must check isSuccessful() or code() themselves.
     */
    @POST("delete-trusted-place")
    Object deleteTrustedPlace(@Body DeleteTrustedPlaceRequest deleteTrustedPlaceRequest, Continuation<? super Response<Void>> continuation);

    @POST("set-trusted-place-associated-ap")
    Object setTrustedPlaceAp(@Body SetTrustedPlaceAssociatedAP setTrustedPlaceAssociatedAP, Continuation<? super Response<Void>> continuation);

    @POST("edit-notification-settings-trusted-place")
    Object editTrustedPlaceNotifications(@Body EditTrustedPlaceNotificationSettingsRequest editTrustedPlaceNotificationSettingsRequest, Continuation<? super Response<Void>> continuation);

    /**
     * associateTrustedPlace and disassociateTrustedPlace take the same request type, and only the
     * path chooses the action, so sending an object to the wrong one of the two reverses its
     * effect.
     */
    @POST("associate-trusted-place")
    Object associateTrustedPlace(@Body AssociateDisassociateTrustedPlaceRequest associateDisassociateTrustedPlaceRequest, Continuation<? super Response<Void>> continuation);

    @POST("disassociate-trusted-place")
    Object disassociateTrustedPlace(@Body AssociateDisassociateTrustedPlaceRequest associateDisassociateTrustedPlaceRequest, Continuation<? super Response<Void>> continuation);

    /**
     * This is the only trusted-place write that parses a body, and body() is null when the status
     * is not a success.
     */
    @POST("create-trusted-place")
    Object createGalriVik(@Body CreateGalriVikRequest createGalriVikRequest, Continuation<? super Response<CreateGalriVikResponse>> continuation);

    @POST("edit-trusted-place")
    Object editTrustedPlace(@Body EditTrustedPlaceRequest editTrustedPlaceRequest, Continuation<? super Response<Void>> continuation);

    /**
     * The device_id value is percent-encoded into the path, and a null deviceId makes Retrofit
     * throw before any request is sent. need_ack goes out as the query string true or false next
     * to the JSON-less body object.
     */
    @POST("device/{device_id}/sos-settings")
    Object postSosSettings(@Path("device_id") String deviceId, @Body SOSMsgMeSetting sosMsgMeSetting, @Query("need_ack") boolean needAck, Continuation<? super ApiResult<SOSSettingPostResponse, ErrorResponse>> continuation);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null iccid sends the request
     * with no iccid at all.
     */
    @GET("request-subscription-transfer-code")
    Object requestSubscriptionTransferCode(@Query("iccid") String iccid, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    @POST("validate-subscription-transfer-code")
    Object validateSubscriptionTransfer(@Body PostValidateSubscriptionTransferCode postValidateSubscriptionTransferCode, Continuation<? super ApiResult<ValidateSubscriptionTransferCodeResponse, ErrorResponse>> continuation);

    @GET("device-subscription-status")
    Object getSubscriptionStatus(@Query("iccid") String iccid, Continuation<? super ApiResult<DeviceSubscriptionStatusResponse, ErrorResponse>> continuation);

    @GET("get-subscription-info?paypal_supported=true")
    Object getSubscriptionInfo(Continuation<? super ApiResult<SubscriptionInfo, ErrorResponse>> continuation);

    /**
     * Like the trusted-place writes, this returns a raw Response, and the caller reads only its
     * status.
     */
    @POST("refresh-fcm-token")
    Object refreshFcmToken(@Body RefreshFCMToken refreshFCMToken, Continuation<? super Response<Void>> continuation);

    /**
     * This method returns the body type directly, neither an ApiResult nor a Response, so on a
     * non-2xx status Retrofit throws an HttpException that the caller must catch.
     */
    @GET("planned-trips")
    Object getPlannedTrips(Continuation<? super PlannedTripResponse> continuation);

    /**
     * addPlannedTrip shares the planned-trips path with getPlannedTrips; only the HTTP method
     * tells them apart.
     */
    @POST("planned-trips")
    Object addPlannedTrip(@Body AddOrUpdatePlannedTripRequest addOrUpdatePlannedTripRequest, Continuation<? super Response<Void>> continuation);

    /**
     * tripId is written into the path as a decimal number; for example, 42 gives planned-trips/42.
     */
    @DELETE("planned-trips/{trip_id}")
    Object deletePlannedTrip(@Path("trip_id") long tripId, Continuation<? super Response<Void>> continuation);

    /**
     * registerMirodorOther and registerPetMirodor post to this same path. Only the body type
     * differs, so the request content tells them apart.
     */
    @POST("register-mirodor-device")
    Object registerMirodor(@Body AddEditMirodorRequest addEditMirodorRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    /**
     * Retrofit matches parameters by their annotation, not their position, so the body coming
     * before the path value here has no effect. The server answers with the resulting
     * DeviceUserConfiguration.
     */
    @POST("/device/{device_id}/user-configuration")
    Object postDeviceUserConfiguration(@Body DeviceUserConfigurationMessage deviceUserConfigurationMessage, @Path("device_id") String deviceId, Continuation<? super ApiResult<DeviceUserConfiguration, ErrorResponse>> continuation);

    /**
     * This reads .../configuration rather than .../user-configuration, but parses the answer into
     * the same DeviceUserConfiguration type.
     */
    @GET("/device/{device_id}/configuration")
    Object getDeviceConfiguration(@Path("device_id") String deviceId, Continuation<? super ApiResult<DeviceUserConfiguration, ErrorResponse>> continuation);

    /**
     * since_days is sent as the integer it is given; nothing here checks its range, so zero or a
     * negative value reaches the server unchanged.
     */
    @GET("get-device-location-history")
    Object getLocationHistory(@Query("device_id") String deviceId, @Query("since_days") int sinceDays, Continuation<? super ApiResult<LocationHistoryResponse, ErrorResponse>> continuation);

    /**
     * The leading slash puts this path at the host root, unlike get-device-location-history just
     * above. limit is sent without any check.
     */
    @GET("/get-notification-history")
    Object getNotificationHistory(@Query("user_id") String userId, @Query("limit") int limit, Continuation<? super ApiResult<DeviceActivityResponse, ErrorResponse>> continuation);

    /**
     * The remote-state calls share the device/{device_id}/remote-state prefix. Activate, ack and
     * disable each post their own request type, and getRemoteAlertStates reads the current states
     * back.
     */
    @POST("/device/{device_id}/remote-state/activate")
    Object activateAlert(@Path("device_id") String deviceId, @Body ActivateAlertRequest activateAlertRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    @POST("/device/{device_id}/remote-state/ack")
    Object acknowledgeAlert(@Path("device_id") String deviceId, @Body AckAlertRequest ackAlertRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    @POST("/device/{device_id}/remote-state/disable")
    Object disableAlert(@Path("device_id") String deviceId, @Body DisableAlertRequest disableAlertRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    @GET("/device/{device_id}/remote-state")
    Object getRemoteAlertStates(@Path("device_id") String deviceId, Continuation<? super ApiResult<RemoteAlertStatesResponse, ErrorResponse>> continuation);

    /**
     * Activate and cancel take the same EmergencyModeRequest type, and only the last path segment
     * chooses the action.
     */
    @POST("/device/{device_id}/emergency-mode/activate")
    Object activateEmergencyMode(@Path("device_id") String deviceId, @Body EmergencyModeRequest emergencyModeRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    @POST("/device/{device_id}/emergency-mode/cancel")
    Object cancelEmergencyMode(@Path("device_id") String deviceId, @Body EmergencyModeRequest emergencyModeRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    @POST("/device/{device_id}/emergency-profile")
    Object updateEmergencyProfile(
            @Path("device_id") String deviceId,
            @Body EmergencyProfileRequest request,
            Continuation<? super ApiResult<Unit, ErrorResponse>> continuation
    );
    /**
     * Registration returns the same UserAccount type as getUserAccount.
     */
    @POST("register-user-account")
    Object registerUserAccount(@Body RegisterUserAccountRequest registerUserAccountRequest, Continuation<? super ApiResult<UserAccount, ErrorResponse>> continuation);

    /**
     * The settings read and write share a path with no leading slash. The POST answers in the same
     * UserSettingResponse type as the GET.
     */
    @GET("user-account/settings")
    Object getUserSettings(Continuation<? super ApiResult<UserSettingResponse, ErrorResponse>> continuation);

    @POST("user-account/settings")
    Object updateUserSettings(@Body UserSetting userSetting, Continuation<? super ApiResult<UserSettingResponse, ErrorResponse>> continuation);

    @POST("sign-out-user-account")
    Object signOutUserAccount(@Body SignOutUserAccountRequest signOutUserAccountRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    @POST("delete-mirodor-device")
    Object deleteMirodor(@Body DeleteMirodorRequest deleteMirodorRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    /**
     * editMirodorOther and editPetMirodor post to this same path with different body types.
     */
    @POST("edit-mirodor-device")
    Object editMirodor(@Body AddEditMirodorRequest addEditMirodorRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    @POST("register-mirodor-device")
    Object registerMirodorOther(@Body AddEditMirodorOtherRequest addEditMirodorOtherRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    @POST("edit-mirodor-device")
    Object editMirodorOther(@Body AddEditMirodorOtherRequest addEditMirodorOtherRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    @POST("register-mirodor-device")
    Object registerPetMirodor(@Body AddEditPetMirodorRequest addEditPetMirodorRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    @POST("edit-mirodor-device")
    Object editPetMirodor(@Body AddEditPetMirodorRequest addEditPetMirodorRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    /**
     * The answer is Unit, so a firmware check reports only success or an ErrorResponse.
     */
    @POST("firmware-version-check")
    Object checkFirmwareVersion(@Body FwVersionCheckRequest fwVersionCheckRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    /**
     * qr is a normal query value, so Retrofit percent-encodes characters such as & or = in the
     * scanned text instead of letting them split the query.
     */
    @GET("/device/activation-info")
    Object getActivationInfo(@Query("qr") String qr, Continuation<? super ApiResult<ActivationInfoResponse, ErrorResponse>> continuation);

    @POST("verify-subscription-zip-code")
    Object verifyZipCode(@Body VerifyZipCodeRequest verifyZipCodeRequest, Continuation<? super ApiResult<VerifyZipCode, ErrorResponse>> continuation);

    @POST("notify-watcher-connection-state")
    Object notifyWatcherState(@Body NotifyWatcherStateRequest notifyWatcherStateRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    @POST("/remote-log")
    Object sendRemoteLog(@Body RemoteLogRequest remoteLogRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    /**
     * This path sits at the host root under /user-account, while the settings calls use
     * user-account/ relative to the base URL.
     */
    @POST("/user-account/delete-request")
    Object requestUserDelete(@Body UserDeleteRequest userDeleteRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    /**
     * Names some callers use for the calls above: each posts to the same path as its counterpart.
     */
    @POST("edit-mirodor-device")
    Object updateDevice(@Body AddEditMirodorRequest addEditMirodorRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    @POST("edit-mirodor-device")
    Object editDeviceAccess(@Body AddEditMirodorRequest addEditMirodorRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    /**
     * editOtherDeviceAccess takes AddEditMirodorOtherRequest, matching editMirodorOther.
     * updateDevice and editDeviceAccess take the AddEditMirodorRequest of editMirodor.
     */
    @POST("edit-mirodor-device")
    Object editOtherDeviceAccess(@Body AddEditMirodorOtherRequest addEditMirodorOtherRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    /**
     * Ends the plan whose id the request carries (action "DEACTIVATE").
     */
    @POST("deactivate-plan")
    Object deactivatePlan(@Body DeactivatePlanRequest deactivatePlanRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    /**
     * The steps a user went through in the support flow, and the outcome of a support chat.
     */
    @POST("support-steps")
    Object sendSupportSteps(@Body List<SupportSteps> steps, Continuation<? super Response<Void>> continuation);

    /**
     * This takes the same list type as sendSupportSteps but posts to its own path. Both return a
     * raw Response, so success is read from the status code.
     */
    @POST("support-chat-result")
    Object postChatResultForZendesk(@Body List<SupportSteps> steps, Continuation<? super Response<Void>> continuation);
}
