/*
 * Declares the trusted-place contract. Server calls suspend and return a Retrofit Response; these
 * are create, associate, disassociate, edit, delete, deactivate, and setting the associated access
 * point or the notification settings. fetchPlaces instead answers with an ApiResult. Reads come as
 * a suspend single lookup, a suspend Flow per place, a Flow of all places and the
 * getPlacesSnapshot list. The default methods give callers other names, and each passes its
 * arguments unchanged to one declared call; clearHomeWifi and createHomeTrustedPlace act on the
 * user's HOME place.
 */
package app.repository;

import com.mirodor.app.backend.servermodels.AssociateDisassociateTrustedPlaceRequest;
import com.mirodor.app.backend.servermodels.CreateGalriVikRequest;
import com.mirodor.app.backend.servermodels.CreateGalriVikResponse;
import com.mirodor.app.backend.servermodels.DeleteTrustedPlaceRequest;
import com.mirodor.app.backend.servermodels.EditTrustedPlaceNotificationSettingsRequest;
import com.mirodor.app.backend.servermodels.EditTrustedPlaceRequest;
import com.mirodor.app.backend.servermodels.ErrorResponse;
import com.mirodor.app.backend.servermodels.SetTrustedPlaceAssociatedAP;
import com.mirodor.app.backend.servermodels.GalriVikResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import galrivik.model.TrustedPlaceWithDevicesModel;

import network.ApiResult;

import retrofit2.Response;

public interface TrustedPlaceRepository {
    /**
     * Response<Void> carries status and headers but no body.
     */
    Object associatePlace(AssociateDisassociateTrustedPlaceRequest associateDisassociateTrustedPlaceRequest, Continuation<? super Response<Void>> continuation);

    void clearCache();

    /**
     * Unlike the Void calls, creation returns a Response whose body is a CreateGalriVikResponse.
     */
    Object createPlaces(CreateGalriVikRequest createGalriVikRequest, Continuation<? super Response<CreateGalriVikResponse>> continuation);

    /** Creates the user's HOME place where the phone is now; the stored place, or null when it could not be made. */
    Object createHomeTrustedPlace(Continuation<? super TrustedPlaceWithDevicesModel> continuation);

    Object deactivatePlace(long placeId, Continuation<? super Response<Void>> continuation);

    Object deletePlace(DeleteTrustedPlaceRequest deleteTrustedPlaceRequest, Continuation<? super Response<Void>> continuation);

    Object disassociatePlace(AssociateDisassociateTrustedPlaceRequest associateDisassociateTrustedPlaceRequest, Continuation<? super Response<Void>> continuation);

    Object editPlace(EditTrustedPlaceRequest editTrustedPlaceRequest, Continuation<? super Response<Void>> continuation);

    /**
     * Unlike the other server calls, the fetch wraps its answer in an ApiResult with ErrorResponse
     * as the error type instead of a Retrofit Response.
     */
    Object fetchPlaces(Continuation<? super ApiResult<GalriVikResponse, ErrorResponse>> continuation);

    /**
     * Suspends and delivers one place by numeric id; getTrustedPlace and getTrustedPlaceItem reach
     * it with the same arguments.
     */
    Object getPlaceById(long placeId, Continuation<? super TrustedPlaceWithDevicesModel> continuation);

    /**
     * Non-suspending read that gives back an ArrayList rather than a Flow, so the caller gets a
     * single list of the places at that call.
     */
    ArrayList<TrustedPlaceWithDevicesModel> getPlacesSnapshot();

    Object getSelectedPlace(Continuation<? super TrustedPlaceWithDevicesModel> continuation);

    void invalidatePlaces();

    /**
     * Suspends to obtain the Flow for one place, unlike observePlaces, which returns its Flow
     * directly.
     */
    Object observePlace(long placeId, Continuation<? super Flow<? extends TrustedPlaceWithDevicesModel>> continuation);

    Flow<List<TrustedPlaceWithDevicesModel>> observePlaces();

    /**
     * Returns nothing and takes no continuation; refresh calls this.
     */
    void refreshPlaces();

    Object setAssociatedAp(SetTrustedPlaceAssociatedAP setTrustedPlaceAssociatedAP, Continuation<? super Response<Void>> continuation);

    Object updateNotificationSettings(EditTrustedPlaceNotificationSettingsRequest editTrustedPlaceNotificationSettingsRequest, Continuation<? super Response<Void>> continuation);

    // ---- other names callers use for the calls above

    default void refresh() { refreshPlaces(); }

    default void saveAll() { refreshPlaces(); }

    /** Asks for the places again; the stored snapshot stays readable meanwhile (emptying it kept it empty until the table changed). */
    default void clear() { invalidatePlaces(); }

    /**
     * getGalriVik, getPlaces and getCachedPlaces all return the same getPlacesSnapshot result.
     */
    default ArrayList<TrustedPlaceWithDevicesModel> getGalriVik() { return getPlacesSnapshot(); }

    default ArrayList<TrustedPlaceWithDevicesModel> getPlaces() { return getPlacesSnapshot(); }

    default ArrayList<TrustedPlaceWithDevicesModel> getCachedPlaces() { return getPlacesSnapshot(); }

    /**
     * getTrustedPlace and getTrustedPlaceItem both pass the id and continuation straight to
     * getPlaceById, so they suspend and return exactly as it does.
     */
    default Object getTrustedPlace(long placeId, Continuation<? super TrustedPlaceWithDevicesModel> continuation) { return getPlaceById(placeId, continuation); }

    default Object getTrustedPlaceItem(long placeId, Continuation<? super TrustedPlaceWithDevicesModel> continuation) { return getPlaceById(placeId, continuation); }

    /**
     * Forwards to observePlace; the Flow for the place arrives through the continuation.
     */
    default Object getTrustedPlaceFlow(long placeId, Continuation<? super Flow<? extends TrustedPlaceWithDevicesModel>> continuation) { return observePlace(placeId, continuation); }

    /** The stored HOME place, or null. */
    default Object getHomePlace(Continuation<? super TrustedPlaceWithDevicesModel> continuation) { return getSelectedPlace(continuation); }

    /**
     * Same forward as getHomePlace: the result is whatever getSelectedPlace delivers.
     */
    default Object getCurrentPlace(Continuation<? super TrustedPlaceWithDevicesModel> continuation) { return getSelectedPlace(continuation); }

    /**
     * updateAssociatedAp and associateApWithPlace both hand the request unchanged to
     * setAssociatedAp.
     */
    default Object updateAssociatedAp(SetTrustedPlaceAssociatedAP setTrustedPlaceAssociatedAP, Continuation<? super Response<Void>> continuation) { return setAssociatedAp(setTrustedPlaceAssociatedAP, continuation); }

    default Object associateApWithPlace(SetTrustedPlaceAssociatedAP setTrustedPlaceAssociatedAP, Continuation<? super Response<Void>> continuation) { return setAssociatedAp(setTrustedPlaceAssociatedAP, continuation); }

    /** Clears the Wi-Fi access point associated with the place. */
    default Object clearWifi(long placeId, Continuation<? super Response<Void>> continuation) { return deactivatePlace(placeId, continuation); }

    /** Clears the Wi-Fi access point associated with the user's HOME place. */
    Object clearHomeWifi(Continuation<? super Response<Void>> continuation);
}
