/*
 * Declares the user-account contract. Suspend calls fetch, register, delete and log out the
 * account, send a password reset, upload a picture and request or validate email and phone
 * changes, and each answers with an ApiResult carrying ErrorResponse. Plain reads give the user,
 * permissions, upgrade plans, subscription ids and login state. Most default methods just forward
 * to these, but two derive values: getSubscribedPlanNames flattens the user's subscriptions into
 * service-tier names, and getProductId finds the tier of the first upgrade plan offering a
 * feature.
 */
package app.repository;

import com.mirodor.app.backend.servermodels.ErrorResponse;
import com.mirodor.app.backend.servermodels.RegisterUserAccountRequest;
import com.mirodor.app.backend.servermodels.SubscriptionInfo;
import com.mirodor.app.backend.servermodels.UploadUserPictureResponse;
import com.mirodor.app.backend.servermodels.User;
import com.mirodor.app.backend.servermodels.UserAccount;
import com.mirodor.app.backend.servermodels.ValidateEmailChangeResponse;
import com.mirodor.app.backend.servermodels.ValidatePhoneNumberChangeResponse;
import com.mirodor.app.handlers.feature_flag.UpgradePlan;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import galrivik.model.UserAccountModel;

import network.ApiResult;


public interface UserAccountRepository {

    enum UserAccountState {
        INITIATED,
        FAILED
    }


    default Object changePassword(String password, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation) { return requestEmailChange(password, continuation); }

    default void clearSession() { refreshFcmToken(); }

    Object deleteAccount(Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    default String getAccessToken() { return getSubscriptionId(); }

    Object getSubscriptionInfo(Continuation<? super ApiResult<SubscriptionInfo, ErrorResponse>> continuation);

    /**
     * getUserAccount is the target of refresh, loadAccount and fetchUserAccount, so all four
     * suspend and deliver the same ApiResult of UserAccount.
     */
    Object getUserAccount(Continuation<? super ApiResult<UserAccount, ErrorResponse>> continuation);

    Flow<List<UserAccountModel>> getUserDevices();

    /**
     * Source list for getProductId, which walks it in the order returned here.
     */
    List<UpgradePlan> getUpgradePlans();

    default boolean isOnboarded() { return isLoggedIn(); }

    /**
     * Active whenever getSubscriptionId returns any non-null id; hasActivePlan applies the same
     * test.
     */
    default boolean isSubscriptionActive() { return getSubscriptionId() != null; }

    Object logout(Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    Object sendPasswordReset(String email, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    /**
     * uploadUserPicture forwards here with the same path and continuation.
     */
    Object uploadProfilePicture(String imagePath, Continuation<? super ApiResult<UploadUserPictureResponse, ErrorResponse>> continuation);

    Object validateEmailChange(String email, Continuation<? super ApiResult<ValidateEmailChangeResponse, ErrorResponse>> continuation);

    Object validatePhoneNumberChange(String phoneNumber, Continuation<? super ApiResult<ValidatePhoneNumberChangeResponse, ErrorResponse>> continuation);

    default String getRefreshToken() { return getNonGiftSubscriptionId(); }

    /**
     * Synchronous source behind getCurrentUser, getAccount and getCachedUser;
     * getSubscribedPlanNames checks its result for null before reading subscriptions.
     */
    User getUser();

    /**
     * Registration delivers the resulting UserAccount rather than Unit, unlike the other
     * account-changing calls.
     */
    Object registerAccount( RegisterUserAccountRequest request,
    Continuation<? super ApiResult<UserAccount, ErrorResponse>> continuation);

    List<String> getPermissions();

    /**
     * The account calls under the names the implementation gives them; the defaults above are
     * other names callers use for the same calls.
     */
    Object requestEmailChange(String email, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    Object requestPhoneNumberChange(String phoneNumber, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    void refreshFcmToken();

    String getSubscriptionId();

    String getNonGiftSubscriptionId();

    boolean isLoggedIn();

    boolean isUpgradeAvailable();

    default Object uploadUserPicture(String imagePath, Continuation<? super ApiResult<UploadUserPictureResponse, ErrorResponse>> continuation) { return uploadProfilePicture(imagePath, continuation); }

    default User getCurrentUser() { return getUser(); }

    default Object refresh(Continuation<? super ApiResult<UserAccount, ErrorResponse>> continuation) { return getUserAccount(continuation); }

    default Object loadAccount(Continuation<? super ApiResult<UserAccount, ErrorResponse>> continuation) { return getUserAccount(continuation); }

    default Object fetchUserAccount(Continuation<? super ApiResult<UserAccount, ErrorResponse>> continuation) { return getUserAccount(continuation); }

    default User getAccount() { return getUser(); }

    default User getCachedUser() { return getUser(); }

    default void persist() { refreshFcmToken(); }

    default String getCustomerSubscriptionId() { return getNonGiftSubscriptionId(); }

    default boolean hasActivePlan() { return getSubscriptionId() != null; }

    /** The service tiers of the account's subscriptions, in order. */
    default List<String> getSubscribedPlanNames() {
        // A fresh list is built on each call, so callers can modify it without affecting the user.
        // It is empty, never null, when there is no user or no subscriptions.
        List<String> names = new java.util.ArrayList<>();
        User user = getUser();
        // A null user, a null subscription list or a null tier list adds nothing.
        if (user != null && user.getSubscriptions() != null) {
            for (com.mirodor.app.backend.servermodels.SubscriptionList subscription : user.getSubscriptions()) {
                if (subscription.getServiceTiers() != null) {
                    // Tiers are appended in subscription order and duplicates are kept: tiers [A]
                    // and [B, A] give [A, B, A].
                    names.addAll(subscription.getServiceTiers());
                }
            }
        }
        return names;
    }

    /**
     * getPlanIds and getPurchasedProductIds both return this same flattened tier list.
     */
    default List<String> getPlanIds() { return getSubscribedPlanNames(); }

    default List<String> getPurchasedProductIds() { return getSubscribedPlanNames(); }

    /**
     * The product (service tier) of the first upgrade plan that gives the feature, the id the bought
     * products are compared with; null when no plan gives it.
     */
    default String getProductId(com.mirodor.app.backend.local.entities.TrackingDeviceEntity.FeatureType feature) {
        // Plans are checked in getUpgradePlans order, so when two plans offer the feature the
        // earlier plan's tier id wins; plans with null features are skipped.
        for (UpgradePlan plan : getUpgradePlans()) {
            if (plan.getFeatures() != null && plan.getFeatures().contains(feature)) {
                return plan.getTierId();
            }
        }
        // No plan lists the feature, which includes an empty plan list.
        return null;
    }
}
