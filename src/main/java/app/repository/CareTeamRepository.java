/*
 * Declares the care-team contract. Suspend calls fetch the team or send create, associate,
 * disassociate, delete and role-update requests, and each answers with an ApiResult whose error
 * type is ErrorResponse. Alongside them sit a Flow of member PlaceDeviceState lists, a suspend
 * lookup of one member by numeric id, and a refresh that returns nothing.
 */
package app.repository;

import com.mirodor.app.backend.servermodels.AssociateCareTeamMemberRequest;
import com.mirodor.app.backend.servermodels.CareTeamResponse;
import com.mirodor.app.backend.servermodels.CreateCareTeamRequest;
import com.mirodor.app.backend.servermodels.DeleteCareTeamMemberRequest;
import com.mirodor.app.backend.servermodels.DisassociateCareTeamMemberRequest;
import com.mirodor.app.backend.servermodels.ErrorResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import galrivik.model.PlaceDeviceState;

import network.ApiResult;

public interface CareTeamRepository {
    /**
     * Each method with a trailing Continuation is a Kotlin suspend function seen from Java. The
     * returned Object is either the result or the coroutine suspension marker, and the real value
     * reaches the continuation.
     */
    Object getCareTeam(Continuation<? super ApiResult<CareTeamResponse, ErrorResponse>> continuation);

    Object createCareTeam(CreateCareTeamRequest createCareTeamRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    Object associateMember(AssociateCareTeamMemberRequest associateCareTeamMemberRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    Object disassociateMember(DisassociateCareTeamMemberRequest disassociateCareTeamMemberRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    Object deleteMember(DeleteCareTeamMemberRequest deleteCareTeamMemberRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    /**
     * Here memberId is a String, while getMemberById takes a long.
     */
    Object updateMemberRole(String memberId, boolean enabled, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    /**
     * Does not suspend; the caller collects the returned Flow to receive each member list.
     */
    Flow<List<PlaceDeviceState>> getCareTeamMembers();

    Object getMemberById(long memberId, Continuation<? super PlaceDeviceState> continuation);

    void refreshCareTeam();

    /** Answers a care-team invitation for a device: accepted or declined. */
    default Object respondToInvitation(String deviceId, boolean accepted, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation) {
        return updateMemberRole(deviceId, accepted, continuation);
    }
}
